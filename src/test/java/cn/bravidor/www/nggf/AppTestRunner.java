package cn.bravidor.www.nggf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The tests' runner: Robolectric with the vendor server's replacement (stubs/server) started once
 * per JVM on the proxy port that surefire's argLine sets.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            StubServer.start(Integer.getInteger("http.proxyPort", 18080));
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }

    /** The screens that keep their one instance in a static field "fragment". */
    private static final String[] SHARED_FRAGMENTS = {"DataMainFragment", "WebViewFragment",
            "dialog.GongShiDialog", "v2.SimpleHTMLFragment", "v2.HangQingDetailFilterFragment",
            "v2.HangQingListFragment", "v2.GongShiListFragment", "v2.HotNewListFragment",
            "v2.HangQingDetailFragment", "v2.InformationFragment", "v2.CommentFragment",
            "v2.HangQingChooseFragment", "v2.SecondMenuFragment", "v2.FirstMenuFragment",
            "v2.NewsDetailHTMLFragment", "v2.NotifyNewsFragment", "v2.SearchMenuFragment"};

    /**
     * Robolectric keeps static state from test to test, where each test is a new start of the app:
     * LeakCanary 1.6.3, which installs once per JVM, forgets the watcher a test let InitService
     * install, and the screens' shared fragment instances begin empty again.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        try {
            Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals", true, loader)
                    .getField("installedRefWatcher").set(null, null);
            for (String name : SHARED_FRAGMENTS) {
                Field shared = Class.forName("cn.bravidor.www.nggf.ui.fragment." + name, true, loader)
                        .getDeclaredField("fragment");
                shared.setAccessible(true);
                shared.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
