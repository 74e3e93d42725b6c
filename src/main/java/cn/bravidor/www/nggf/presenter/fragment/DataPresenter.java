/*
 * Presenter for a data-chart screen: it looks up selected series in the local GreenDao store,
 * checks that each series is bought (flag "1"), asks the server for line titles, then builds chart
 * and detail URLs and hands them to the view. It also lists, saves and deletes saved searches,
 * manages user formulas and their units, and reads and writes custom colours. Each server call
 * follows one pattern: an OnNextBaseAdapter callback, a DataApi that builds the Observable from
 * Retrofit, and an HttpManager bound to the view as an RxFragment. Most methods use the helper
 * created in _init, so _init must run before them.
 */
package cn.bravidor.www.nggf.presenter.fragment;

import android.util.Log;
import android.view.ViewGroup;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.DataContact;
import cn.bravidor.www.nggf.model.api.DcsearchApi;
import cn.bravidor.www.nggf.model.api.DcsystemApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.ColorBean;
import cn.bravidor.www.nggf.model.bean.DataBean;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.model.bean.LineTitleResults;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.UnitBean;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.adapter.HasChooseDataAdapterHelper2;
import cn.bravidor.www.nggf.ui.adapter.v2.GongShiDetailAdapter;
import cn.bravidor.www.nggf.ui.fragment.dialog.GongShiListDialog;
import cn.bravidor.www.nggf.util.DateUtil;
import cn.bravidor.www.nggf.util.SystemUtil;

import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

public class DataPresenter extends RxPresenter<DataContact.View> implements DataContact.Presenter {

    private static final String TAG = "DataPresenter";
    private GongShiDetailAdapter gongShiDetailAdapter;
    /**
     * Dagger builds this presenter; the GreenDao helper goes to RxPresenter, and the dbHelper used
     * below is inherited from that base class.
     */
    @Inject
    public DataPresenter(GreenDaoHelper greenDaoHelper) {
        super(greenDaoHelper);
    }

    private ViewGroup mViewGroup;
    /**
     * Holds the chosen series and formula rows and produces the parameter maps for chart requests;
     * it is null until _init runs, and every method that touches it depends on that.
     */
    private HasChooseDataAdapterHelper2 hasChooseDataAdapterHelper;
    /**
     * Keeps the container and builds the selection helper around it, the database helper and the
     * view.
     */
    @Override
    public void _init(ViewGroup viewGroup) {
        this.mViewGroup = viewGroup;
        // The helper receives mView as it is at this moment, so the view should already be
        // attached when _init is called.
        hasChooseDataAdapterHelper = new HasChooseDataAdapterHelper2(viewGroup,dbHelper,mView);
    }

    @Override
    public void attachView(DataContact.View view) {
        super.attachView(view);
    }

