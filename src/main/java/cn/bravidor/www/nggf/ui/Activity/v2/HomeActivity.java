/*
 * Runs a tablet home screen. A horizontal row of top menus picks a section, a tree list in the
 * drawer picks an item, and the chosen content fragment is shown in fl_data_content. The presenter
 * is called with setMenu, searchMenu and setCommonDataMenu, and answers through the
 * MenuContact.View callbacks here, which fill both menus and hand back fragments. _init must
 * inject and attach the presenter before _initData asks it for menus. The static data bundle holds
 * a pending notification and is shared by _initData, showSecondMenu and the news leaf handler,
 * which all steer to index 10 while it is set.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.contact.MenuContact;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.ui.adapter.NodeTreeAdapter;
import cn.bravidor.www.nggf.ui.adapter.TopMenuAdapter;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HangQingChooseFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.HotNewListFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.InformationFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.NewsDetailHTMLFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsRealTimeDataFragment;
import cn.bravidor.www.nggf.util.SoftHideKeyBoardUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the presenter's view and as BaseActivity's search listener, so doSearch receives the
 * text entered in the dialog that the search icon opens.
 */
public class HomeActivity extends BaseActivity<MenuPresenter> implements MenuContact.View, BaseActivity.OnSearchListenser {
    private static final String TAG = "HomeActivity";

    /**
     * Index of the top menu tapped last, kept with currentTreeFirstBean so tv_dataChoose can
     * request the same menu again; before any tap that request is (null, 0), the same one
     * _initData makes.
     */
    private int treeFirstPosition = 0;//默认是0
    private TreeFirstBean currentTreeFirstBean;//当前所选择的树形菜单

    @BindView(R.id.rc_topMenu)
    RecyclerView rcTopMenu;
    /**
     * Two separate managers are needed because a LinearLayoutManager can be attached to only one
     * RecyclerView.
     */
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager commonDataLayoutManager;

    @BindView(R.id.rv_common_data)
    RecyclerView rvCommonDataMenu;

    /**
     * Top menus from the latest showMainMeun; _initData reads entry 10 from it when a hotnews
     * bundle is present.
     */
    private List<TreeFirstBean> mDatas;
    private TopMenuAdapter menuAdapter;

    /**
     * Built on the first showSecondMenu and reused afterwards through setData; the click handlers
     * and search callbacks call it directly.
     */
    private NodeTreeAdapter nodeTreeAdapter;
    @BindView(R.id.expanded_menu)
    ListView expandedMenu;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Static, so it is shared by every instance of this activity. It holds the "hotnews" extras of
     * the latest intent. It is set to null once the news detail for node "1010" has been shown, or
     * when the user picks a top menu.
     */
    public static Bundle data = null;


