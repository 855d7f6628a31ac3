package stubserver;

// Host start of the app (not a test; README "Start"): starts the backend stand-in, runs the app (its App and the
// manifest's launcher activity) under Robolectric with the real manifest and resources, follows the activities the app
// starts, lets its clock run until the screen settles, prints each screen's visible texts and the app's storage, and
// saves a PNG of each screen in <build dir>/start/. It does nothing a user would do.

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start(8642);
        Application app = RuntimeEnvironment.getApplication();
        // installed with its runtime permissions granted (adb install -g)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = null;
        Set<String> seen = new HashSet<>();
        Dialog dialog = null;
        int toasts = 0, still = 0, n = 0;
        for (int t = 0; t < 1200 && still < 50; t++) {
            if (intent != null) {
                if (screen != null) save(screen.get(), dialog, ++n);
                System.out.println("start " + intent);
                ActivityController<? extends Activity> next = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                if (screen != null) stop(screen);
                screen = next;
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("  toast: " + texts(ShadowToast.getLatestToast().getView()));
            }
            if (ShadowDialog.getLatestDialog() != dialog) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            String now = screen.get().getClass().getSimpleName() + ": " + texts(screen.get().getWindow().getDecorView())
                    + (dialog != null && dialog.isShowing() ? " | dialog showing" : "");
            // settled: nothing new on screen for 5 s (a carousel going round shows nothing new)
            still = seen.add(now) ? 0 : still + 1;
            if (still == 0) System.out.println("  " + now);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("  leaves the app: " + intent);
                intent = null;
            }
            if (intent == null && screen.get().isFinishing()) break;
        }
        save(screen.get(), dialog, ++n);
        for (String file : new File(app.getDataDir(), "shared_prefs").list()) {
            String name = file.replace(".xml", "");
            for (Map.Entry<String, ?> e : app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                String v = String.valueOf(e.getValue());
                System.out.println("  stored " + name + " " + e.getKey() + " = " + (v.length() > 80 ? v.substring(0, 80) + "..." : v));
            }
        }
        for (String name : app.databaseList()) {
            if (name.endsWith("-journal")) continue;
            SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
            while (c.moveToNext()) {
                Cursor count = db.rawQuery("SELECT COUNT(*) FROM \"" + c.getString(0) + "\"", null);
                count.moveToFirst();
                System.out.println("  stored " + name + " " + c.getString(0) + ": " + count.getLong(0) + " rows");
                count.close();
            }
            c.close();
            db.close();
        }
    }

    private static void stop(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        if (screen.get().isFinishing()) screen.destroy();
    }

    private static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" / ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void save(Activity activity, Dialog dialog, int n) throws Exception {
        String name = n + "-" + activity.getClass().getSimpleName();
        save(activity.getWindow().getDecorView(), name);
        if (dialog != null && dialog.isShowing()) save(dialog.getWindow().getDecorView(), name + "-dialog");
    }

    /** Draws a window's decor view into a PNG in the build folder; returns the bitmap. */
    public static Bitmap save(View decor, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        Properties config = new Properties();
        config.load(StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        File dir = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "start");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  PNG " + png);
        return bitmap;
    }
}
