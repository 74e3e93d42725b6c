/*
 * Wraps the app's private SharedPreferences file "my_sp", which it gets from the App singleton.
 * Flags and version strings are kept under fixed keys, and any object can be stored as Gson JSON
 * through save and read back through getObj. Every write uses apply(), so later reads on the same
 * instance see the value at once while the disk write happens in the background.
 */
package cn.bravidor.www.nggf.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.util.LogUtil;

import com.google.gson.Gson;

public class PreferencesHelper {

    private static final String TAG = "PreferencesHelper";

    // SharedPreferences文件名
    private final static String SHAREDPREFERENCES_NAME = "my_sp";

    /**
     * When "firstRun" has never been written, getFirstRunState reports true, so a fresh install
     * counts as a first run.
     */
    private static final boolean DEFAULT_FIRST_RUN = true;

    private SharedPreferences mSPrefs;
    private Gson gson = null;

    /**
     * App.getInstance() must already be set up before this constructor runs, because the
     * preferences are taken from it.
     */
    public PreferencesHelper() {
        gson = new Gson();
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getAppVersion() {
        // Returns "0" when no version has been saved yet.
        return mSPrefs.getString("app_version", "0");
    }

    public void setAppVersion(String mAppVersion) {
        mSPrefs.edit().putString("app_version", mAppVersion).apply();
    }


    public boolean getFirstRunState() {
        return mSPrefs.getBoolean("firstRun", DEFAULT_FIRST_RUN);
    }

    public boolean getUpdateState() {
        return mSPrefs.getBoolean("update", false);
    }

    public void setDefaultFirstRunState(final boolean mFirstRun) {
        mSPrefs.edit().putBoolean("firstRun", mFirstRun).apply();
    }

    public void setUpdateState(final boolean mUpdate) {
        mSPrefs.edit().putBoolean("update", mUpdate).apply();
    }

    public String getDBVersion() {
        return mSPrefs.getString("dbversion", "0");
    }

    public void saveDBVersion(String version) {
        mSPrefs.edit().putString("dbversion", version).apply();
    }

    /**
     * Writes an empty string instead of removing the key. getObj treats empty as missing, so
     * getObj("loginUser", ...) returns null afterwards.
     */
    public void delLoginUser() {
        mSPrefs.edit().putString("loginUser", "").apply();
    }

    /**
     * The key "treemeun" must match, spelling included, the key used when the tree was saved
     * through save().
     */
    public void delMenuTree() {
        mSPrefs.edit().putString("treemeun", "").apply();
    }

    /**
     * Returns null when the key is missing or empty; otherwise Gson parses the JSON into clazz,
     * and callers must cast the result.
     */
    public Object getObj(String key, Class clazz) {

        String json = mSPrefs.getString(key, "");

        if (TextUtils.isEmpty(json)) {
            LogUtil.e(TAG, clazz.getName() + "为空");
            return null;
        } else {
            // Gson builds a new instance of clazz from the stored JSON. Malformed JSON makes Gson
            // throw, and that exception is not caught here.
            return gson.fromJson(json, clazz);
        }

    }

    public void save(Object o, String key) {
        // The object is serialized with Gson's default field mapping. The key given here is the
        // one getObj must use to read it back.
        String json = gson.toJson(o);
        mSPrefs.edit().putString(key, json).apply();
    }
}
