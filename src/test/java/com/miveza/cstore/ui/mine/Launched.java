package com.miveza.cstore.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.miveza.cstore.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.Backend;

/** Test helper: the app as the launch (J1) leaves it against the backend stand-in: line, guest token, user, ads. */
public final class Launched {

    public static void app() throws Exception {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> splash.binding.tvTime.getVisibility() == View.VISIBLE);
        splash.finish();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Fills the fields, given as field, text, field, text... */
    public static void fill(Object... fieldThenText) {
        for (int i = 0; i < fieldThenText.length; i += 2)
            ((TextView) fieldThenText[i]).setText((String) fieldThenText[i + 1]);
    }

    /** Taps the view as a user does, past the screens' one-second repeat-tap guard. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(1000);
        view.performClick();
    }

    /** Fills the fields, taps the view and waits for its (new) toast. */
    public static void tap(View view, String toast, Object... fieldThenText) throws InterruptedException {
        fill(fieldThenText);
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
