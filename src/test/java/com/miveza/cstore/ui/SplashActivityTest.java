package com.miveza.cstore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Backend;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void launchPicksTheLineLogsInAsGuestAndStoresTheAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> activity.binding.tvTime.getVisibility() == View.VISIBLE);

        SharedPreferences prefs = SpUtils.getInstance().prefs;
        assertEquals(app.getString(R.string.server_line), prefs.getString("baseUrl", ""));
        assertFalse(prefs.getString("token", "").isEmpty());
        assertTrue(BaseApp.daoSession.adInfoBeanDao.count() > 0);
        assertEquals("5s", activity.binding.tvTime.getText().toString());
    }
}
