/*
 * Tests the partner apps listed on a station page. On the home tab's first station, a partner
 * opens either WebViewActivity or a view link, and a click is reported to the backend. On the find
 * tab's games station, a partner starts an APK download that ends in an install intent.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.ui.Jobs;
import com.miveza.cstore.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.Backend;
import app.video.dialog.ApkDownloader;

@RunWith(RobolectricTestRunner.class)
public class HomeOtherFragmentTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void partnerAppsOfAStationOpenTheirWebPageLinkOrApkDownload() throws Exception {
        MainActivity main = Jobs.main();
        HomeOtherFragment hot = Jobs.tab(main.homeFragment, "热门");
        assertEquals(3, hot.adapter.getItemCount()); // the closed partner is not listed
        assertEquals("看点视频", ((TextView) Jobs.row(hot.binding.recyclerView, 0).findViewById(R.id.tv_title)).getText().toString());

        // Row 1 opens WebViewActivity with the partner's url and name. The click report then shows
        // up as a clicks field on that partner in the seed.
        Jobs.row(hot.binding.recyclerView, 1).performClick();
        Intent web = Jobs.started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/dushu", web.getStringExtra("web_view_url"));
        assertEquals("读书吧", web.getStringExtra("title"));
        Backend.waitFor(() -> Backend.seed().getAsJsonArray("partners").get(1).getAsJsonObject().has("clicks")); // reported
        // Row 0 opens its page as a view intent rather than inside the app's web view.
        Jobs.tap(Jobs.row(hot.binding.recyclerView, 0));
        assertEquals("https://example.com/kandian", Jobs.started().getDataString());

        // External storage is marked as mounted before the download starts. Tapping the games
        // partner shows the start toast, then the downloaded xiaoxiao.apk, which must not be
        // empty, is handed to an install intent with the APK MIME type.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main.binding.findTab.performClick();
        HomeFragment find = (HomeFragment) main.fragments.get(1);
        HomeOtherFragment games = Jobs.tab(find, "游戏");
        Jobs.row(games.binding.recyclerView, 0).performClick();
        assertEquals("开始下载", Jobs.toast());
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = Jobs.started();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("xiaoxiao.apk", ApkDownloader.apkDir.getName());
        assertTrue(ApkDownloader.apkDir.length() > 0);
    }
}
