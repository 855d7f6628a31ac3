package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import app.util.SpUtils;
import stubserver.BackendServer;

/**
 * Test helper: the backend stand-in on the app's configured line (one per JVM), a fresh start of the app's cached
 * state (each test has a new Application, but static caches outlive it), and waiting for the app's async work.
 */
public final class Backend {
    public static final int PORT = 8642;

    /** Call before each test. */
    public static void start() throws Exception {
        SpUtils.cache.clear();
        try {
            BackendServer.start(PORT);
        } catch (BindException alreadyRunning) {
            // started by an earlier test class in this JVM
        }
    }

    /** Runs the main looper until done holds (network replies arrive on worker threads and post back). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
