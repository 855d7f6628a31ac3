/*
 * Robolectric tests drive SplashActivity against the Backend started before each test. They check
 * what the splash leaves behind: the SpUtils preferences, the ad table in BaseApp.daoSession and
 * the device id file at ExternalStorage.cadDir. Each test first sets the permissions, the network
 * state, the Backend.seed values or the contents of that file, then launches the splash through
 * Jobs.launch or Robolectric.buildActivity. It idles the main looper or polls with Backend.waitFor
 * before asserting, because the splash works through several requests before it settles.
 */
package com.miveza.cstore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.service.AdClickService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;

import app.Backend;
import app.util.ExternalStorage;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The Robolectric application, used to read string resources and, through its shadow, to grant
     * permissions and read back started services.
     */
    Application app;

    @Before
    public void server() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The device id file is removed before every test so the splash has to create a new id
        // unless the test writes one itself; creating the parent directories lets that later write
        // succeed.
        ExternalStorage.cadDir.getParentFile().mkdirs();
        ExternalStorage.cadDir.delete();
    }

    @Test
    public void launchPicksTheLineLogsInAsGuestAndStoresTheAds() throws Exception {
        // The assertions below expect the launch to have gone all the way through: a line chosen
        // and stored as baseUrl, a guest token saved and the ads written to the ad table.
        SplashActivity activity = Jobs.launch();

        SharedPreferences prefs = SpUtils.getInstance().prefs;
        assertEquals(app.getString(R.string.server_line), prefs.getString("baseUrl", ""));
        assertFalse(prefs.getString("token", "").isEmpty());
        assertTrue(BaseApp.daoSession.adInfoBeanDao.count() > 0);
        // The countdown starts at five seconds, the same span the ad test idles before the skip
        // text appears.
        assertEquals("5s", activity.binding.tvTime.getText().toString());
        assertTrue(prefs.getString("classify", "").contains("猎奇") && prefs.getBoolean("MENU_SWITCH", false));
        // a new device id is written to the external file
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(ExternalStorage.cadDir))) {
            // The id read back from the external file must match the one kept in preferences, so
            // both places hold a single id.
            assertEquals(prefs.getString("DeviceIDUtils", ""), in.readObject());
        }
        assertEquals(32, prefs.getString("DeviceIDUtils", "").length());
    }

    @Test
    public void refusedPermissionOrNoNetworkShowsItsMessage() throws Exception {
        // With no permissions granted, setup makes the splash request them; the request code is
        // read back from the shadow so that the denial below answers that same request.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(request, SplashActivity.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling runs the main-thread work that posts the refusal toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("請允許許可權，否則無法進入app", Jobs.toast());

        // The second launch has its permissions granted but no network, so it shows the no-network
        // string and never stores a baseUrl.
        Jobs.noNetwork(true);
        shadowOf(app).grantPermissions(SplashActivity.PERMISSIONS);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(com.just.agentweb.R.string.hit_no_net), Jobs.toast());
        assertEquals("", SpUtils.getInstance().prefs.getString("baseUrl", ""));
    }

    @Test
    public void whenEveryLineFailsTheLinesFileGivesTheLine() throws Exception {
        // With liveDown at 1 every line fails once and the counter is expected to drop to 0; the
        // line from the lines file then becomes baseUrl, and the guest login still yields a token.
        Backend.seed("liveDown", "1");
        Jobs.launch();

        assertEquals(0, Backend.seed().get("liveDown").getAsInt());
        assertEquals(app.getString(R.string.server_line), SpUtils.getInstance().prefs.getString("baseUrl", ""));
        assertFalse(SpUtils.getInstance().prefs.getString("token", "").isEmpty());
    }

    @Test
    public void whenTheLinesFileFailsTooTheLoadingDialogCloses() throws Exception {
        // With liveDown at 2 the lines file fails as well; the wait lasts until the counter is
        // used up and loadingDialog has been cleared, and no baseUrl may be left behind.
        Backend.seed("liveDown", "2");
        shadowOf(app).grantPermissions(SplashActivity.PERMISSIONS);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> Backend.seed().get("liveDown").getAsInt() == 0 && activity.loadingDialog == null);
        assertEquals("", SpUtils.getInstance().prefs.getString("baseUrl", ""));
    }

    @Test
    public void storedDeviceIdIsReadAndStoredTokenRefreshesTheUser() throws Exception {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class);
        shadowOf(app).grantPermissions(SplashActivity.PERMISSIONS);
        first.setup();
        // A visible countdown marks the end of the first launch, so by then the token and userInfo
        // have been saved.
        Backend.waitFor(() -> first.get().binding.tvTime.getVisibility() == View.VISIBLE);
        first.pause().stop().destroy();
        SharedPreferences prefs = SpUtils.getInstance().prefs;
        String token = prefs.getString("token", "");
        String user = prefs.getString("userInfo", "");

        // another device id in the file: a guest login would give another user
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(ExternalStorage.cadDir))) {
            out.writeObject("device-2");
        }
        // The second launch takes its id from the file, and because a token is already stored it
        // refreshes the existing user instead of logging in as a new guest, so the token and
        // userInfo stay the same.
        Jobs.launch();
        assertEquals("device-2", prefs.getString("DeviceIDUtils", ""));
        assertEquals(token, prefs.getString("token", ""));
        assertEquals(user, prefs.getString("userInfo", ""));
    }

    @Test
    public void withoutAStartAdMainActivityFollows() throws Exception {
        // An empty ad list means there is no start ad: the splash finishes straight into
        // MainActivity and stores no ads.
        Backend.seed("ads", "[]");
        shadowOf(app).grantPermissions(SplashActivity.PERMISSIONS);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), Jobs.started().getComponent().getClassName());
        assertEquals(0, BaseApp.daoSession.adInfoBeanDao.count());
    }

    @Test
    public void adTapOpensItsLinkAndSkipWorksAfterTheCountdown() throws Exception {
        SplashActivity activity = Jobs.launch();
        // Tapping the ad opens its link as ACTION_VIEW and starts AdClickService, carrying the
        // chosen ad in the adId extra.
        activity.binding.imgAd.performClick();
        Intent view = Jobs.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(AdClickService.class.getName(), report.getComponent().getClassName());
        int adId = report.getIntExtra("adId", 0);
        // the weighted pick is 101 (a web link) or 102 (a deep link)
        assertEquals(adId == 101 ? "https://example.com/vip" : "xhp://xh/share", view.getDataString());
        // The service is run by hand from the captured intent; once it has stopped itself, the
        // backend should count exactly one click for that ad.
        AdClickService service = Robolectric.buildService(AdClickService.class, report).create().startCommand(0, 1).get();
        Backend.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1, Backend.clicks(adId));

        // Before the countdown ends a tap on tvTime starts nothing. After five seconds of idling
        // the label changes to the skip text, and the next tap opens MainActivity and finishes the
        // splash.
        activity.binding.tvTime.performClick();
        assertNull(Jobs.started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("跳過", activity.binding.tvTime.getText().toString());
        activity.binding.tvTime.performClick();
        assertEquals(MainActivity.class.getName(), Jobs.started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
