package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ad.AdManager;
import config.AppConfig;
import server.StubServer;
import utils.CommonParams;

/**
 * Starts the stand-in server on 127.0.0.1 for each test and points the app at it.
 */
public abstract class ServerTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        AppConfig.baseUrl = server.url();
        AdManager.getInstance().calls.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: HTTP answers arrive from a background thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The id this app's requests carry, under which the server keeps the user's state. */
    public static String userId() {
        return (String) CommonParams.getInstance().buildParams(RuntimeEnvironment.getApplication()).get("userId");
    }
}
