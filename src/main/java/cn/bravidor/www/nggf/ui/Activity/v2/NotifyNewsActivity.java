/*
 * Shows a pushed news item in NewsDetailHTMLFragment inside hotnews_data. Work starts from window
 * focus instead of _init: gaining focus runs showFragment, and losing it finishes the activity.
 * showFragment reads the "hotnews" bundle from the intent and builds the detail page URL from
 * ProjectConfig.GZJBASEURL, the device IMEI, App.mGUID and the item id. It then adds the fields
 * the rating page needs and passes that same bundle as the fragment's arguments.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.ui.fragment.v2.NewsDetailHTMLFragment;

public class NotifyNewsActivity extends SimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotinformation;
    }


    @Override
    protected void _init() {

    }

    //焦点改变调用
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time focus comes back, the fragment is replaced by a new one and another back-stack
        // entry is pushed under the same tag.
        if (hasFocus) {
            this.showFragment();
        } else {
            this.finish();
        }
    }

    public void showFragment() {
        Bundle data = getIntent().getBundleExtra("hotnews");

        String newid = data.getString("id");
        String title = data.getString("title");
        String date = data.getString("date");
        // For example, id 42 ends the URL with "&id=42&mode=2&AppMode=3".
        String url = ProjectConfig.GZJBASEURL + "news.php?action=GetDcPushMessageHtml&SignCS=" +
                App.mDevice.getImei() + "&GUID=" + App.mGUID + "&id=" + newid + "&mode=2";
        url += "&AppMode=3";
        // These are written into the bundle taken from the intent, which is the same one handed to
        // the fragment below.
        data.putString("url", url);
        //需要评价的情况
        data.putBoolean("pingjia", true);
        data.putString("newsType", "n");
        data.putString("newsId", newid);
        data.putString("newsdate", date);
        data.putString("newstitle", title);//拼装评价页面需要


        Log.d("TPush", "NotifyNewsActivity::_init"+this);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment fragment = NewsDetailHTMLFragment.newInstance(data);
        String tag = fragment.getClass().getSimpleName();
        transaction.replace(R.id.hotnews_data, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();


    }

    @Override
    protected void onStart() {
        super.onStart();




    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