    @BindView(R.id.tv_dataType)
    TextView tvDataType;
    @BindView(R.id.tv_commonData)
    TextView tvCommonData;
    @BindView(R.id.tv_dataChoose)
    TextView tvDataChoose;
    @BindView(R.id.ll_dataType)
    LinearLayout llDataType;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Static, shared across instances, and reset to an empty string at the start of every
     * showSecondMenu.
     */
    public static String defaultStatus = "";
    private FragmentManager fragmentManager;
    @BindView(R.id.fl_data_content)
    FrameLayout flDataContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_pad;
    }


    //跳转回来
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.e(TAG, "onNewIntent: " );
        _initData();
    }

    @Override
    protected void _init() {
        SoftHideKeyBoardUtil.assistActivity(this);
        Log.e(TAG, "_init: " );
        //添加依赖
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        tvCommonData.setVisibility(View.VISIBLE);
        fragmentManager = getSupportFragmentManager();


        _initRecyclerView();
    }

    /**
     * Both menu rows scroll horizontally; the first menu load starts only after both managers are
     * attached.
     */
    private void _initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        commonDataLayoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commonDataLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTopMenu.setLayoutManager(layoutManager);
        rvCommonDataMenu.setLayoutManager(commonDataLayoutManager);
        _initData();
    }

    /**
     * With no hotnews extras the presenter builds its default menu (null, 0). With extras it opens
     * the top menu at index 10, and showSecondMenu sees the same non-null data and expands node
     * 10.
     */
    private void _initData() {
        Log.e(TAG, "_initData: " );
        //拉取菜单数据，然后将菜单栏填充
        Intent intent = getIntent();
        data = intent.getBundleExtra("hotnews");



        mPresenter._initMenu();
        if (data == null) {
            mPresenter.setMenu(null, 0);
        } else {
            mPresenter.setMenu(mDatas.get(10), 10);
        }
    }

    @Override
    public void showMainMeun(List<TreeFirstBean> topMenus) {
        mDatas = topMenus;
        //设置适配器
        menuAdapter = new TopMenuAdapter(App.getAppComponent().getContext(), topMenus);
        rcTopMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new TopMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TreeFirstBean treeFirstBean, int position) {
                // For example, tapping index 9 or later hides every fragment, while tapping index
                // 3 shows DataMainFragment instances and hides the rest.
                if (position>=9) {
                    hideAllFragment();
                }
                else
                {
                    showAllFragemnt();
                }
                if (fragmentManager.getBackStackEntryCount()>0)
                {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so each fragment
                    // added by showOnBackStack is removed before the new menu loads.
                    boolean pop= fragmentManager.popBackStackImmediate(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    if (!pop)
                    {
                        Log.e(TAG, "onItemClick: 出栈失败" );
                    }
                }
                nodeTreeAdapter.setStrMatchers(null);
                currentTreeFirstBean = treeFirstBean;
                treeFirstPosition = position;
                // A pending notification bundle steers only the news menu _initData opened for it.
                data = null;
                mPresenter.setMenu(treeFirstBean, position);
            }
        });
    }

    @Override
    public void showSecondMenu(LinkedList<Node> nodes, int type) {
        defaultStatus = "";
        if (nodeTreeAdapter == null) {
            nodeTreeAdapter = new NodeTreeAdapter(HomeActivity.this, null, nodes, mPresenter, 0);
            nodeTreeAdapter.setOnNodeItemClickListener(new NodeTreeAdapter.OnNodeItemClickListener() {
                @Override
                public void onItemClick(int position, Node node, int type) {
                    // Taps on nodes that are not leaves get no routing here.
                    if (node.isLeaf()) {
                        String id = node.get_id() + "";
                        String pid = node.get_parentId() + "";

                        // Checks run in order: the drainage id itself, then the real-time parent,
                        // the news parent and the market parent, and the presenter handles
                        // anything else; for example a leaf with parent "m_menu_hq" and id X opens
                        // HangQingChooseFragment with channelId X.
                        if (id.equals(Constants.PS_CHANNEL_ID[0])) {
                            //显示排水
                            Bundle bundle = new Bundle();
                            bundle.putInt("dataType", PsFragment.DATATYPE_NEWS);
                            BaseFragment fragment = PsFragment.newInstance(bundle);
                            showOnBackStack(fragment, true);
                        } else if (pid.equals(Constants.PS_CHANNEL_ID[1])) {

                            //进行出栈操作
                            fragmentManager.popBackStackImmediate(null, 0);

                            //实时数据
                            Bundle bundle = new Bundle();
                            bundle.putString("MDC", id);//选中的item发到fragment
                            BaseFragment fragment = PsRealTimeDataFragment.newInstance(bundle);
                            showOnBackStack(fragment, true);

                        } else if (pid.equals("m_menu_zx"))//判断是新闻
                        {
                            Bundle bundle = new Bundle();
                            // Leaf "1010" opens the pending notification's detail if one exists;
                            // otherwise it lists hot news built from the current intent's extras.
                            if (id.equals("1010")) {
                                if (data != null) {
                                    String newid = data.getString("id");
                                    String title = data.getString("title");
                                    String date = data.getString("date");

                                    // The URL carries the device IMEI, the app GUID, the news id,
                                    // mode=2 and AppMode=3. The extras bundle itself becomes the
                                    // fragment's arguments, so it keeps its original keys plus the
                                    // ones added below.
                                    String url = ProjectConfig.GZJBASEURL
                                            + "news.php?action=GetDcPushMessageHtml&SignCS=" + App.mDevice.getImei() + "&GUID=" + App.mGUID + "&id=" + newid + "&mode=2";
                                    url += "&AppMode=3";

                                    data.putString("url", url);
                                    data.putBoolean("pingjia", true);
                                    data.putString("newsType", "n");
                                    data.putString("newsId", newid);
                                    data.putString("newsdate", date);
                                    data.putString("newstitle", title);
                                    NewsDetailHTMLFragment fragment = NewsDetailHTMLFragment.newInstance(data);
                                    showOnBackStack(fragment, true);
                                    // Clearing it means the next tap on "1010" shows the hot news
                                    // list instead of reopening the same notification.
                                    data = null;
                                } else {
                                    //显示所有热点新闻
                                    HotNewListFragment fragment = HotNewListFragment.newInstance(getIntent().getExtras());
                                    showOnBackStack(fragment, true);
                                }
                            } else {
                                bundle.putString("Channelid", id);
                                InformationFragment fragment = InformationFragment.newInstance(bundle);
                                showOnBackStack(fragment, true);
                            }
                        } else if (pid.equals("m_menu_hq"))//判断是行情
                        {
                            //显示id对应的fragment
                            Bundle bundle = new Bundle();
                            bundle.putString("channelId", id);

                            HangQingChooseFragment fragment = HangQingChooseFragment.newInstance(bundle);
                            showOnBackStack(fragment, true);
                        } else {
                            //由presenter决定显示的fragment
                            mPresenter.getFragment(position, node, type);
                        }

                    }
                }
            });
            expandedMenu.setAdapter(nodeTreeAdapter);
        } else {
            nodeTreeAdapter.setStrMatchers(null);
            // Passes 10 while a notification bundle is pending and 0 otherwise, matching the index
            // _initData chose.
            if (data != null) {
                nodeTreeAdapter.setData(nodes, 10);
            } else {
                nodeTreeAdapter.setData(nodes, 0);
            }
        }

        //自动展开一级目录
        if (data != null) {
            nodeTreeAdapter.autoExpand(nodes.get(10));
        } else {
            nodeTreeAdapter.autoExpand(nodes.get(0));
        }

    }

    @Override
    public void UpdateSecondMenu(LinkedList<Node> nodes, int type) {
        //使树形结构更新
        nodeTreeAdapter.setData(nodes, 0);
    }

    /**
     * 显示通知新闻详情
     */
    public void showNotifyNews() {

        String newid = data.getString("id");
        String title = data.getString("title");
        String date = data.getString("date");

        String url = ProjectConfig.GZJBASEURL
                + "news.php?action=GetDcPushMessageHtml&SignCS=" + App.mDevice.getImei() + "&GUID=" + App.mGUID + "&id=" + newid + "&mode=2";
        url += "&AppMode=3";

        data.putString("url", url);
        data.putBoolean("pingjia", true);
        data.putString("newsType", "n");
        data.putString("newsId", newid);
        data.putString("newsdate", date);
        data.putString("newstitle", title);
        Log.d("TPush", "NotifyNewsActivity::_init" + this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment fragment = NewsDetailHTMLFragment.newInstance(data);
        String tag = fragment.getClass().getSimpleName();
        // Unlike showOnBackStack, this replaces the content, and the back stack entry is named after
        // the class.
        transaction.replace(R.id.fl_data_content, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void showType(String name, int drawableId) {
        tvDataType.setText(name);
        if (drawableId == 0) {
            tvDataType.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable leftDrawable = getResources().
                    getDrawable(drawableId);
            leftDrawable.setBounds(0, 0, leftDrawable.
                    getMinimumWidth(), leftDrawable.getMinimumHeight());
            tvDataType.setCompoundDrawablePadding(10);
            tvDataType.setCompoundDrawables(leftDrawable, null, null, null);
        }

    }

    @Override
    public void showCommonDataMenu(LinkedList<Node> nodes, int type) {
        nodeTreeAdapter.setData(nodes, type);
        showAllFragemnt();
    }

    //显示的fragment
    @Override
    public void showFragment(BaseFragment fragment) {
        String tag = fragment.getClass().getSimpleName();

        List<Fragment> allFragment = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        if (allFragment.contains(fragment)) {
            if (fragment instanceof DataMainFragment) {
                if (!fragment.isVisible()) {
                    showAllFragemnt();
                    transaction.show(fragment);
                }
                fragment._initData();
            }
        } else {
            // A new DataMainFragment is added without hiding anything, so the views already in the
            // container stay visible beneath it.
            if (fragment instanceof DataMainFragment) {
                System.out.println("-----add_this=" + this);
                transaction.add(R.id.fl_data_content, fragment, tag);

            } else {
                // Hides the last fragment returned by getFragments (if any) before adding. These
                // adds are not put on the back stack.
                if (!allFragment.isEmpty()) {
                    transaction.hide(allFragment.get(allFragment.size() - 1));
                }
                transaction.add(R.id.fl_data_content, fragment, tag);
            }
        }
        transaction.commit();
    }

    /**
     * When addStack is false nothing happens. Tags are class simple names, so one instance per
     * class is looked up.
     */
    private void showOnBackStack(BaseFragment fragment, boolean addStack) {
        if (addStack) {
            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            BaseFragment existingFragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
            // If an instance of the class exists, it takes the new fragment's bundle, is reloaded
            // with it and brought back instead of the new fragment.
            if (existingFragment != null) {
                existingFragment.setArguments(fragment.getArguments());
                existingFragment._initData();
                // Popping to the named entry with flags 0 keeps that entry and removes the ones
                // above it; for example, with InformationFragment and then HangQingChooseFragment
                // on the stack, opening news again pops HangQingChooseFragment.
                boolean popSuccess = fragmentManager.popBackStackImmediate(tag, 0);
                if (!popSuccess) {
                    Log.e(TAG, "showOnBackStack: 出栈失败sss" + tag);
                } else {
                    Log.e(TAG, "showOnBackStack: 出栈成功sss" + tag);

                }
                if (!existingFragment.isVisible()) {
                    transaction.show(existingFragment);
                }
                Log.e(TAG, "showOnBackStack: ");
            } else {
                // A fragment not yet added is pushed with its class name as the back stack name,
                // which is the name the pop above looks for later.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_data_content, fragment, tag);
                    transaction.addToBackStack(tag);
                } else {
                    transaction.show(fragment);
                }

            }
            transaction.commit();
        }
    }

    @Override
    public void showSearchDataMenu(LinkedList<Node> nodes, String[] keys) {
        nodeTreeAdapter.setStrMatchers(keys);
        nodeTreeAdapter.setData(nodes, 0);
    }

    @OnClick({R.id.iv_search, R.id.tv_dataChoose, R.id.tv_commonData})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_search:
                inputTitleDialog(this);
                break;
            case R.id.tv_dataChoose:
                nodeTreeAdapter.setStrMatchers(null);
                mPresenter.setMenu(currentTreeFirstBean, treeFirstPosition);

                break;
            case R.id.tv_commonData:
                nodeTreeAdapter.setStrMatchers(null);
                mPresenter.setCommonDataMenu(null);
                break;
        }
    }

    @Override
    public void doSearch(String key) {
        if (key.trim().length() > 0) {
            showType(getResources().getString(R.string.searchConditon) + key, 0);
            String[] keys = key.split("\\s+");
            mPresenter.searchMenu(keys);
        } else {
            ToastUtil.showMsg_By_String(this, getResources().getString(R.string.toast_please_keys), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Hides each fragment in the manager's list in one transaction and leaves the back stack
     * alone.
     */
    private void hideAllFragment() {
        List<Fragment> allFragment = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : allFragment) {

            transaction.hide(fragment);
        }
        transaction.commit();
    }

    /**
     * Shows only DataMainFragment instances and hides every other fragment in the same
     * transaction.
     */
    private void showAllFragemnt() {
        List<Fragment> allFragment = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : allFragment) {
            if (fragment instanceof DataMainFragment) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }

        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        System.out.println("-----onDestroy_this=" + this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        System.out.println("-----onCreate_this=" + this);
        super.onCreate(savedInstanceState);
    }
}
