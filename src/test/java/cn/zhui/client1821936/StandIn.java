/*
 * Wraps each test together with its @Before and @After methods, so a test class's own setup
 * already finds the backend running.
 */
package cn.zhui.client1821936;

import org.junit.rules.ExternalResource;

import backend.Backend;
import unnamed.AppConfig;

/** Runs the backend stand-in around each test, which starts logged out. */
public class StandIn extends ExternalResource {
    Backend backend;

    @Override
    protected void before() throws Exception {
        backend = Backend.start();
        AppConfig.loginString = MyApplication.token = "";
        MyApplication.isLoggedIn = false;
    }

    @Override
    protected void after() {
        // Tests may stop the backend and null this field themselves.
        if (backend != null) {
            backend.stop();
        }
    }
}
