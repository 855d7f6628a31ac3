package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.Backend;

/** Test helper for the home jobs: MainActivity as a user opens it after launch, its tabs, gestures. */
public final class Jobs {

    /** MainActivity started after the launch (Launched.app()), with the home tabs shown. */
    public static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> main.homeFragment.fragments.size() > 0);
        return main;
    }

    /** Taps the home tab with this title and waits until its page has loaded. */
    @SuppressWarnings("unchecked")
    public static <F extends LazyFragment<?>> F tab(HomeFragment home, String title) throws Exception {
        for (int i = 0; i < home.classifies.size(); i++) {
            if (home.classifies.get(i).getName().equals(title)) {
                home.binding.tabLayout.getTabAt(i).view.performClick();
                F page = (F) home.fragments.get(i);
                Backend.waitFor(() -> page.binding != null && loaded(page.binding.getRoot()));
                return page;
            }
        }
        throw new AssertionError(title);
    }

    private static boolean loaded(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
    }

    /** A finger drag over the view: positive dy pulls down (refresh), negative pushes up (load more). */
    public static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /** Lets animations and delayed posts run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Backend.waitFor that also lets time pass (delayed posts, animations). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row at this adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void noNetwork(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(off ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
