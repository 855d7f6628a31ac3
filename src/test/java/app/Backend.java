package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.SpUtils;
import stubserver.BackendServer;

/**
 * Test helper: the backend stand-in on the app's configured line (one per JVM, its seed reloaded per test), a fresh start of the app's cached
 * state (each test has a new Application, but static caches outlive it), and waiting for the app's async work.
 */
public final class Backend {
    /**
     * Fixed port shared by every test class in the JVM; start, both seed methods and clicks use
     * it.
     */
    public static final int PORT = 8642;

    /** Call before each test. */
    public static void start() throws Exception {
        // The static preference cache outlives each test's Application, so it is emptied first.
        SpUtils.cache.clear();
        // screens of earlier tests stay registered on the default EventBus
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ARouter keeps the first test's Application: navigation() without a context must start activities in this one
        Field arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouterContext.setAccessible(true);
        arouterContext.set(null, RuntimeEnvironment.getApplication());
        // FileProvider keeps the first test's storage roots; each test has its own
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
        try {
            // Only the first call binds the port; later calls reuse that server and just reseed
            // it.
            BackendServer.start(PORT);
        } catch (BindException alreadyRunning) {
            // started by an earlier test class in this JVM
        }
        // An empty key and body reload the seed file, undoing changes made by the previous test.
        seed("", "");
    }

    /** Sets the stand-in's seed entry key to json ("" reloads the seed file). */
    public static void seed(String key, String json) throws IOException {
        // An empty key posts to /seed/, which reloads the seed file.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/seed/" + key).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the reply waits until the server has handled the request before the test goes
        // on.
        c.getInputStream().close();
    }

    /** The stand-in's seed as it stands (e.g. ads with their click counts). */
    public static JsonObject seed() {
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:" + PORT + "/seed").openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many clicks the server counted for the ad. */
    public static int clicks(int adId) {
        // An ad never clicked has no clicks key and gives 0; an unknown id gives -1.
        for (JsonElement ad : seed().getAsJsonArray("ads"))
            if (ad.getAsJsonObject().get("adId").getAsInt() == adId)
                return ad.getAsJsonObject().has("clicks") ? ad.getAsJsonObject().get("clicks").getAsInt() : 0;
        return -1;
    }

    /** Runs the main looper until done holds (network replies arrive on worker threads and post back). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds with a 10 ms sleep, about 15 seconds plus idle time, before the
        // assert fails.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle so work posted by the reply that met the condition runs before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
