/*
 * Holds the process-wide state. onCreate stores the Application in a static field, builds the
 * Dagger AppComponent, and reads the first-run flag, menu database version and update flag from
 * preferences into static fields. It then tracks every activity from creation to destruction and
 * starts InitService. getInstance and getAppComponent return null until onCreate has run, and
 * exit() finishes each activity that is still tracked.
 */
package cn.bravidor.www.nggf.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.bravidor.www.nggf.component.InitService;
import cn.bravidor.www.nggf.di.component.AppComponent;
import cn.bravidor.www.nggf.di.component.DaggerAppComponent;
import cn.bravidor.www.nggf.di.module.AppModule;
import cn.bravidor.www.nggf.di.module.DbModule;
import cn.bravidor.www.nggf.model.bean.Device;
import cn.bravidor.www.nggf.model.bean.MenuTreeBean;
import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * Set in onCreate before the component is built; null until then.
     */
    private static App instance;
    /**
     * Built once per process in onCreate; the activity components depend on it for their helpers.
     */
    private static AppComponent appComponent;

    /**
     * 登录后的 GUID，null 表示未登录
     */
    public static String mGUID;
    /**
     * 本地菜单数据库的版本
     */
    public static String mDbVersion;
    /**
     * 本机信息，启动页取得后才有值
     */
    public static Device mDevice;
    /**
     * Copied from PreferencesHelper.getFirstRunState() at startup, so later changes to the
     * preference are not seen here until the next launch.
     */
    public static boolean isFirsRun;
    /**
     * Copied from PreferencesHelper.getUpdateState() at startup, in the same way as isFirsRun.
     */
    public static boolean isUpdate;

    /**
     * 打开着的 Activity，exit() 时逐个关闭
     */
    private final List<Activity> activities = new ArrayList<>();
    private MenuTreeBean tree;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .dbModule(new DbModule(this))
                .build();
        // Preferences are read through the component, so this must come after the build above.
        PreferencesHelper preferencesHelper = appComponent.getPreferencesHelper();
        isFirsRun = preferencesHelper.getFirstRunState();
        mDbVersion = preferencesHelper.getDBVersion();
        isUpdate = preferencesHelper.getUpdateState();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create and removed on destroy, so the list holds only activities that
                // have not been destroyed yet.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // Started last, once the component and the static flags are in place.
        InitService.start(this);
    }

    /**
     * 退出应用：关闭所有打开着的 Activity
     */
    public void exit() {
        // Iterates a copy, so removals made by onActivityDestroyed never change the list while the
        // loop is walking it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 应用的包名（FileProvider 的 authority 以它开头）
     */
    public String getApplicationName() {
        return getPackageName();
    }

    /**
     * 菜单树，源码里没有地方给它赋值
     */
    public MenuTreeBean getTree() {
        return tree;
    }
}
