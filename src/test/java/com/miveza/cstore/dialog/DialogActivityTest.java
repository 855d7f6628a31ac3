/*
 * Drives the pop-up ads that DialogActivity shows after MainActivity starts. The test seeds the
 * backend with a second ad and removes the reminder, then taps through both ads. It checks the
 * intent each tap starts and the click count the backend records. The ad dialogs come one after
 * another: dismissing the first brings up the second.
 */
package com.miveza.cstore.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.kof1699405564724090604.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.miveza.cstore.ui.Jobs;
import com.miveza.cstore.ui.mine.ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void popUpAdsShowInTurnAndTapsOpenTheirTargetsAndReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The seed already holds ad 401; ad 402 is added with an in-app xhp link and jumpType 1.
        JsonArray ads = Backend.seed().getAsJsonArray("ads");
        ads.add(JsonParser.parseString("{'adId':402,'placeId':'P4','adImage':'/img/ad/bullet2.png','adJump':'xhp://xh/share','jumpType':1,"
                + "'adType':'IMG','adStartTime':'2024-01-01T00:00:00Z','adStopTime':'2099-12-31T00:00:00Z'}"));
        Backend.seed("ads", ads.toString());
        // With no reminder, the pop-up ad follows the launch directly.
        Backend.seed("reminder", "null");
        Jobs.main();

        // The first ad shown is 401, whose target is an external web link opened with ACTION_VIEW.
        DialogActivity first = (DialogActivity) Jobs.shown(DialogActivity.class);
        first.iv_activity.performClick();
        Intent link = Jobs.started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/pop", link.getDataString());
        first.iv_activity.performClick(); // within a second: ignored
        // The ignored tap starts no activity, and the final check that 401 has exactly one click
        // shows it was not reported either.
        assertNull(Jobs.started());
        // The click report reaches the backend later than the tap, so its count is polled.
        Backend.waitFor(() -> Backend.clicks(401) == 1);

        first.iv_dismiss.performClick();
        DialogActivity second = (DialogActivity) Jobs.shown(DialogActivity.class);
        second.iv_activity.performClick();
        // The xhp share link opens ShareActivity inside the app rather than a browser.
        assertEquals(ShareActivity.class.getName(), Jobs.started().getComponent().getClassName());
        Backend.waitFor(() -> Backend.clicks(402) == 1);

        // Tapping the loading view closes the second ad. Idling the looper lets the dismissal run.
        second.findViewById(R.id.dialog_loading_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        // The latest dialog is still the second ad, so closing it opens no further dialog.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertEquals(1, Backend.clicks(401));
    }
}
