/*
 * Runs the launch screen: a logo fade-in, push registration, a permission request, reading device
 * details, then a jump to the next screen. _init starts the animation and the push setup together.
 * When the animation ends, permissions are requested; a grant leads _initDevice to fill
 * App.mDevice, and jumpToAc then picks the target from App.isFirsRun, App.mGUID and whether a push
 * notification was tapped, and finishes this activity. The registration outcome comes back as a
 * Handler message that refreshes the static token. The receiver registered in _init_xg is released
 * in onDestroy.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.model.bean.Device;
import cn.bravidor.www.nggf.model.bean.HotNewsBean;
import cn.bravidor.www.nggf.ui.Activity.v2.NotifyNewsActivity;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.RxUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.xing.bean.XGNotification;
import cn.bravidor.www.nggf.xing.common.NotificationService;

import com.alibaba.fastjson.JSON;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public class WelcomeActivity extends SimpleActivity {
    /**
     * Static so it outlives this activity; HandlerExtension rewrites it when registration reports
     * back, whether it succeeded or failed.
     */
    public static String token;
    /**
     * Obtained once in _init_xg and sent from whichever registration callback fires.
     */
    private Message registerResultMessage;
    //xg 相关
    public static final String BUNDLE_NEWID = "id";
    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_DATE = "date";
    public static final String BUNDLE_TOKEN = "token";
    private static final String TAG = "WelcomeActivity";
    private XGNotification notification;
    private NotificationService notificationService;

    /**
     * 处理信鸽注册结果的handler，记录日志并保存token
     */

    private static class HandlerExtension extends Handler {

        /**
         * A weak reference, so a queued message does not keep a finished activity alive;
         * handleMessage falls back to the application context once it has been collected.
         */
        WeakReference<WelcomeActivity> mActivity;

        HandlerExtension(WelcomeActivity activity) {
            mActivity = new WeakReference<WelcomeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Context theActivity = mActivity.get();
            if (theActivity == null){
                theActivity = App.getInstance();
            }
            if (msg != null) {
                // msg.obj holds the success or failure text that _init_xg set before sending.
                Log.d("TPush", msg.obj.toString());
                // The token is read again from XGPushConfig rather than parsed from the message,
                // so the same line serves both success and failure.
                token = XGPushConfig.getToken(theActivity);
            }
        }
    }

    @Override
    protected void _init() {
        Log.d("TPush", "WelcomeActivity::_init");
        mUnBinder = ButterKnife.bind(this);
        // The animation's end requests permissions, so leaving this screen only starts after the
        // fade finishes.
        startAnimator();
        tvNgLogo.setVisibility(View.GONE);
        _init_xg();
    }

    protected void _init_xg() {

        XGPushConfig.enableDebug(this, true);
        // 建立广播接收器并注册
        XGPushConfig.getToken(this);
        updateListViewReceiver = new MsgReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        // Registered here and released in onDestroy, so the two calls must stay paired.
        intentFilter.addAction("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
        registerReceiver(updateListViewReceiver, intentFilter);
        // Created on the thread running _init, so the registration message is handled there,
        // whatever thread the callback uses.
        Handler handler = new HandlerExtension(WelcomeActivity.this);
        registerResultMessage = handler.obtainMessage();
        // The result of onActivityStarted is kept only from the first call; a non-null value makes
        // jumpToAc open a news screen built from its custom content.
        if(click == null){
            click = XGPushManager.onActivityStarted(WelcomeActivity.this);
        }
        // 注册到信鸽
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ register push sucess. token:" + data+"flag"+flag);
                registerResultMessage.obj = "+++ register push sucess. token:" + data;
                registerResultMessage.sendToTarget();
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                registerResultMessage.obj = "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg;
                registerResultMessage.sendToTarget();
            }

        });
        XGPushConfig.getToken(this);
    }

    @Override
    protected void onResume() {
        Log.d("TPush", "WelcomeActivity::onResume");
        super.onResume();
    }
    @Override
    protected void onPause(){
        super.onPause();
        // Paired with onActivityStarted in _init_xg, so the push library sees the activity leave
        // the foreground.
        XGPushManager.onActivityStoped(WelcomeActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private Animation fadeInAnimation = null;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_ng_logo)
    TextView tvNgLogo;
    private MsgReceiver updateListViewReceiver;
    @Override
    protected void onStart() {
        super.onStart();
    }

    private void _initPermission() {
        // Both permissions are requested together, and the single Boolean is true only if all of
        // them were granted.
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // Only a grant continues to _initDevice and the next screen; a denial
                        // shows a toast and leaves the user on this screen.
                        if (granted) {

                            // 已经赋权成功了
                            LogUtil.e(TAG, "用户已经授权了");
                            _initDevice();

                        } else {
                            // 用户拒绝授权
                            LogUtil.e(TAG, "用户拒绝，并且选择不再提示");
                            ToastUtil.showMsg_By_String(
                                    App.getInstance().getApplicationContext(),
                                    getResources().getString(R.string.toast_denied),
                                    Toast.LENGTH_SHORT);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "call: 错误" + throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }




    private void _initDevice() {
        Log.e(TAG, "_initDevice: 初始化");
        Device device = new Device();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 以ANDROID_ID作为设备标识
        String imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        device.setImei(imei);
        // getLine1Number relies on the READ_PHONE_STATE grant requested just before, and it may
        // return null or an empty string.
        device.setNumber(telephonyManager.getLine1Number());
        device.setSystemTypeString(Build.MODEL);
        device.setSystemVersion(Build.VERSION.RELEASE);
        // Set before jumpToAc so later screens can read App.mDevice.
        App.mDevice = device;
        jumpToAc();

    }

    private void startAnimator() {
        fadeInAnimation = AnimationUtils.loadAnimation(App.getInstance(),
                R.anim.welcome_in_alpha);
        // FillAfter keeps the image at the animation's last frame instead of snapping back when it
        // ends.
        fadeInAnimation.setFillEnabled(true);
        fadeInAnimation.setFillAfter(true);
        imageView.setAnimation(fadeInAnimation);
        fadeInAnimation.start();
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                _initPermission();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    private int allRecorders = 0;
    //用户点击通知操作
    private XGPushClickedResult click = null;
    public void jumpToAc() {
        Intent intent = new Intent();
        System.out.println("数据库版本"+App.mDbVersion);
        // The checks run in order: a first run goes to InitActivity, no GUID goes to
        // LoginActivity, and otherwise a home or news screen is chosen by the notification click.
        if (App.isFirsRun) {// 第一次运行应显示引导页
            intent.setClass(WelcomeActivity.this, InitActivity.class);
        } else if (App.mGUID == null) {// 如果未登录
            intent.setClass(WelcomeActivity.this, LoginActivity.class);
        } else {// 如果已登录
            // The comparison always holds, so logged-in users reach HomeActivity, or the v2
            // HomeActivity carrying the hotnews bundle when a notification was tapped.
            if("pad".equals("pad")){//pad端进入首页
                if(click == null){
                    intent.setClass(WelcomeActivity.this, HomeActivity.class);
                }else{
                    Bundle bundle = new Bundle();
                    String jsonString = click.getCustomContent();
                    // The notification's custom content is parsed as JSON into HotNewsBean, whose
                    // newsid, title and datetime fill the bundle.
                    HotNewsBean newsBean = JSON.parseObject(jsonString,HotNewsBean.class);
                    bundle.putString(BUNDLE_NEWID, newsBean.getNewsid());
                    bundle.putString(BUNDLE_TITLE,newsBean.getTitle());
                    bundle.putString(BUNDLE_DATE,newsBean.getDatetime());
                    intent.putExtra("hotnews",bundle);
                    sendBroadcast(intent);
                    intent.setClass(WelcomeActivity.this, cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity.class);
                }
            }else{//phone端的进入选择数据分类首页
                if(click == null){
                    intent.setClass(WelcomeActivity.this, ChooseDataTypeActivity.class);
                }else{
                    Bundle bundle = new Bundle();
                    String jsonString = click.getCustomContent();
                    HotNewsBean newsBean = JSON.parseObject(jsonString,HotNewsBean.class);
                    bundle.putString(BUNDLE_NEWID, newsBean.getNewsid());
                    bundle.putString(BUNDLE_TITLE,newsBean.getTitle());
                    bundle.putString(BUNDLE_DATE,newsBean.getDatetime());
                    intent.putExtra("hotnews",bundle);
                    intent.setClass(WelcomeActivity.this,NotifyNewsActivity.class);
                }
            }
        }
        startActivity(intent);
        // Finishing removes the welcome screen from the back stack, so Back from the next screen
        // does not return here.
        WelcomeActivity.this.finish();
    }


    // 广播接收器
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in _init_xg before the parent teardown runs.
        unregisterReceiver(updateListViewReceiver);

        super.onDestroy();
        // The null check covers teardown happening before startAnimator has run.
        if (fadeInAnimation != null) {
            fadeInAnimation.cancel();
        }
    }

}
