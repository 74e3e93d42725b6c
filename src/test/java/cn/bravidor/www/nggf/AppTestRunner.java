package cn.bravidor.www.nggf;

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
}
