/*
 * Opens the information or market page chosen by the PAGE_type extra that HomeActivityPhone sets.
 * _init builds InformationFragment or HangQingChooseFragment from the intent's whole extras bundle
 * and puts it in fl_data_content, replacing anything already there.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.ui.fragment.v2.HangQingChooseFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.InformationFragment;

//资讯
public class NewsActivity extends SimpleActivity {

    /**
     * These values are only matched against the PAGE_type extra, both here and in
     * HomeActivityPhone, so the two just need to stay distinct.
     */
    public static final int PAGE_TYPE_INFORMATION = 135952;//资讯
    public static final int PAGE_TYPE_MARKET =135953;//行情


    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_market;
    }

    @Override
    protected void _init() {
        Bundle bundle = this.getIntent().getExtras();
        int type = bundle.getInt("PAGE_type",0);
        Log.d("TPush", "HomeActivityPhone::onResume"+this);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment fragment = null;
        switch(type){
            case PAGE_TYPE_INFORMATION:
                // The whole extras bundle is passed on, so the channel id that HomeActivityPhone
                // put next to PAGE_type reaches the fragment.
                fragment = InformationFragment.newInstance(bundle);
                break;
            case PAGE_TYPE_MARKET:
                fragment = HangQingChooseFragment.newInstance(bundle);
                break;
            default :
                break;
        }
        String tag = fragment.getClass().getSimpleName();
        transaction.replace(R.id.fl_data_content, fragment, tag);
        // The only back-stack entry here; with one entry Back finishes the screen
        // (RootActivity.exitApp) and pops nothing.
        transaction.addToBackStack(tag);

        transaction.commit();

    }




    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }
}
