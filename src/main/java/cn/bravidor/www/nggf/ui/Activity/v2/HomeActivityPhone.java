/*
 * Runs the phone home screen, where menus and data pages all live in the fl_data_content container
 * and are driven by MenuPresenter. _init injects and attaches the presenter and, in portrait, asks
 * it for the menu. The presenter answers through showMainMeun, showSecondMenu, showCommonDataMenu,
 * showSearchDataMenu and showFragment, and each of these hands a fragment to setFragment, which
 * hides the other added fragments and then adds or re-shows the given one. Fragment callbacks
 * either start NewsActivity or PsSimpleActivity or go back to the presenter. currentTreeFirstBean,
 * secondData and secondMenuNodes carry a first-level selection across the presenter's second-menu
 * callbacks, and onBackPressed unwinds HTML, formula and data pages before the back stack.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.contact.MenuContact;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.FirstMenuFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.GongShiListFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SearchMenuFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SecondMenuFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SimpleHTMLFragment;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.treeview.Node;

import com.tencent.android.tpush.XGPushClickedResult;

import java.util.LinkedList;
import java.util.List;

//V2版本
public class HomeActivityPhone extends BaseActivity<MenuPresenter> implements MenuContact.View, BaseActivity.OnDataExChangeFromFragmentListenser {
    public static final String HOME_PRESENTER = "mPresent";
    public static final String BUNDLE_STATUS = "status";
    public static final String BUNDLE_DATA_SEARCHKEY = "keys";
    public static final String BUNDLE_DATA_FIRSTMENUNAME = "firstmenuname";
    public static final String BUNDLE_DATA_DATATYPE = "datatype";
    private static final String TAG = "HomeActivityPhone";
    /**
     * Set only by onExChangeSecondeMenu, before it calls mPresenter.setMenu. showSecondMenu reads
     * its name, so a first-level item must be chosen before a second menu arrives.
     */
    private TreeFirstBean currentTreeFirstBean;//当前一级菜单 全局缓存当前选第几项菜单。
    private FirstMenuFragment firstMenuFragment = null;
    private SecondMenuFragment secondMenuFragment = null;
    private XGPushClickedResult click = null;
    /**
     * Arguments for the second-menu fragment. showSecondMenu creates them with the menu name, and
     * either it or showCommonDataMenu adds the data type.
     */
    private Bundle secondData;
    //第二列表临时对象
    private LinkedList<Node> secondMenuNodes;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_home_new_phone;
    }

    @Override
    protected void _init() {

        Log.d("TPush", "HomeActivityPhone::_init");
        Configuration mConfiguration = this.getResources().getConfiguration();
        int ori = mConfiguration.orientation;


        getActivityComponent().inject(this);
        // mPresenter is filled in by the inject call above, so attachView must come after it.
        mPresenter.attachView(this);
        //仅竖屏时初始化菜单
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            mPresenter._initMenu();

        }

    }


    @Override
    public void showMainMeun(List<TreeFirstBean> topMenus) {
        Bundle data = new Bundle();

        // A new FirstMenuFragment with empty arguments is made on each call. Its list is set
        // before setFragment so it is present when the fragment is added.
        firstMenuFragment = FirstMenuFragment.newInstance(data);
        firstMenuFragment.setData(topMenus);
        setFragment(firstMenuFragment, false);

    }

    @Override
    public void showSecondMenu(LinkedList<Node> nodes, int type) {
        secondData = new Bundle();
        secondData.putString(BUNDLE_DATA_FIRSTMENUNAME, currentTreeFirstBean.getSname());

        // Type 2 shows the nodes at once. Any other type keeps a copy of them and asks the
        // presenter for the common-data menu, which comes back through showCommonDataMenu and is
        // joined with this copy.
        if (type == 2) {//右边模板二级
            secondData.putInt(BUNDLE_DATA_DATATYPE, type);
            secondMenuFragment = SecondMenuFragment.newInstance(secondData);
            secondMenuFragment.setData(nodes, mPresenter);
            setFragment(secondMenuFragment, false);
        } else {
            secondMenuNodes = new LinkedList<>();
            secondMenuNodes.addAll(nodes);
            mPresenter.setCommonDataMenu(currentTreeFirstBean);
        }
    }

    @Override
    public void UpdateSecondMenu(LinkedList<Node> nodes, int type) {
        // Updates reuse the whole showSecondMenu path, so they too build a new fragment rather
        // than changing the one shown.
        showSecondMenu(nodes, type);
    }

    @Override
    public void showCommonDataMenu(LinkedList<Node> nodes, int type) {
        // Requires the non-2 branch of showSecondMenu to have run first, because secondData and
        // secondMenuNodes both come from there.
        secondData.putInt(BUNDLE_DATA_DATATYPE,type);
        secondMenuFragment = SecondMenuFragment.newInstance  (secondData);
        // Both lists go to the same fragment: the second-menu nodes saved earlier and the
        // common-data nodes just received.
        secondMenuFragment.setData(secondMenuNodes, mPresenter);
        secondMenuFragment.setCommonData(nodes);
        setFragment(secondMenuFragment, false);
    }

    @Override
    public void showSearchDataMenu(LinkedList<Node> nodes, String[] keys) {
        Bundle data = new Bundle();
        // Data type 3 marks search results. showSecondMenu and showCommonDataMenu put the
        // presenter's type under the same key.
        data.putInt(BUNDLE_DATA_DATATYPE, 3);
        data.putStringArray(BUNDLE_DATA_SEARCHKEY, keys);
        SearchMenuFragment searchMenuFragment = SearchMenuFragment.newInstance(data);
        searchMenuFragment.setSearchMenuNodes(nodes);
        setFragment(searchMenuFragment, false);
    }

    @Override
    public void showType(String name, int drawableId) {

    }

    //显示fragment  判断是否已添加，未添加则创建并添加到活动页面，并添加到栈；已添加则显示该fragment的视图，隐藏其他fragment
    private void setFragment(BaseFragment fragment, boolean add) {


        // hideFragments commits its own transaction first, then this one adds or shows the target.
        // A fragment not yet added is tagged with its simple class name and, unless it is a
        // DataMainFragment, gets a back-stack entry under that name, so Back pops menus but leaves
        // the data page to onBackPressed. The show methods build new instances, so each menu call
        // adds another fragment and entry. Only an instance passed in again takes the show branch.
        List<Fragment> addFragments = this.getSupportFragmentManager().getFragments();

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        hideFragments(fragment);
        if (!addFragments.contains(fragment) && !fragment.isAdded()) {
            String name = fragment.getClass().getSimpleName();
            transaction.add(R.id.fl_data_content, fragment, name);
            if (!(fragment instanceof DataMainFragment)) {
                transaction.addToBackStack(name);
            }
            transaction.commit();
        } else {
            transaction.show(fragment);
            transaction.commit();

            // Only DataMainFragment and SearchMenuFragment reload their data when shown again.
            // Other re-shown fragments keep what they had.
            if (fragment instanceof DataMainFragment || fragment instanceof SearchMenuFragment) {
                fragment._initData();
            }
        }


    }

    @Override
    public void showFragment(BaseFragment fragment) {
        setFragment(fragment, false);

    }

    //在右侧菜单点击的数据类型判断是否满足进入对应的页面
    @Override
    public void onExChangeSecondeMenu(TreeFirstBean treeFirstBean,int position) {
        // Two menu ids open NewsActivity with a page type and its first channel. Only other items become the current
        // first-level menu and reload the menu.
        String pid = treeFirstBean.getID();
        if(pid.equals("m_menu_zx")){
            Bundle bundle = new Bundle();
            bundle.putInt("PAGE_type", NewsActivity.PAGE_TYPE_INFORMATION);
            bundle.putString("Channelid", Constants.INFORMATION_ID[0]);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(this, NewsActivity.class);
            startActivity(intent);
        }else if(pid.equals("m_menu_hq")){
            Bundle bundle = new Bundle();
            bundle.putInt("PAGE_type",NewsActivity.PAGE_TYPE_MARKET);
            bundle.putString("channelId", Constants.MARKET_ID[0]);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(this,NewsActivity.class);
            startActivity(intent);
        } else {
            // Stored before setMenu so that showSecondMenu can read the chosen menu's name when
            // the presenter calls back.
            currentTreeFirstBean = treeFirstBean;
            mPresenter.setMenu(treeFirstBean, position);
        }
    }

    @Override
    public void onExChangeData(int position, Node<String> node, int dataBusienssType) {

        // String concatenation turns the ids into strings whatever type the node holds, so they
        // can be compared with the string constants.
        String id = "" + node.get_id();
        String pid = "" + node.get_parentId();
        //判断每个数据类型对应的页面
        if (id.equals(Constants.PS_CHANNEL_ID[0])) {
            Bundle bundle = new Bundle();
            // PAGE_type 4 makes PsSimpleActivity show PsFragment in portrait.
            bundle.putInt("PAGE_type", 4);
            bundle.putInt("dataType", PsFragment.DATATYPE_NEWS);
            Intent intent = new Intent();
            intent.setClass(this,PsSimpleActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);


        } else if (pid.equals(Constants.PS_CHANNEL_ID[1])) {
            Bundle bundle = new Bundle();
            bundle.putString("MDC", id);
            Intent intent = new Intent();
            intent.setClass(this, PsSimpleActivity.class);//炼铁页面（铁分）
            intent.putExtras(bundle);
            startActivity(intent);


        } else {
            // Any other node goes to the presenter with its position and business type so it can
            // pick a data page.
            mPresenter.getFragment(position, node, dataBusienssType);
        }
    }

    //显示fragment 判断是否在入栈
    private void showOnBackStack(BaseFragment fragment, boolean addStack) {
        //有栈添加

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // With addStack false nothing happens. Otherwise the tag is the fragment's simple class
        // name. If a fragment with that tag is already added, the back stack is popped down to its
        // entry (flag 0 keeps that entry), that instance is shown if hidden and reloaded, and the
        // passed fragment is not used. If not, the passed fragment is added and pushed under the
        // tag.
        if (addStack) {

            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //判断当前的栈里有无  有进行弹栈操作 给当前的fragment显示，隐藏其他
            BaseFragment existingFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (existingFragment != null) {

                boolean popSuccess = fragmentManager.popBackStackImmediate(tag, 0);
                if (!popSuccess) {
                    Log.e(TAG, "showOnBackStack: 出栈失败sss" + tag);
                } else {
                    Log.e(TAG, "showOnBackStack: 出栈成功sss" + tag);
                }

                if (!existingFragment.isVisible()) {

                    transaction.show(existingFragment);
                }
                existingFragment._initData();
                Log.e(TAG, "showOnBackStack: ");


            } else {
                transaction.add(R.id.fl_data_content, fragment, tag);
                transaction.addToBackStack(tag);
            }

            transaction.commit();


        }
    }

    @Override
    public void onSearchMenu(String key) {
        // Blank or whitespace-only input shows a toast instead. Otherwise the key is split on runs
        // of whitespace, e.g. "iron  ore" gives ["iron", "ore"].
        if (key.trim().length() > 0) {
            this.showType(getResources().getString(R.string.searchConditon) + key, 0);
            String keys[] = key.split("\\s+");
            mPresenter.searchMenu(keys);
        } else {
            ToastUtil.showMsg_By_String(this, getResources().getString(R.string.toast_please_keys), Toast.LENGTH_SHORT);
        }

    }


    /**
     * Hides every added fragment except tarFragment, including ones already hidden, in a
     * transaction committed on its own before the caller's.
     */
    private void hideFragments(BaseFragment tarFragment) {
        List<Fragment> addFragments = this.getSupportFragmentManager().getFragments();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : addFragments) {
            if (fragment != tarFragment) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * Pops the top back-stack entry once for each entry counted at the start. For example, three
     * entries give three immediate pops, leaving the stack empty.
     */
    private void clearFragments() {
        int entryCount = this.getSupportFragmentManager().getBackStackEntryCount();
        for (int index = 0; index < entryCount; index++) {
            this.getSupportFragmentManager().popBackStackImmediate(null, 0);
        }
    }

    /**
     * Runs in onBackPressed just before the inherited Back. With exactly two entries, e.g.
     * FirstMenuFragment under SecondMenuFragment, the lower entry's fragment is shown again
     * because setFragment hid it, and the inherited Back then pops the upper one. Any other count
     * changes nothing.
     */
    public void setVisibleFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int baskStackSize = fm.getBackStackEntryCount();
        if (baskStackSize == 2) {
            String tag = fm.getBackStackEntryAt(baskStackSize - 2).getName();
            Fragment fragment = fm.findFragmentByTag(tag);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();

        }
    }

    /**
     * Returns the first DataMainFragment among the added fragments, or null.
     */
    private Fragment containsDataFragment() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DataMainFragment) {
                return fragment;
            }
        }
        return null;
    }

    public void doBack(View view) {


        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        int fragmentSize = this.getSupportFragmentManager().getFragments().size();
        DataMainFragment fragment = (DataMainFragment) containsDataFragment();
        // HTML and formula pages pop one entry, show the data fragment again and go back to
        // portrait. With no fragment added (menus not built) Back goes the home screen's way.
        if (fragmentSize > 0 && (fragments.get(fragmentSize - 1) instanceof SimpleHTMLFragment || fragments.get(fragmentSize - 1) instanceof GongShiListFragment)) {
            hideFragments(fragment);
            this.getSupportFragmentManager().popBackStackImmediate(null, 0);
            this.getSupportFragmentManager().beginTransaction().show(fragment).commit();
            Configuration mConfiguration = this.getResources().getConfiguration();
            if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        } else {
            if (fragment != null && fragment.isVisible()) {


                BaseFragment lastFragment;
                // This picks the page to reveal: the last added fragment, or the one before it
                // when the data page is itself last. For example, with [FirstMenuFragment,
                // SecondMenuFragment, DataMainFragment], Back hides the data page and shows
                // SecondMenuFragment. No entry is popped, because the data page never has one.
                if (fragments.indexOf(fragment) != fragmentSize - 1) {
                    lastFragment = (BaseFragment) this.getSupportFragmentManager().getFragments().get(fragmentSize - 1);
                } else {
                    lastFragment = (BaseFragment) this.getSupportFragmentManager().getFragments().get(fragmentSize - 2);
                }
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.show(lastFragment);
                transaction.commit();
            } else {
                // With no visible data page, the lower menu is re-shown first and then the
                // inherited Back handling runs.
                setVisibleFragment();

                super.onBackPressed();

            }

        }
    }

    /**
     * 监听屏幕旋转
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; no fragment is touched here.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.i(TAG, "横屏");
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                Log.i(TAG, "竖屏");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

}
