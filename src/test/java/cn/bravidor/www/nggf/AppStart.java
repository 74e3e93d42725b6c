package cn.bravidor.www.nggf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.bravidor.www.nggf.ui.Activity.InitActivity;
import cn.bravidor.www.nggf.ui.Activity.WelcomeActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start, as Android starts it: the Application class and the launcher
 * activity of the manifest, with the server's replacement running. Prints the screen it lands on
 * and its texts, and writes target/screens/app_start.png. Run alone with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void firstRunLandsOnTheActivationScreen() throws Exception {
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof WelcomeActivity);
        AppDriver.settle(2000);
        AppDriver.answerPermissions(splash, true);
        Activity screen = AppDriver.follow(splash);

        File png = AppDriver.screenshot(screen, "app_start");
        System.out.println("Resumed: " + screen.getClass().getName());
        System.out.println("Texts: " + AppDriver.texts(screen.getWindow().getDecorView()));
        System.out.println("Screen: " + png.getAbsolutePath());
        assertTrue(screen instanceof InitActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionsStayOnTheSplashWithTheDenialToast() throws Exception {
        Activity splash = AppDriver.launch();
        AppDriver.settle(2000);
        AppDriver.answerPermissions(splash, false);
        assertEquals(splash, AppDriver.follow(splash));
        assertFalse(splash.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_denied), ShadowToast.getTextOfLatestToast());
    }
}
