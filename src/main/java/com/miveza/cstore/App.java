package com.miveza.cstore;

import android.content.Context;
import android.graphics.Point;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.webkit.WebView;

import c.a.a.a_2;

import com.androidx.lv.base.BaseApp;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import d.g.a.d_2;
import d.g.b.a_2$b;
import d.g.b.a_2$c;
import d.g.b.a_2$e;
import d.g.b.a_2$f;
import d.g.b.a_2$g;
import d.g.b.b1;
import d.g.b.d4;
import d.g.b.e2;
import d.g.b.i0;
import d.g.b.j6;
import d.g.b.y;
import d.h.a.a.m0.q;
import d.i.a.b_2;

import java.util.ArrayList;

public class App extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        a_2.i = false;
        a_2.h0(this);

        GSYVideoType.setShowType(0);
        q.b = b_2.class;

        // Flurry SDK initialization
        ArrayList<d_2> list = new ArrayList<>();
        if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
            throw new IllegalArgumentException("API key not specified");
        }
        y.a = getApplicationContext();
        i0.a().c = "YOUR_FLURRY_API_KEY";
        d.g.b.a_2 agentImpl = d.g.b.a_2.l();
        // The shared flag is checked before any setup, so a second onCreate in the same process
        // only logs and skips registration, the scheduled tasks and the defaults copy.
        if (d.g.b.a_2.p.get()) {
            b1.b(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
        } else {
            b1.b(2, "FlurryAgentImpl", "Initializing Flurry SDK");
            // This second check can only pass when the outer one passed, because the flag is set
            // just once at the end of this branch.
            if (d.g.b.a_2.p.get()) {
                b1.b(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized");
            } else {
                agentImpl.r = list;
            }
            e2.a();
            agentImpl.f(new a_2$b(agentImpl, this, list));
            d4 defaults;
            synchronized (d4.class) {
                // Lazy creation under the class lock means there is never more than one d4
                // instance, even if several threads get here at once.
                if (d4.a == null) {
                    d4.a = new d4();
                }
                defaults = d4.a;
            }
            j6 registry = j6.a();
            // When j6.a() returns null, the defaults are skipped, yet j6.a() is called again
            // without a check further down.
            if (registry != null) {
                registry.b.k(defaults.h);
                registry.c.k(defaults.i);
                registry.d.k(defaults.f);
                registry.e.k(defaults.g);
                registry.f.k(defaults.l);
                registry.g.k(defaults.d);
                registry.h.k(defaults.e);
                registry.i.k(defaults.k);
                registry.j.k(defaults.b);
                registry.k.k(defaults.j);
                registry.l.k(defaults.c);
                registry.m.k(defaults.m);
                registry.o.k(defaults.n);
                registry.p.k(defaults.o);
                registry.q.k(defaults.p);
            }
            i0 keyHolder = i0.a();
            // The value from c is used only when b is empty, so a b that was already filled in is
            // never overwritten.
            if (TextUtils.isEmpty(keyHolder.b)) {
                keyHolder.b = keyHolder.c;
            }
            j6.a().g.r = true;
            b1.a = false;
            // Only these two fields are set here, so whatever they control stays fixed after this
            // point for the rest of the process.
            b1.b = 5;
            agentImpl.f(new a_2$c(agentImpl, 10000L, null));
            agentImpl.f(new a_2$g(agentImpl, true, false));
            agentImpl.f(new a_2$e(agentImpl, 0, this));
            agentImpl.f(new a_2$f(agentImpl, false));
            // The flag is set last, after every task has been handed to f, so a repeat call sees
            // it only once this block is done.
            d.g.b.a_2.p.set(true);
        }

        Environment.getExternalStorageDirectory().getPath();

        // Register lifecycle callbacks and add WebView/SurfaceView to its view class list
        registerActivityLifecycleCallbacks(c.a.a.d_2.d);
        c.a.a.d_2.d.j.add(WebView.class);
        c.a.a.d_2.d.j.add(SurfaceView.class);

        Point point = new Point();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        // getRealSize gives the full panel including system bars, while the metrics above can
        // leave out decor areas, so the two sizes may not match.
        defaultDisplay.getRealSize(point);

        // Log screen size, density and physical diagonal size
        Log.i("info", new StringBuilder("宽：").append(displayMetrics.widthPixels).append("  高：").append(displayMetrics.heightPixels).
            append("  DPI: ").append(displayMetrics.densityDpi).append("  物理尺寸：").append(Math.sqrt(Math.pow(point.x / displayMetrics.xdpi, 2) + Math.pow(point.y / displayMetrics.ydpi, 2))).toString());
    }
}
