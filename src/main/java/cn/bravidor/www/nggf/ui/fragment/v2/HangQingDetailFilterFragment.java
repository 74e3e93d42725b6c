/*
 * Lets the user narrow a cached market quote by product name, spec, material and factory. On view
 * creation it reads the quote saved under "marketPrice", collects each column's distinct values
 * into four grids, and indexes every row under each of its column values. Tapping a grid cell
 * toggles its highlight and records the cell text in keyWords under a category label. Confirming
 * unions the rows within each category, intersects across categories and hands the result to the
 * detail fragment in filter mode. The instance and keyWords are static, so selections outlive the
 * view unless they are reset or cleared on destroy.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.bean.MarketDetailResults;
import cn.bravidor.www.nggf.ui.adapter.v2.GridAdapter;
import cn.bravidor.www.nggf.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HangQingDetailFilterFragment extends BaseFragment {

    public static final String CAIZHI = "caizhi";
    /**
     * Single shared instance handed out by newInstance; later calls only replace its arguments.
     */
    private static HangQingDetailFilterFragment fragment;
    @BindView(R.id.gv_pinming)
    MyGridView gvPinming;
    @BindView(R.id.gv_guige)
    MyGridView gvGuige;
    @BindView(R.id.gv_caizhi)
    MyGridView gvCaizhi;
    @BindView(R.id.gv_factory)
    MyGridView gvFactory;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure_filter)
    TextView tvSureFilter;
    @BindView(R.id.tv_caizhi)
    TextView tvCaizhi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_guige)
    LinearLayout llGuige;
    /**
     * Selected keywords per category, keyed by the localized category label passed as type.
     * Insertion order decides the order in which categories are intersected. It is static and
     * created once with the instance, so it survives view recreation and lets GridAdapter
     * pre-highlight earlier choices.
     */
    private static Map<String,List<String>> keyWords;
    /**
     * When true, onDestroyView drops all selections. setFilterResults sets it to false so the
     * selections are still there when the user comes back from the results.
     */
    private boolean clearKeyWords = true;

    //展示的数据列表，对应所有筛选项
    private Map<String, List<MarketDetailResults.HangQingInfosBean>> dataMap;
    private MarketDetailResults marketDetailResults;

    private List<String> pinMingList;
    private List<String> caiZhiList;
    private List<String> guiGeList;
    private List<String> factoryList;

    /**
     * Highlighted cells of the current view. _init rebuilds it empty on every view creation,
     * unlike keyWords.
     */
    private List<TextView> chooseItem;
    private List<MarketDetailResults.HangQingInfosBean> allHangQingInfosBeans;
    private List<MarketDetailResults.HangQingInfosBean> chooseHangQingInfosBeans;

    /**
     * Creates the instance and the keyword map only on the first call; each later call returns the
     * same object with the new arguments, so earlier selections are kept.
     */
    public static HangQingDetailFilterFragment newInstance(Bundle args) {
        if(fragment == null){
            fragment = new HangQingDetailFilterFragment();
            keyWords = new LinkedHashMap<>();

        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hangqing_filter,null);
        unbinder = ButterKnife.bind(this,view);
        _init();
        return view;
    }

    /**
     * Each view creation starts with empty distinct-value lists and row lists before _initData
     * fills them.
     */
    private void _init(){
        dataMap = new HashMap<>();
        chooseHangQingInfosBeans = new ArrayList<>();
        chooseItem = new ArrayList<>();
        pinMingList = new ArrayList<>();
        caiZhiList = new ArrayList<>();
        guiGeList = new ArrayList<>();
        factoryList = new ArrayList<>();

        _initTitle();
        _initData();
    }

    private void _initTitle(){
        if(!ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)){
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.title_market_filter));
        }
    }

    @Override
    public void _initData() {
        // Reads the quote the detail fragment stored under "marketPrice". setDatas dereferences it
        // without a null check, so that quote must have been saved first.
        marketDetailResults = (MarketDetailResults) App.getAppComponent().getPreferencesHelper().getObj("marketPrice", MarketDetailResults.class);

        setDatas();
    }

    private void setDatas() {
        dataMap = new HashMap<>();
        // A non-empty spec title hides the spec grid and puts the title on the material header,
        // matching the header swap in the detail list.
        String strCaiZhi = marketDetailResults.getGuiGeTitle();
        if(!TextUtils.isEmpty(strCaiZhi)){
            llGuige.setVisibility(View.GONE);
            tvCaizhi.setText(strCaiZhi);
        }else{
            llGuige.setVisibility(View.VISIBLE);
        }
        allHangQingInfosBeans = marketDetailResults.getHangQingInfos();
        // One pass collects each column's distinct values in first-seen order; for example, rows
        // (A,x), (B,x), (A,y) give names [A,B] and materials [x,y]. Only spec skips null; a null
        // name, material or factory is added like any other value.
        for(int index = 0;index < allHangQingInfosBeans.size();index ++){
            String pinMing = allHangQingInfosBeans.get(index).getPinMing();
            if(!pinMingList.contains(pinMing)){
                pinMingList.add(pinMing);
            }

            String guige = allHangQingInfosBeans.get(index).getGuiGe();
            if(guige != null){
                if(!guiGeList.contains(guige)){
                    guiGeList.add(guige);
                }
            }

            String caizhi = allHangQingInfosBeans.get(index).getCaiZhi();
            if(!caiZhiList.contains(caizhi)){
                caiZhiList.add(caizhi);
            }

            String factory = allHangQingInfosBeans.get(index).getFactory();
            if(!factoryList.contains(factory)){
                factoryList.add(factory);
            }
        }

        // Both calls only read the lists and rows filled above.
        _initGridAdapter();
        setDataMap();
    }

    private void _initGridAdapter(){
        _initGridAdapter(gvPinming,pinMingList,getResources().getString(R.string.pinming));
        _initGridAdapter(gvCaizhi,caiZhiList,getResources().getString(R.string.caizhi));
        _initGridAdapter(gvGuige,guiGeList,getResources().getString(R.string.guige));
        _initGridAdapter(gvFactory,factoryList,getResources().getString(R.string.changjia));
    }

    /**
     * Indexes each row under its name, and also under spec, material and factory when these are
     * non-null, so one lookup by keyword yields all rows carrying it.
     */
    private void setDataMap(){
        for(int index = 0;index < allHangQingInfosBeans.size();index ++){
            MarketDetailResults.HangQingInfosBean hangQingInfo = allHangQingInfosBeans.get(index);

            String pinMing = hangQingInfo.getPinMing();
            String guige = hangQingInfo.getGuiGe();
            String caizhi = hangQingInfo.getCaiZhi();
            String factory = hangQingInfo.getFactory();

            if(dataMap.containsKey(pinMing)){
                List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = dataMap.get(pinMing);
                hangQingInfosBeans.add(hangQingInfo);
            }else{
                List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = new ArrayList<>();
                hangQingInfosBeans.add(hangQingInfo);
                dataMap.put(pinMing,hangQingInfosBeans);
            }

            if(guige != null){
                if(dataMap.containsKey(guige)){
                    List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = dataMap.get(guige);
                    hangQingInfosBeans.add(hangQingInfo);
                }else{
                    List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = new ArrayList<>();
                    hangQingInfosBeans.add(hangQingInfo);
                    dataMap.put(guige,hangQingInfosBeans);
                }
            }

            if(caizhi != null){
                if(dataMap.containsKey(caizhi)){
                    List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = dataMap.get(caizhi);
                    hangQingInfosBeans.add(hangQingInfo);
                }else{
                    List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = new ArrayList<>();
                    hangQingInfosBeans.add(hangQingInfo);
                    dataMap.put(caizhi,hangQingInfosBeans);
                }
            }

            if(factory != null){
                if(dataMap.containsKey(factory)){
                    List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = dataMap.get(factory);
                    hangQingInfosBeans.add(hangQingInfo);
                }else{
                    List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = new ArrayList<>();
                    hangQingInfosBeans.add(hangQingInfo);
                    dataMap.put(factory,hangQingInfosBeans);
                }
            }

        }

    }

    /**
     * Phones get 4 columns and pads 6. keyWords.get(type) lets the adapter pre-highlight cells
     * chosen earlier; null means none.
     */
    private void _initGridAdapter(MyGridView gridView,List datas,final String type){
        if(ProjectConfig.DEVICE_TYPE.equals(ProjectConfig.DEVICE_TYPE__PAD)){
            gridView.setNumColumns(6);
        }else{
            gridView.setNumColumns(4);
        }
        GridAdapter gridAdapter = new GridAdapter(getContext(),keyWords.get(type));
        gridAdapter.setData(datas);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //使用Tag判断item是否被选中的状态
                boolean choose = view.getTag(R.id.tag_check) == null ? false : (boolean)view.getTag(R.id.tag_check);
                // setItemBackGroud must run first: it writes the toggled state into the tag that
                // setChooseItem casts to boolean, and an untouched cell's tag is null.
                setItemBackGroud((TextView)view,!choose);
                setChooseItem((TextView) view,type);
            }
        });
    }

    /**
     * Builds one union of rows per category in keyWords order, then intersects the unions. For
     * example, material {X} gives [r1,r2,r3] and factory {F} gives [r2,r4], so the result is [r2].
     * With nothing selected, the full quote list is used as it is.
     */
    private void setFilterResults(Map<String,List<String>> keyWords){
        List<List<MarketDetailResults.HangQingInfosBean>> tmpDatas = new ArrayList();
        List<MarketDetailResults.HangQingInfosBean> tmpChooseHangQingInfosBeans = new ArrayList<>();

        if(keyWords.isEmpty()){
            // Assigns the quote's own list, not a copy.
            chooseHangQingInfosBeans = marketDetailResults.getHangQingInfos();
        }else{

            Set<Map.Entry<String,List<String>>> entrySet = keyWords.entrySet();
            for (Map.Entry<String,List<String>> entry:entrySet) {
                List<MarketDetailResults.HangQingInfosBean> hangQingInfosBeans = new ArrayList<>();
                List<String> keys = entry.getValue();
                for(int index = 0;index < keys.size();index ++){
                    String key = keys.get(index);
                    // A keyword no row of this quote carries (a null cell's "null") adds no rows.
                    if(dataMap.get(key) != null){
                        hangQingInfosBeans.addAll(dataMap.get(key));
                    }
                }
                tmpDatas.add(hangQingInfosBeans);
            }

            //选择多个不同类型数据的时候，数据的相交集合
            for(int index = 0;index < tmpDatas.size();index ++){
                List<MarketDetailResults.HangQingInfosBean> tmpSubDatas = tmpDatas.get(index);
                if(index == 0){
                    chooseHangQingInfosBeans = new ArrayList<>(tmpSubDatas);
                }else{
                    List<MarketDetailResults.HangQingInfosBean> subChooseDatas = new ArrayList<>();
                    // Keeps the shorter list as the candidate set and uses the longer one for
                    // membership tests; contains relies on the bean's equals. Tracing [r1,r2,r3]
                    // against [r2,r4]: the candidates become [r2,r4], r4 is not in the longer list
                    // and is dropped, leaving [r2].
                    if(chooseHangQingInfosBeans.size() > tmpSubDatas.size()){
                        subChooseDatas.addAll(chooseHangQingInfosBeans);
                        chooseHangQingInfosBeans.clear();
                        chooseHangQingInfosBeans.addAll(tmpSubDatas);
                    }else{
                        subChooseDatas.addAll(tmpSubDatas);
                    }

                    // Rows are removed from a copy so the loop over chooseHangQingInfosBeans never
                    // sees its own list shrink.
                    tmpChooseHangQingInfosBeans.clear();
                    tmpChooseHangQingInfosBeans.addAll(chooseHangQingInfosBeans);
                    for(int i = 0;i < chooseHangQingInfosBeans.size();i ++){
                        MarketDetailResults.HangQingInfosBean hangQingInfosBean = chooseHangQingInfosBeans.get(i);
                        if(!subChooseDatas.contains(hangQingInfosBean)){
                            tmpChooseHangQingInfosBeans.remove(hangQingInfosBean);
                        }
                    }

                    chooseHangQingInfosBeans.clear();
                    chooseHangQingInfosBeans.addAll(tmpChooseHangQingInfosBeans);
                }
            }
        }

        clearKeyWords = false;

        // Sends only the matching rows, flagged with DATA_TYPE_FILTER so the detail fragment shows
        // them without fetching.
        Bundle bundle = new Bundle();
        MarketDetailResults results = new MarketDetailResults();
        results.setHangQingInfos(chooseHangQingInfosBeans);
        bundle.putSerializable(HangQingDetailFragment.BUNDLE_DETAIL_DATA,results);
        bundle.putInt(HangQingDetailFragment.BUNDLR_DATA_TYPE,HangQingDetailFragment.DATA_TYPE_FILTER);

        HangQingDetailFragment fragment = HangQingDetailFragment.newInstance(bundle);
        startFragment(R.id.fl_data_content,fragment,true);
        // The detail instance is shared, so _initData is called here to push the rows from the new
        // arguments into its adapter.
        fragment._initData();
    }

    /**
     * The R.id.tag_check tag is the only record of a cell's state. Accent colour marks a selected
     * cell and main font colour an unselected one; a null view is ignored.
     */
    private void setItemBackGroud(TextView tv,boolean choose){
        if(tv != null){
            tv.setTag(R.id.tag_check,choose);
            if(choose){
                tv.setTextColor(getResources().getColor(R.color.colorAccent));
            }else{
                tv.setTextColor(getResources().getColor(R.color.colorMainFont));
            }
        }
    }

    /**
     * Reads the state just set on the cell. Selecting appends the cell text to its category's
     * list, creating the list on first use; deselecting removes the text.
     */
    private void setChooseItem(TextView tv,String type){
        boolean choose = (boolean)tv.getTag(R.id.tag_check);
        String keyword = tv.getText().toString();
        if(!choose){
            chooseItem.remove(tv);
            List<String> tmpkeysWords = keyWords.get(type);
            if (tmpkeysWords != null){
                tmpkeysWords.remove(keyword);
                if(tmpkeysWords.isEmpty()){
                }
            }
            // The key is removed and put back only when keywords remain, so an emptied or absent
            // category leaves no entry and a non-empty one moves to the end of the order.
            keyWords.remove(type);
            if(tmpkeysWords != null && !tmpkeysWords.isEmpty()){
                keyWords.put(type,tmpkeysWords);
            }
        }else{
            chooseItem.add(tv);
            if(keyWords.containsKey(type)){
                List<String> keys = keyWords.get(type);
                keys.add(keyword);
            }else{
                List<String> keys = new ArrayList<>();
                keys.add(keyword);
                keyWords.put(type,keys);
            }
        }
    }

    /**
     * If no cell of this view was tapped, the selections can only come from keyWords through
     * pre-highlighted cells, so the map is cleared and the grids are rebuilt to drop those
     * highlights. Otherwise each tracked cell is repainted as unselected and both collections are
     * cleared.
     */
    private void resetCondition() {
        if(chooseItem.isEmpty()){
            keyWords.clear();
            _initGridAdapter();
        }else{
            for (TextView tv:chooseItem) {
                setItemBackGroud(tv,false);
            }
            reset();
        }
    }

    /**
     * Also called by the detail fragment when its view is destroyed.
     */
    public void reset(){
        keyWords.clear();
        chooseItem.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(clearKeyWords){
            keyWords.clear();
            chooseItem.clear();
        }
    }

    /**
     * Reset clears the selections; confirm filters with the current contents of the static
     * keyWords.
     */
    @OnClick({R.id.tv_reset, R.id.tv_sure_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetCondition();
                break;
            case R.id.tv_sure_filter:
                setFilterResults(keyWords);
                break;
        }
    }
}
