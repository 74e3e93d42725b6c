/*
 * When the activity initialises, it places a HotNewListFragment in fl_data_content, built from the
 * launching intent's extras. The fragment is tagged with its class's simple name, and the
 * transaction is recorded on the back stack.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.ui.fragment.v2.HotNewListFragment;

/**
 * Pushed-news list, opened from the menu's xg_btn. An item's detail opens in the same container.
 */
public class HotNewsActivity extends SimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_news;
    }

    @Override
    protected void _init() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The intent's extras bundle is handed over as a whole; it is null when the intent was
        // started without extras.
        BaseFragment fragment = HotNewListFragment.newInstance(getIntent().getExtras());
        // The same string serves as the fragment tag and as the name of the back-stack entry.
        String tag = fragment.getClass().getSimpleName();
        transaction.replace(R.id.fl_data_content, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
