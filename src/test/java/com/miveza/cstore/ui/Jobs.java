package com.miveza.cstore.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.ui.home.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.Backend;
import app.http.ApiConfig;
import app.util.SpUtils;

/** Test helper: the app as a user runs it after Backend.start(): the launch, MainActivity and its tabs, taps, gestures. */
public final class Jobs {

    /** The launch up to its START ad (or MainActivity): line, guest token, stations, menu switch and ads are stored. */
    public static SplashActivity launch() throws Exception {
        // Permissions are granted up front, so the launch runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.PERMISSIONS);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ready once the START ad's countdown shows, or once the splash has already finished
        // because there is no ad. The stations ("classify") and the menu switch must both be
        // stored by then.
        Backend.waitFor(() -> (activity.binding.tvTime.getVisibility() == View.VISIBLE || activity.isFinishing())
                && SpUtils.getInstance().prefs.contains("classify") && SpUtils.getInstance().prefs.contains("MENU_SWITCH"));
        return activity;
    }

    /** The app as the launch leaves it, its splash closed. */
    public static void launched() throws Exception {
        // Clears the intents the splash started, so the test's Jobs.started() sees only what the
        // test itself causes.
        launch().finish();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The launch then MainActivity, as the app starts it. */
    public static MainActivity main() throws Exception {
        launched();
        // Built directly rather than from the splash's intent, so the test holds the instance.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home tab with this title and waits until its page has loaded. */
    @SuppressWarnings("unchecked")
    public static <F extends LazyFragment<?>> F tab(HomeFragment home, String title) throws Exception {
        // The tabs' pages exist only after the stations have loaded.
        Backend.waitFor(() -> home.fragments.size() > 0);
        for (int i = 0; i < home.classifies.size(); i++) {
            if (home.classifies.get(i).getName().equals(title)) {
                // Tab i, fragments(i) and classifies(i) share one index.
                home.binding.tabLayout.getTabAt(i).view.performClick();
                F page = (F) home.fragments.get(i);
                // The binding stays null until the lazy page creates its view. The page counts as
                // loaded once its list has items and laid-out rows.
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

    /** A finger drag over the view by dx, dy from its far side (dy > 0 pulls down to refresh, dy < 0 loads more). */
    public static void drag(View v, int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px in from the edge facing away from the drag, so the whole drag stays inside
        // the view. An axis with no movement starts centred. Example: dy = 300 starts at y = 10
        // and ends at y = 310.
        float x = dx == 0 ? v.getWidth() / 2f : dx > 0 ? 10 : v.getWidth() - 10, y = dy == 0 ? v.getHeight() / 2f : dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, then the finger lifts at 200 ms.
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** Lets animations and delayed posts run. */
    public static void settle() {
        // 1100 ms of main-looper time, just past the one-second delays the screens use.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The row at this adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the settle
        // after the scroll lets layout run.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent started() {
        // Takes the intent off the queue, so each one is returned once. Null when none was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The latest dialog, once one of type shows. */
    public static Dialog shown(Class<?> type) throws Exception {
        // Only the latest dialog counts: an older dialog of this type that is still showing does
        // not satisfy the wait.
        Backend.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static void noNetwork(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; otherwise the network is connected Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(off ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Points the app at a path of its line that the server doesn't serve (every API call answers 404), or back at the line. */
    public static void lineDown(boolean down) {
        String line = RuntimeEnvironment.getApplication().getString(R.string.server_line);
        // Sets the field directly, so the path goes down or back up at once.
        ApiConfig.ApiConfigHolder.instance.baseUrl = down ? line + "/down" : line;
    }

    /** Fills the fields, given as field, text, field, text... */
    public static void fill(Object... fieldThenText) {
        // Items come in pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
        // field.
        for (int i = 0; i < fieldThenText.length; i += 2)
            ((TextView) fieldThenText[i]).setText((String) fieldThenText[i + 1]);
    }

    /** Taps the view as a user does, past the screens' one-second repeat-tap guard. */
    public static void tap(View view) throws InterruptedException {
        // A real one-second wait on the test thread before the tap.
        Thread.sleep(1000);
        view.performClick();
    }

    /** Fills the fields, taps the view and waits for its (new) toast. */
    public static void tap(View view, String toast, Object... fieldThenText) throws InterruptedException {
        fill(fieldThenText);
        // The count is taken before the tap, so an older toast with the same text does not end the
        // wait.
        int shown = ShadowToast.shownToastCount();
        tap(view);
        Backend.waitFor(() -> ShadowToast.shownToastCount() > shown && toast.equals(toast()));
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.androidx.lv.base.R.id.text_content)).getText().toString();
    }
}
