/*
 * Second data-selection screen that shows a tree menu for one top-level category or for keyword
 * search results, and sends the chosen leaf or common-data entry on to HomeActivity. The extras
 * set the mode: firstMenuPosition 0 or more loads that category and its common-data grid, and -1
 * runs a search on search_info. When the extras also carry a node, the choice goes back to the
 * caller with setResult instead of starting HomeActivity, and the saved node_position list
 * re-expands the tree. The presenter builds the tree and returns it through showSecondMenu or
 * showCommonDataMenu.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.contact.HomeContact;
import cn.bravidor.www.nggf.model.bean.DataBean;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.presenter.HomePresenter;
import cn.bravidor.www.nggf.ui.adapter.CommonDataMenuAdapter;
import cn.bravidor.www.nggf.ui.adapter.NodeTreeAdapter;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class DataChooseSecondActivity extends BaseActivity<HomePresenter> implements HomeContact.View {

    private static final String TAG = "DataChooseSecondActivit";
    @BindView(R.id.expanded_menu)
    ListView expandedMenu;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.rv_common_data)
    RecyclerView rvCommonDataMenu;

    private NodeTreeAdapter nodeTreeAdapter;

    /**
     * A value of -1 means search mode. It is also set to -1 when a search starts from the search
     * icon, so later jumps pass -1 on.
     */
    private int firstMenuPosition = 0;

    /**
     * Non-null only when the starting extras carried a node; this switches every selection from
     * startActivity to setResult.
     */
    private Node<String> node;// 当前的节点
    /**
     * Positions passed, in list order, to the adapter's expandOrCollapse to restore expansion. The
     * list is emptied whenever a search starts.
     */
    private List<Integer> choosePositions;// 当前几点被展开的节点

    private Bundle mBundle;

    private String strSearchKeys; // 搜索的关键词

    /**
     * Split on runs of whitespace, so "corn  price" gives ["corn", "price"]. A leading space gives
     * an empty first element, so " corn" gives ["", "corn"].
     */
    private String[] keys;// 将搜索关键字拆分

    private GreenDaoHelper dbHelper;

    private String callBackCommonId = "";
    private TreeFirstBean treeFirstBean;

    private CommonDataMenuAdapter commonDataMenuAdapter;
    private GridLayoutManager gridlayoutManager;

    @BindView(R.id.llcommondata)
    LinearLayout llcommondata;

    /**
     * Created once in _init with no extras and reused by back2DataChoost.
     */
    private Intent intent;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_choose_second;
    }


    @Override
    protected void _init() {
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        intent = new Intent();
        dbHelper = App.getAppComponent().getDbHelper();
        mBundle = getIntent().getExtras();
        // The starting intent must carry extras, otherwise mBundle is null and this line throws. A
        // missing firstMenuPosition reads as 0.
        firstMenuPosition = mBundle.getInt("firstMenuPosition", 0);
        node = (Node<String>) mBundle.getSerializable("node");
        choosePositions = (List<Integer>) mBundle.getSerializable("node_position");
        if (firstMenuPosition > -1) {
            // The index must be valid in the same ordered list the first screen showed; an
            // out-of-range value throws here.
            treeFirstBean = dbHelper.getAllTreeFirstBeans().get(firstMenuPosition);
            tvTitle.setText(treeFirstBean.getSname());
            _initCommonData();
            llcommondata.setVisibility(View.VISIBLE);
        }
        // This runs after treeFirstBean is set, because category mode passes it to the presenter.
        _initOriData();
    }

    /**
     * 初始化常用数据
     */
    private void _initCommonData() {
        // The lookup key is the category's Scode followed by its ID as text, so Scode "A" with ID
        // 7 gives "A7".
        List<TreeCommonDataBean> treeCommonDataBeens = dbHelper.getTreeCommonDatas(treeFirstBean.getScode() + treeFirstBean.getID());
        gridlayoutManager = new GridLayoutManager(this, 2);
        gridlayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvCommonDataMenu.setLayoutManager(gridlayoutManager);
        commonDataMenuAdapter = new CommonDataMenuAdapter(this, treeCommonDataBeens);
        rvCommonDataMenu.setAdapter(commonDataMenuAdapter);
        commonDataMenuAdapter.setOnItemClickListener(new CommonDataMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String Commonid) {
                TreeCommonDataBean treeCommonDataBean = dbHelper.getTreeCommonDataBean(Commonid);
                List<TreeFifthBean> fifthBeens = dbHelper.getTreefifthBeansByCommonData(treeCommonDataBean);
                // A common-data entry with no fifth-level items shows an error and does not
                // navigate.
                if (fifthBeens.isEmpty()) {
                    showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_5));
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("dataType", 1);
                    bundle.putString("commonId", Commonid);
                    bundle.putInt("firstMenuPosition", firstMenuPosition);
                    intent.putExtras(bundle);
                    intent.setClass(DataChooseSecondActivity.this, HomeActivity.class);
                    // On this path the screen finishes only when returning a result; when it
                    // starts HomeActivity it stays on the back stack.
                    if (node == null)
                        startActivity(intent);
                    else {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    private void _initOriData() {
        if (firstMenuPosition > -1) {
            mPresenter.setMenu(treeFirstBean, firstMenuPosition);
        } else {
            strSearchKeys = mBundle.getString("search_info");
            // Search mode needs search_info in the extras; without it strSearchKeys is null and
            // split throws.
            keys = strSearchKeys.split("\\s+");
            tvTitle.setText(getResources().getString(R.string.searchResult) + " " + strSearchKeys);
            // Search results form a different tree, so old expansion positions are dropped; with
            // an empty list, expandOrCollapse does nothing.
            if (choosePositions != null)
                choosePositions.clear();
            mPresenter.searchMenu(keys);
        }
    }

    @Override
    public void showTopMainMeun(List<TreeFirstBean> topMenus) {

    }

    @Override
    public void showSecondMenu(LinkedList<Node> nodes) {
        // A new adapter is built for each tree the presenter delivers, and it replaces the
        // previous one.
        nodeTreeAdapter = new NodeTreeAdapter(this, expandedMenu, nodes, mPresenter, 0);
        nodeTreeAdapter.setStrMatchers(keys);
        nodeTreeAdapter.setOnNodeItemClickListener(new NodeTreeAdapter.OnNodeItemClickListener() {
            @Override
            public void onItemClick(int position, Node node, int type) {
                // Only leaf nodes navigate; clicks on other nodes lead to no action here.
                if (node.isLeaf()) {
                    jumpNextAc(position, node, type);
                }
            }
        });
        expandedMenu.setAdapter(nodeTreeAdapter);

        // Earlier expansion is restored only when the screen was opened with a node.
        if (node != null)
            expandOrCollapse(node);
    }

    /**
     * 模拟树状结构展开关闭的
     *
     * @param node
     */
    private void expandOrCollapse(Node<String> node) {
        // When node is set, choosePositions must not be null, or this loop throws. The node
        // parameter hides the field and is used only in the log line.
        for (int i = 0; i < choosePositions.size(); i++) {
            nodeTreeAdapter.expandOrCollapse(choosePositions.get(i));
        }
        LogUtil.e(TAG, "当前名称：" + node.get_label() + "  " + node.getParentPosition());
    }

    private void jumpNextAc(int position, Node node, int type) {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // Clearing the parent changes the same node object the tree still holds, before that node
        // is put into the Bundle.
        if (node != null) node.set_parent(null);
        mBundle.putInt("childPosition", position);
        mBundle.putSerializable("node", node);
        // The adapter's positions list must be Serializable, or this cast throws
        // ClassCastException.
        mBundle.putSerializable("node_position", (Serializable) nodeTreeAdapter.getChoosePositions());
        //判断是数据菜单树还是搜索进来的
        mBundle.putInt("dataType", type);
        mBundle.putInt("firstMenuPosition", firstMenuPosition);
        if (strSearchKeys != null)
            mBundle.putString("search_info", strSearchKeys);
        intent.putExtras(mBundle);
        intent.setClass(DataChooseSecondActivity.this, HomeActivity.class);
        // The field, not the clicked node, decides between starting HomeActivity and returning a
        // result. On this path the screen finishes in both cases.
        if (this.node == null)
            startActivity(intent);
        else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showType(String name, int drawableId) {

    }

    @Override
    public void showPicAndRemark(DataBean picData) {

    }

    @Override
    public void showMyData(MyDataBean myData) {

    }

    @Override
    public void updateMyData(int count) {

    }

    @Override
    public int getTuiShiSelectPosition() {
        return 0;
    }

    @Override
    public void showConditionViewValue(TreeFifthBean treeFifthBean, TreeCommonDataBean treeCommonDataBean, MyData myData) {

    }

    @Override
    public void showCommonDataMenu(LinkedList<Node> nodes, int from) {
        showSecondMenu(nodes);
    }

    @Override
    public void showCommonData(TreeCommonDataBean data) {

    }

    @Override
    public void showWebView(String url, String title, String sCode) {

    }

    public void doBack(View view) {
        back2DataChoost();
    }

    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The dialog calls doSearch with the entered text; a search from here reuses the
                // same steps as search mode in _initOriData.
                inputTitleDialog(new OnSearchListenser() {
                    @Override
                    public void doSearch(String key) {
                        // Only a key that is not blank switches the mode to search and hides the
                        // common-data panel. Blank input leaves the screen as it was.
                        if (key.trim().length() > 0) {
                            strSearchKeys = key;
                            firstMenuPosition = -1;
                            llcommondata.setVisibility(View.GONE);
                            keys = strSearchKeys.split("\\s+");
                            tvTitle.setText(getResources().getString(R.string.searchResult) + " " + strSearchKeys);
                            if (choosePositions != null)
                                choosePositions.clear();
                            mPresenter.searchMenu(keys);

                        } else {
                            ToastUtil.showMsg_By_String(DataChooseSecondActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back2DataChoost();
    }

    /**
     * The reused intent has no extras, so ChooseDataTypeActivity starts with no selection. node is
     * cleared before this screen finishes.
     */
    private void back2DataChoost() {
        intent.setClass(DataChooseSecondActivity.this, ChooseDataTypeActivity.class);
        startActivity(intent);
        node = null;
        finish();
    }
}
