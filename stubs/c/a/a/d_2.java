// Stand-in for BGASwipeBackLayout's BGASwipeBackManager (obfuscated c.a.a.d_2): the activity callbacks and the view classes swipe-back must not intercept.
package c.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class d_2 implements Application.ActivityLifecycleCallbacks {
    public static final d_2 d = new d_2();
    public final Set<Class<? extends View>> j = new HashSet<>();

    /**
     * Every callback is empty here, so no activity is tracked; the swipe-back library's manager
     * keeps its stack of activities in these callbacks.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