    /**
     * Loads one series by id from the local database and starts the single-series chart flow; an
     * encoding failure is only printed, and the connect flag is not read here.
     */
    @Override
    public void getDataDetail(String fifthId, int position, String subId,boolean connect) {
        TreeFifthBean fifthBean = dbHelper.getTreeFifthBean(fifthId);
        Log.e(TAG, "getDataDetail: "+fifthId+"   "+fifthBean );
        try {
            setHasChooseData(fifthBean,position,subId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * A missing bean and a bean whose buy flag is not "1" both end in the same not-bought message.
     * Only a bought series goes on to fetch line titles, fill the condition view and get a default
     * date range.
     */
    private void setHasChooseData(TreeFifthBean fifthBean, int position, String subId) throws UnsupportedEncodingException {
        if (fifthBean!=null) {
            // A null flag only logs the series name; the check below then sends it to the
            // not-bought branch.
            if (fifthBean.getIsbuy() == null)
            {
                Log.e(TAG, "setHasChooseData: "+fifthBean.getDtname());
            }
            if (fifthBean.getIsbuy()!=null&&fifthBean.getIsbuy().equals("1")) {
                // The title request is started before the dates are set. Its response callback
                // reads the start and end dates, so the values assigned below are the ones used
                // there, as long as the callback runs after this method finishes.
                getTitleLine(fifthBean, subId, position);
                mView.showConditionViewValue(fifthBean,null,null);
                // Worked example: when Dtymd is "1" the start is 1 January six years back, so
                // current year Y gives "(Y-6)-1-1". Any other value goes back one year and one
                // month on the same day, so month 7, day 5 gives "(Y-1)-6-5", January 5 gives
                // "(Y-2)-12-5" and March 31 gives "(Y-1)-2-28" (or 29). The parts are not
                // zero-padded.
                if (fifthBean.getDtymd().equals("1")) {
                    fifthBean.setStartdate((DateUtil.getCurrentYear() - 6) + "-" + 1 + "-" + 1);
                } else {
                    Calendar start = Calendar.getInstance();
                    start.add(Calendar.MONTH, -13);
                    fifthBean.setStartdate(start.get(Calendar.YEAR) + "-" + (start.get(Calendar.MONTH) + 1) + "-" + start.get(Calendar.DAY_OF_MONTH));
                }

                // The end date is today in year-month-day form with no zero padding, so 5 July of
                // year Y becomes "Y-7-5".
                fifthBean.setEnddata(DateUtil.getCurrentYear() + "-" + DateUtil.getCurrentMonth() + "-" + DateUtil.getCurrentDay());

            } else {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));

            }
        }else {
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
        }
    }

    /**
     * A null parameter map means nothing usable was selected and gives an error message. Otherwise
     * the dates, chart type, title, style flags and colour are merged into the map, which then
     * becomes the chart URLs shown by the view.
     */
    private void getPicAndDesc(Map<String,Object> mapData, String startDate, String endDate, String chartsType1, String title, String isbg, String isjz, String color, String isfg) {
        if (mapData==null){
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_2));
        }else {
            // The params helper receives the original map and returns the merged one, which
            // replaces the local reference.
            mapData = App.getAppComponent().getParamsHelper().getPicAndDescParams(startDate,endDate,chartsType1,title,isbg,isjz,color,isfg,mapData);
            showPicAndDesc(setDataBean(mapData));
        }
    }

    /**
     * Turns the parameter map into two GET URLs. Every entry is appended as key=value&, in the
     * map's iteration order, and the fixed chart type and mode follow. For a map {a=1, b=2} the
     * picture URL ends "?a=1&b=2&ChartsType=1&mode=2".
     */
    private DataBean setDataBean(Map<String,Object> mapData) {
        String picUrl = "http://dc.example/v1.5/dcsearch.php?";
        for(Map.Entry<String, Object> entry : mapData.entrySet()){
            picUrl += entry.getKey()+"="+entry.getValue()+"&";
        }
        // The two literals compared are equal, so mode is always "2" here.
        String mode = "pad".equals("pad")?"2":"3";
        picUrl = picUrl+"ChartsType=1&mode="+mode;
        DataBean dataBean = new DataBean();
        dataBean.setPicUrl(picUrl);
        // The data URL is the picture URL with ShowDetails=1 appended, so both describe the same
        // query.
        dataBean.setDataUrl(picUrl+"&ShowDetails=1");
        return dataBean;

    }

    /**
     * Hands the URLs to the view first, then closes the loading dialog.
     */
    private void showPicAndDesc(DataBean dataBean) {

        mView.showPicAndRemark(dataBean);
        mView.hideDialog();
    }

    /**
     * Starts the chart flow for a stored group of up to four series. A missing group, a group with
     * no series, or a first series that is not bought each show the not-bought message.
     */
    @Override
    public void getCommonData(String Startime, String EndTime, String TreeCommonId) {
        TreeCommonDataBean treeCommonDataBean = dbHelper.getTreeCommonDataBean(TreeCommonId);
        List<TreeFifthBean> fifthBeens;
        if (treeCommonDataBean==null){
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));

        }else {
            fifthBeens = dbHelper.getTreefifthBeansByCommonData(treeCommonDataBean);
            if (fifthBeens.isEmpty()) {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
            } else if (fifthBeens.get(0).getIsbuy().equals("1")) {
                mView.showConditionViewValue(null, treeCommonDataBean, null);
                // The condition view is filled before the network call, so it shows the group even
                // if fetching the titles later fails.
                getMultiTitleLine(Startime,EndTime,fifthBeens,treeCommonDataBean);

            } else {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
            }
        }
    }


    /**
     * Redraws the chart for the current selection with new dates and style options, using
     * getDatas(true) for the parameters.
     */
    @Override
    public void getDataDetails(String startDate, String endDate, String ImgType1, String title, String isbg, String isjz, String color, String isfg) {
        try {
            getPicAndDesc(hasChooseDataAdapterHelper.getDatas(true),startDate,endDate,ImgType1,title,isbg,isjz,color,isfg);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a saved search. The loop leaves position at the last index when that bean has a
     * non-null ID and at -1 otherwise. For IDs [x, null] it gives -1, for [null, x] it gives 1,
     * and for an empty list it gives -1.
     */
    @Override
    public void getMyDataPic(MyData myData,String startDate,String endDate) {
        List<TreeFifthBean> fifthBeens = dbHelper.getTreefifthBeansByCommonData(myData);
        int position=-1;
        try {
            for (int i = 0; i <fifthBeens.size() ; i++) {
                if (fifthBeens.get(i).getID()==null){
                    position = -1;
                    continue;
                }
               position=i;
            }
            // With no usable ID the buy check is skipped and the saved search is drawn straight
            // from its stored parameters.
            if (position==-1){
                hasChooseDataAdapterHelper.setCommonData(fifthBeens,myData);
                mView.showConditionViewValue(null,null,myData);
                mView.hideDialog();
                Map<String, Object> map = App.getAppComponent().getParamsHelper().setCommonSearchParmasByMyData(startDate, endDate, myData);
                showPicAndDesc(setDataBean(map));
            }else {
                // Otherwise only the last bean's buy flag decides, and the drawing steps are the
                // same as in the branch above.
                if (fifthBeens.get(position).getIsbuy().equals("1")) {
                    hasChooseDataAdapterHelper.setCommonData(fifthBeens,myData);
                    mView.showConditionViewValue(null,null,myData);
                    mView.hideDialog();
                    Map<String, Object> map = App.getAppComponent().getParamsHelper().setCommonSearchParmasByMyData(startDate, endDate, myData);
                    showPicAndDesc(setDataBean(map));
                }else {
                    mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }



    /**
     * Fetches the user's saved searches from the server and passes the result to the view.
     */
    @Override
    public void getAllMyData() {
        OnNextBaseAdapter<MyDataBean> onNextBaseAdapter = new OnNextBaseAdapter<MyDataBean>() {
            @Override
            public void onNext(MyDataBean dataBean) {
                // An empty list shows a message, but the empty result is still handed to the view
                // so the list is refreshed.
                if (dataBean.mydatas.isEmpty()){
                    mView.showErrorMsg(App.getAppComponent().getContext().getResources().getString(R.string.toast_error_4));
                }
                mView.showAllMyData(dataBean);
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsystemApi.class).getSearchList(App.getAppComponent().getParamsHelper().setSearchListGetParmas());
            }
        };
        // The view must be an RxFragment, because this cast fails otherwise; the same cast is made
        // for every request in this class.
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current selection and chart options as a named search. With no selection it shows
     * an error and sends nothing. The outer catch takes any exception from building or sending the
     * request and only prints it.
     */
    @Override
    public void saveMydata(String SDID, String ID, String dtname, String DateStart, String DateEnd, String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg) {
        try {
            // getDatas(true) is called here only as a check; it is called again inside
            // getObservable when the request is built, so the two calls can differ if the
            // selection changes in between.
            if (hasChooseDataAdapterHelper.getDatas(true)!=null) {
                OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
                    @Override
                    public void onNext(BaseResults baseResults) {
                        try {
                            // A failure message includes the server error type and closes the
                            // dialog. A success message is shown without closing it.
                            if (baseResults.getSuccess()!=1) {
                                mView.showErrorMsg(SystemUtil.decode2String(baseResults.getMessage())+"("+baseResults.getErrorType()+")");
                                mView.hideDialog();
                            }else {
                                mView.showErrorMsg(SystemUtil.decode2String(baseResults.getMessage()));
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                };
                DataApi dataApi = new DataApi() {
                    @Override
                    public Observable getObservable(Retrofit retrofit) throws JSONException {
                        try {
                            return retrofit.create(DcsystemApi.class).doSaveSearchList(App.getAppComponent().getParamsHelper().setSearchListSaveParmas(SDID, ID, dtname, DateStart, DateEnd, ImageType, ImageTitle, isbg, isjz, color, isfg, hasChooseDataAdapterHelper.getDatas(true)));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            // An encoding failure returns a null Observable to HttpManager.
                            return null;
                        }
                    }
                };
                HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
                httpManager.doHttpApiFragment(dataApi);
            }else {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_3));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes a saved search by its id on the server.
     */
    @Override
    public void delMyData(String sdid, int postition) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults baseResults) {
                try {
                    mView.showErrorMsg(SystemUtil.decode2String(baseResults.getMessage()));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The server message is always shown, but the view only removes the row at the
                // given position after a successful result.
                if (baseResults.getSuccess()==1)
                {
                    mView.updateMyData(postition);
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(DcsystemApi.class).doDelMydata(App.getAppComponent().getParamsHelper().setDelMyDataParams(sdid));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The item -1 clears the whole selection; any other value resets only that entry.
     */
    @Override
    public void resetPinZhongData(int item) {
        if (item==-1) {
            hasChooseDataAdapterHelper.clearData();
        }else{
            hasChooseDataAdapterHelper.reset(item);
        }
    }

    /**
     * Forwards the chart type and position to the helper, which applies its default to that entry.
     */
    @Override
    public void Yzdt(int tuShi, int position) {
        hasChooseDataAdapterHelper.DefaultOne(tuShi,position);
    }


    /**
     * Asks the server for the line title of one series, sending the legend entries already chosen
     * plus the new one. On success it stores the title on the bean, adds the bean to the selection
     * and requests the chart with the bean's own dates and type.
     */
    @Override
    public void getTitleLine(TreeFifthBean fifthBean, String subId, int position) {
        JSONArray jsonArray = new JSONArray();
        try {
            // The static flag is set before gettuli is called, so the helper builds its legend
            // array in add mode; if that fails an empty array is used instead.
            HasChooseDataAdapterHelper2.newAddData="1";
            jsonArray = hasChooseDataAdapterHelper.gettuli();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Selected","1");
            jsonObject.put("DTID",fifthBean.getID());
            jsonObject.put("DTIDSub",subId);
            jsonObject.put("DataType","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The new series is appended last, so its title is the last result in the response.
        jsonArray.put(jsonObject);

        OnNextBaseAdapter<LineTitleResults> onNextBaseAdapter = new OnNextBaseAdapter<LineTitleResults>() {
            @Override
            public void onNext(LineTitleResults lineTitleResults) {
                if (lineTitleResults.getSuccess()==1) {
                    try {
                        // setTuli receives the same whole result on every pass, and only the last
                        // result's title is stored on the bean.
                        for (int i = 0; i < lineTitleResults.getResults().size(); i++) {
                            hasChooseDataAdapterHelper.setTuli(lineTitleResults);
                            if ((i+1)==lineTitleResults.getResults().size()){
                                fifthBean.setTitleLine(lineTitleResults.getResults().get(i).getLineTitle());
                            }

                        }
                        hasChooseDataAdapterHelper.setData(fifthBean,position,subId);
                        // The chart here uses getDatas(false) with an empty title and empty style
                        // flags; any exception in this block is only logged.
                        getPicAndDesc(hasChooseDataAdapterHelper.getDatas(false),fifthBean.getStartdate(),fifthBean.getEnddata(),fifthBean.getData1Type(),"","","","彩色","");

                    }catch (Exception e){
                        Log.e(TAG, "onNext: c错误" );
                        e.printStackTrace();
                    }
                }else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(lineTitleResults.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // jsonArray is reassigned above, so this final copy is what the anonymous DataApi can
        // capture.
        JSONArray finalJsonArray = jsonArray;
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(DcsearchApi.class).getLineTitle(App.getAppComponent().getParamsHelper().createLineTitle(finalJsonArray.toString()));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
            try {
                httpManager.doHttpApiFragment(dataApi);
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    /**
     * Requests line titles for a stored group. Slot 1 is always sent, and slots 2 to 4 only when
     * their DTID is not "0", all with GongshiID "0". For DTIDs ("5", "0", "7", "0") the array
     * holds two entries, for slots 1 and 3.
     */
    @Override
    public void getMultiTitleLine(String startDate, String endDate, List<TreeFifthBean> fifthBeens, TreeCommonDataBean treeCommonDataBean) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject1  = new JSONObject();
            jsonObject1.put("Selected","1");
            jsonObject1.put("DTID",treeCommonDataBean.getDTID1());
            jsonObject1.put("DTIDSub",treeCommonDataBean.getDTID1Sub());
            jsonObject1.put("DataType",treeCommonDataBean.getData1Type());
            jsonObject1.put("GongshiID","0");
            jsonArray.put(jsonObject1);
            if (!treeCommonDataBean.getDTID2().equals("0")) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("Selected", "1");
                jsonObject2.put("DTID", treeCommonDataBean.getDTID2());
                jsonObject2.put("DTIDSub", treeCommonDataBean.getDTID2Sub());
                jsonObject2.put("DataType", treeCommonDataBean.getData2Type());
                jsonObject2.put("GongshiID", "0");
                jsonArray.put(jsonObject2);
            }
            if (!treeCommonDataBean.getDTID3().equals("0")) {
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("Selected", "1");
                jsonObject3.put("DTID", treeCommonDataBean.getDTID3());
                jsonObject3.put("DTIDSub", treeCommonDataBean.getDTID3Sub());
                jsonObject3.put("DataType", treeCommonDataBean.getData3Type());
                jsonObject3.put("GongshiID", "0");
                jsonArray.put(jsonObject3);
            }
            if (!treeCommonDataBean.getDTID4().equals("0")) {
                JSONObject jsonObject4 = new JSONObject();
                jsonObject4.put("Selected", "1");
                jsonObject4.put("DTID", treeCommonDataBean.getDTID4());
                jsonObject4.put("DTIDSub", treeCommonDataBean.getDTID4Sub());
                jsonObject4.put("DataType", treeCommonDataBean.getData4Type());
                jsonObject4.put("GongshiID", "0");
                jsonArray.put(jsonObject4);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is kept in onNext and used only in onCompleted, once the stream has ended.
        OnNextBaseAdapter<LineTitleResults> onNextBaseAdapter = new OnNextBaseAdapter<LineTitleResults>() {
            private LineTitleResults lineTitleResults;
            @Override
            public void onNext(LineTitleResults lineTitleResults) {
                this.lineTitleResults = lineTitleResults;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                try {
                    if (lineTitleResults.getSuccess() == 1) {
                        List<LineTitleResults.ResultsBean> resultsBeen = lineTitleResults.getResults();
                        for (int i = 0; i < resultsBeen.size(); i++) {
                            LineTitleResults.ResultsBean resultsBean = resultsBeen.get(i);
                            // Titles are matched to fifthBeens by index, so the server must answer
                            // in the same order with no more results than beans; otherwise the
                            // catch below logs the error and no chart is requested.
                            fifthBeens.get(i).setTitleLine(resultsBean.getLineTitle());
                        }
                        hasChooseDataAdapterHelper.setCommonData(fifthBeens,treeCommonDataBean);
                        // The group's image type and name are used as the chart type and title;
                        // the range is the one passed into getMultiTitleLine.
                        getPicAndDesc(hasChooseDataAdapterHelper.getDatas(true),startDate,endDate,treeCommonDataBean.getImageType(),treeCommonDataBean.getDtname(),"","","彩色","");
                    } else {
                        mView.showErrorMsg(SystemUtil.decode2String(lineTitleResults.getMessage()));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onNext: c错误");
                    e.printStackTrace();
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(DcsearchApi.class).getLineTitle(App.getAppComponent().getParamsHelper().createLineTitle(jsonArray.toString()));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends four custom colours to the server; only a failed result is reported to the user.
     */
    @Override
    public void AddCustomColor(String color1, String color2, String color3, String color4) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults baseResults) {
                try {
                if (baseResults.getSuccess()!=1) {
                        mView.showErrorMsg(SystemUtil.decode2String(baseResults.getMessage()));
                }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsearchApi.class).setCustomColor(App.getAppComponent().getParamsHelper().setCustomColor(color1,color2,color3,color4));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Creates a formula on the server with its name, expression and unit plus the helper's current
     * formula info. On success a formula view is added with the id the server returned, and the
     * name is used for two of its labels.
     */
    @Override
    public void saveGongShi(String Name,String Gongshi,String Unit) {
        OnNextBaseAdapter<GongShiBean> onNextBaseAdapter = new OnNextBaseAdapter<GongShiBean>() {
            @Override
            public void onNext(GongShiBean gongShiBean) {
                if (gongShiBean.getSuccess()==1) {
                    hasChooseDataAdapterHelper.addGongShiView(gongShiBean.getGongshiID(),Name,Name,Unit);
                }else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(gongShiBean.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                // If reading the formula info fails, the map stays null and is still passed to the
                // request.
                Map<String, Object> map = null;
                try {
                    map = hasChooseDataAdapterHelper.getGongShiInfo();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return retrofit.create(DcsearchApi.class).addGongShi(App.getAppComponent().getParamsHelper().addGongShi(Name,Gongshi,Unit,map));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a formula by id; the view hears back only on failure.
     */
    @Override
    public void deleteGongShi(String gongShiId) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults baseResults) {
                if (baseResults.getSuccess()!=1){
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(baseResults.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsearchApi.class).deleteGongShi(App.getAppComponent().getParamsHelper().deleteGongShi(gongShiId));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates a formula's name, unit and expression.
     */
    @Override
    public void updateGongShi(String gongShiId, String name, String dw, String gongshi,GongShiListDialog dialog) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults baseResults) {
                if (baseResults.getSuccess()==1) {
                    // On success the list is fetched again and shown in the same dialog, so it
                    // reflects the change.
                    getGongShiList(dialog);
                }else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(baseResults.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsearchApi.class).updateGongShi(App.getAppComponent().getParamsHelper().updateGongShi(gongShiId,name,dw,gongshi));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加工式，列表中的每一项都加入一个工式视图
     */
    @Override
    public void addGongShiItem(List<GongShiBean.ResultsBean> results) {
        // Each name is decoded once per label and used for all three text arguments; a decode
        // failure skips only that item.
        for (int i = 0; i < results.size(); i++) {
            try {
                hasChooseDataAdapterHelper.addGongShiView(results.get(i).getID() ,SystemUtil.decode2String(results.get(i).getName()),SystemUtil.decode2String(results.get(i).getName()),SystemUtil.decode2String(results.get(i).getName()));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取工式列表
     */
    @Override
    public void getGongShiList() {
        // Fetches the formula list with no dialog, so the view gets a null dialog.
        getGongShiList(null);
    }

    /**
     * Fetches the formula list and hands it to the view with the dialog it should fill. The result
     * is handled in onCompleted; a success with no results list shows a message instead of the
     * list.
     */
    public void getGongShiList(GongShiListDialog dialog) {
        OnNextBaseAdapter<GongShiBean> onNextBaseAdapter = new OnNextBaseAdapter<GongShiBean>() {
            GongShiBean gongShiBean;
            @Override
            public void onNext(GongShiBean gongShiBean) {
                this.gongShiBean = gongShiBean;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (gongShiBean.getSuccess()==1) {
                    if (gongShiBean.getResults() == null) {
                        mView.showErrorMsg(App.getAppComponent().getContext().getResources().getString(R.string.toast_error_6));
                    } else {
                        mView.showGongShiList(gongShiBean,dialog);
                    }
                }else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(gongShiBean.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsearchApi.class).getGongShiList(App.getAppComponent().getParamsHelper().getGongShiList());
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the units of the formula with this id, sending the same formula info map
     * as saveGongShi, and passes them to the view.
     */
    public void getGongShiDw(String id) {
        OnNextBaseAdapter<UnitBean> onNextBaseAdapter = new OnNextBaseAdapter<UnitBean>() {
            UnitBean allUnits;
            @Override
            public void onNext(UnitBean unitBean) {
                allUnits = unitBean;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (allUnits.getSuccess()==1) {
                    if (allUnits == null) {
                        mView.showErrorMsg(App.getAppComponent().getContext().getResources().getString(R.string.toast_error_6));
                    } else {
                        mView.getGongShiUnit(allUnits);
                    }
                }else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(allUnits.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                // As in saveGongShi, an encoding failure leaves the map null and the request is
                // still built.
                Map<String, Object> map = null;
                try {
                    map = hasChooseDataAdapterHelper.getGongShiInfo();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return retrofit.create(DcsearchApi.class).getGongShiDw(App.getAppComponent().getParamsHelper().getGongShiDw(id,map));
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's custom colours from the server. The response is handled once the stream
     * completes, and only a successful result reaches the view.
     */
    public void getCustomColor() {
        OnNextBaseAdapter<ColorBean> onNextBaseAdapter = new OnNextBaseAdapter<ColorBean>() {
            ColorBean colorBean;
            @Override
            public void onNext(ColorBean colorBean) {
                this.colorBean = colorBean;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (colorBean.getSuccess()==1) {
                    mView.getCustomColor(colorBean);
                }else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(colorBean.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsearchApi.class).getCustomColor(App.getAppComponent().getParamsHelper().getCustomColor());
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxFragment) mView);
        try {
            httpManager.doHttpApiFragment(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
