/*
 * Tests the curiosities tab of the home screen. It checks the staggered feed with an ad mixed in
 * and the stored video domain. A tapped image set opens GalleryActivity with its extras, and a
 * played video is counted once the list is refreshed. Load-more requests that fail or run offline
 * must leave the page counter where it was.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.Backend;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFunnyFragmentTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void curiositiesFeedOpensImageSetsInTheGalleryAndPlaysReportedVideos() throws Exception {
        HomeFunnyFragment funny = Jobs.tab(Jobs.main().homeFragment, "猎奇");
        assertTrue(funny.binding.recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(5, funny.adapter.getItemCount()); // f1 f2 f3, a CURIOUS_INSERT ad, f4
        // The inserted ad row carries an ad bean, unlike the post rows.
        assertNotNull(funny.adapter.getItem(3).getAdInfoBean());
        // The video domain is stored as the chosen baseUrl followed by /video.
        assertEquals(SpUtils.getInstance().prefs.getString("baseUrl", "") + "/video", SpUtils.getInstance().prefs.getString("videoDomain", ""));

        Jobs.row(funny.binding.recyclerView, 0).performClick();
        Intent gallery = Jobs.started();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(Arrays.asList("/img/posts/f1/1.png", "/img/posts/f1/2.png"), gallery.getStringArrayListExtra("urls"));
        assertEquals("世界上最长的猫", gallery.getStringExtra("title"));
        assertEquals("f1", gallery.getStringExtra("id"));
        // This feed opens the gallery at position 1 with type 2, whereas the gallery test uses
        // type 1.
        assertEquals(1, gallery.getIntExtra("position", 0));
        assertEquals(2, gallery.getIntExtra("type", 0));

        // Row 1 is a video. Tapping it shows a player dialog, and after a pull-down refresh its
        // getFakeWatchTimes value must be one higher, showing that the play was reported.
        int watched = funny.adapter.getItem(1).getFakeWatchTimes();
        Jobs.row(funny.binding.recyclerView, 1).performClick();
        Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(player.isShowing());
        Jobs.drag(funny.binding.refreshLayout, 0, 400);
        Backend.waitFor(() -> funny.adapter.getItem(1).getFakeWatchTimes() == watched + 1);
    }

    @Test
    public void aFailedOrOfflineLoadMoreAsksForTheSamePageAgain() throws Exception {
        HomeFunnyFragment funny = Jobs.tab(Jobs.main().homeFragment, "猎奇");
        Jobs.lineDown(true);
        // The finally block restores the line even if the wait fails, so the steps after it run
        // with requests working again.
        try {
            Jobs.row(funny.binding.recyclerView, 4); // the end of the list
            Jobs.drag(funny.binding.refreshLayout, 0, -400);
            Backend.waitFor(() -> Jobs.toast() != null);
        } finally {
            Jobs.lineDown(false);
        }
        // A failed load-more keeps page at 1, so the next load-more asks for the same following
        // page again.
        assertEquals(1, funny.page);
        Jobs.settle();
        Jobs.noNetwork(true);
        Jobs.drag(funny.binding.refreshLayout, 0, -400);
        // Offline, the load-more does not advance the page either.
        assertEquals(1, funny.page);
    }
}
