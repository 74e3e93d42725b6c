package cn.bravidor.www.nggf;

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

    /**
     * LeakCanary 1.6.3 installs once per JVM and Robolectric keeps its static state: after a test
     * that let InitService run, its installed watcher is cleared for the next one.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        try {
            Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals", true,
                    bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getField("installedRefWatcher").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
