package cn.bravidor.www.nggf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.bean.LicenseSign;
import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Drives the app as Android would under Robolectric: starts the launcher activity of the manifest,
 * runs the main looper while the app works (its requests go to the server's replacement on other
 * threads), starts each activity the app asks for, and answers permission requests.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The server's replacement that AppTestRunner started on the proxy port. */
    public static StubServer server() throws java.io.IOException {
        return StubServer.start(Integer.getInteger("http.proxyPort", 18080));
    }

    /** Stores the state a successful licence activation leaves (test code only: the server refuses it). */
    public static void activate() {
        PreferencesHelper prefs = App.getAppComponent().getPreferencesHelper();
        LicenseSign licenseSign = new LicenseSign();
        licenseSign.setMianLicense("TEST-MAIN-LICENCE");
        licenseSign.setSubLicense("TEST-SUB-LICENCE");
        prefs.save(licenseSign, "licensekey");
        prefs.setDefaultFirstRunState(false);
        App.isFirsRun = false;
    }

    /** Starts the manifest's MAIN/LAUNCHER activity on a device that has an ANDROID_ID. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        return activity;
    }

    /** Starts the app, answers the permission request as a user who allows it, and returns the screen it routes to. */
    public static Activity startApp() throws Exception {
        Activity splash = launch();
        settle(2000);
        answerPermissions(splash, true);
        return follow(splash);
    }

    /**
     * Starts the app behind a stored activation and logs in on LoginActivity with the given user
     * ("remember" checked); returns the login screen after the server answered and the app worked.
     */
    public static Activity login(String user, String psd) throws Exception {
        activate();
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(psd);
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        settle(3000);
        return login;
    }

    /** Logs in as the demo user and returns the home screen that login opens (v2 HomeActivity). */
    public static Activity loginToHome() throws Exception {
        return follow(login("demo", "demo123"));
    }

    /** Runs the main looper for about the given time, letting background requests answer. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Answers the activity's pending permission request as the user would. */
    public static void answerPermissions(Activity activity, boolean allow) throws InterruptedException {
        settle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(300);
    }

    /** Starts the activities the app asked for, in turn, and returns the last (or the given one). */
    public static Activity follow(Activity current) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            current = start(next);
        }
        return current;
    }

    /** The texts of the visible TextViews (buttons and fields included) under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/<name>.png (needs native graphics). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
