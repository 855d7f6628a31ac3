/*
 * Runs once when the application process starts. It records whether the build is debuggable, runs
 * the base application setup, sets static options in several libraries, starts Flurry analytics,
 * and registers an activity lifecycle listener. It then logs the screen measurements.
 */
package com.miveza.cstore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.webkit.WebView;

import c.a.a.a_2;

import com.androidx.lv.base.BaseApp;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import com.flurry.android.FlurryAgent;

import app.AppUtils;
import d.h.a.a.m0.q;
import d.i.a.b_2;

public class App extends BaseApp {

    @Override
    public void onCreate() {
        // The value comes from the manifest's debuggable flag. It is assigned before
        // super.onCreate(), so it is already set when BaseApp.onCreate runs.
        AppUtils.isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        super.onCreate();
        a_2.i = false;
        a_2.h0(this);

        GSYVideoType.setShowType(0);
        q.b = b_2.class;

        // Flurry SDK initialization
        new FlurryAgent.Builder().withLogEnabled(false).withLogLevel(Log.WARN).withContinueSessionMillis(10000L)
                .withCaptureUncaughtExceptions(true).withIncludeBackgroundSessionsInMetrics(true).withSslPinningEnabled(false)
                .withPerformanceMetrics(0).withDataSaleOptOut(false).build(this, "YOUR_FLURRY_API_KEY");

        // Register lifecycle callbacks and add WebView/SurfaceView to its view class list
        registerActivityLifecycleCallbacks(c.a.a.d_2.d);
        // The classes are added right after the listener is registered, still inside onCreate, so
        // they are present before any activity of the app is created.
        c.a.a.d_2.d.j.add(WebView.class);
        c.a.a.d_2.d.j.add(SurfaceView.class);

        Point point = new Point();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        // getRealSize gives the full panel in pixels, including system bars, while getMetrics may
        // report a smaller usable area.
        defaultDisplay.getRealSize(point);

        // Log screen size, density and physical diagonal size
        Log.i("info", new StringBuilder("宽：").append(displayMetrics.widthPixels).append("  高：").append(displayMetrics.heightPixels).
            append("  DPI: ").append(displayMetrics.densityDpi).append("  物理尺寸：").append(Math.sqrt(Math.pow(point.x / displayMetrics.xdpi, 2) + Math.pow(point.y / displayMetrics.ydpi, 2))).toString());
    }
}
