/*
 * Launching the application queues a start of InitService with the action "initApplication".
 * Handling that intent installs the leak watcher and makes Logger write under the package name as
 * its tag. A separate test launches the splash through AppDriver and checks that
 * WelcomeActivity.token ends up equal to the token held by the push config.
 */
package cn.bravidor.www.nggf.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.ui.Activity.WelcomeActivity;

import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The background start-up (InitService) and the push registration of the splash. */
@RunWith(AppTestRunner.class)
public class InitServiceTest {

    @Test
    public void theAppStartsInitServiceWhichSetsUpTheLoggerAndLeakCanary() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService takes the first queued service start, so this relies on
        // InitService being the first service the application starts.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(InitService.class.getName(), started.getComponent().getClassName());
        assertEquals("initApplication", started.getAction());
        // the manifest declares it with its action
        assertNotNull(app.getPackageManager().resolveService(new Intent("initApplication").setPackage(app.getPackageName()), 0));
        // Checking that no watcher exists yet shows that the install below comes from handling the
        // intent, not from application start-up itself.
        assertNull(LeakCanaryInternals.installedRefWatcher);

        // The service is built and created, then onHandleIntent is called directly, so its work
        // runs on the test thread before the next assertion.
        Robolectric.buildIntentService(InitService.class, started).create().get().onHandleIntent(started);

        assertNotNull(LeakCanaryInternals.installedRefWatcher);
        Logger.d("ready");
        // A message logged after the service ran must reach the platform log under the
        // package-name tag, which shows that the service gave Logger that tag.
        assertTrue(ShadowLog.getLogsForTag(app.getPackageName()).stream().anyMatch(l -> l.msg.contains("ready")));
    }

    @Test
    public void theSplashRegistersForPushAndKeepsTheToken() throws Exception {
        // The token is a static field that outlives a single test, so clearing it makes the
        // equality below depend on this launch alone.
        WelcomeActivity.token = null;
        AppDriver.launch();
        assertEquals(XGPushConfig.getToken(RuntimeEnvironment.getApplication()), WelcomeActivity.token);
    }
}
