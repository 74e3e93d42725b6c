/*
 * Hosts a single PS page chosen by the PAGE_type extra and requests the orientation that page
 * needs. Type 0 (also a missing key) gives PsRealTimeDataFragment, 2 gives PDFFragment, 4 gives
 * PsFragment in portrait, and any other value gives SimpleHTMLFragment. Each receives the whole
 * extras bundle. The page goes into fl_data_content only if the container is empty, and then the
 * orientation is changed if it differs.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.ui.fragment.v2.PDFFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.PsRealTimeDataFragment;
import cn.bravidor.www.nggf.ui.fragment.v2.SimpleHTMLFragment;

//PS对应activity
public class PsSimpleActivity extends SimpleActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_real_time_data;
    }

    @Override
    protected void _init() {

        //先接收一切过来的数据
        Bundle bundle = this.getIntent().getExtras();
        // HomeActivityPhone's MDC launch sets no PAGE_type, so it lands here as type 0 and opens
        // PsRealTimeDataFragment.
        int type = bundle.getInt("PAGE_type",0);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction  transaction = fm.beginTransaction();
        BaseFragment baseFragment;
        // Requested orientation for the page. Only type 4 asks for portrait.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if(type == 0){
            baseFragment = PsRealTimeDataFragment.newInstance(bundle);

        }else if(type == 2){
            baseFragment = PDFFragment.newInstance(bundle);

        }else if(type == 4){
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            baseFragment = PsFragment.newInstance(bundle);

        }else{
            baseFragment = SimpleHTMLFragment.newInstance(bundle);
        }
        // The fragment is added at once; when the orientation asked for below recreates the
        // screen, the fragment comes back with it and is not added again.
        if(fm.findFragmentById(R.id.fl_data_content) == null){
            transaction.replace(R.id.fl_data_content, baseFragment);
            transaction.addToBackStack(baseFragment.getClass().getSimpleName());
            transaction.commit();
        }
        //方向不符时切换方向
        if(this.getRequestedOrientation()!=orientation){
            this.setRequestedOrientation(orientation);
        }
    }


}
