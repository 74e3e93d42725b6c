/*
 * Runs one-off application setup on an IntentService worker thread instead of the main thread.
 * start() sends an intent carrying ACTION_INIT, and onHandleIntent dispatches that action to
 * initApplication. initApplication configures Logger with the package name as its tag and installs
 * LeakCanary on the App instance.
 */
package cn.bravidor.www.nggf.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.util.LogUtil;

import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

public class InitService extends IntentService {

    private final static String TAG=InitService.class.getSimpleName();

    // action for initApplication
    private static final String ACTION_INIT = "initApplication";

    /**
     * The name passed to the IntentService constructor names its worker thread.
     */
    public InitService() {
        super("InitializeService");
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Intents are handled one at a time on the worker thread; a null intent is logged, and intents
     * with other actions are ignored.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            LogUtil.e(TAG,"intent 为空");
        } else if (ACTION_INIT.equals(intent.getAction())) {
            initApplication();
        }
    }

    private void initApplication(){
        Logger.init(getPackageName()).hideThreadInfo();
        LeakCanary.install(App.getInstance());
    }

    private void initBugly(){
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * In this class start() is the only place ACTION_INIT is set, so it is the way to trigger
     * initApplication.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }
}
