/*
 * Checks the post list in the home fragment's "骚图" tab of the main screen. The expected ad types
 * show how ad rows are mixed in among the posts. Tapping a photo cell starts GalleryActivity with
 * the post's URLs, position, id and type, and tapping the cover of another post shows a dialog
 * instead. Tapping a banner ad's cover starts its link, and a post without images shows its text
 * with an empty grid. The test then drags the list up to load the next page and pulls it down to
 * refresh it with a freshly seeded list.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.ui.Jobs;
import com.miveza.cstore.ui.home.adapter.PhotoAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class RecreationFragmentTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void postsListWithAdRowsOpensPhotosAndVideosAndShowsPostsWithoutImages() throws Exception {
        // Jobs.tab hands back the RecreationFragment behind the tab with this title.
        RecreationFragment posts = Jobs.tab(Jobs.main().homeFragment, "骚图");
        List<Integer> rows = new ArrayList<>();
        // Reads each adapter row's ad type in order. The expected string has ten rows: five posts
        // (type 0) and five ad rows.
        for (int i = 0; i < posts.adapter.getItemCount(); i++)
            rows.add(posts.adapter.getItem(i).getAdType());
        // p1 p2, word ads (2) and banner ads (1) after every 2 rows, p3 p4 p5
        assertEquals("[0, 0, 2, 1, 0, 2, 0, 1, 2, 0]", rows.toString());

        // Row 0 is post p1: its photo grid shows 3 cells while its label reads "2张".
        View p1 = Jobs.row(posts.binding.recyclerView, 0);
        RecyclerView photos = p1.findViewById(R.id.recyclerView);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals("2张", ((TextView) p1.findViewById(R.id.timeView)).getText().toString());
        // Tapping grid child 1 gives position 2 in the gallery intent, which carries all 5 URLs,
        // the id "p1" and type 1.
        photos.getChildAt(1).performClick();
        Intent gallery = Jobs.started();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(5, gallery.getStringArrayListExtra("urls").size());
        assertEquals(2, gallery.getIntExtra("position", 0));
        assertEquals("p1", gallery.getStringExtra("id"));
        assertEquals(1, gallery.getIntExtra("type", 0));

        // Lets pending UI work finish before the next row is read.
        Jobs.settle();
        RecyclerView cover = Jobs.row(posts.binding.recyclerView, 1).findViewById(R.id.recyclerView);
        // Row 1 is the post p2, and tapping its first cell shows a dialog rather than starting an
        // activity.
        cover.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Row 3 has ad type 1, and tapping its cover starts an intent whose data is the ad's link.
        Jobs.row(posts.binding.recyclerView, 3).findViewById(R.id.iv_ad_cover).performClick();
        assertEquals("https://example.com/h", Jobs.started().getDataString());

        // Row 9 is the last post and has no images: its text shows and its grid holds no children.
        View textOnly = Jobs.row(posts.binding.recyclerView, 9);
        assertEquals("只有文字的帖子", ((TextView) textOnly.findViewById(R.id.contentView)).getText().toString());
        assertEquals(0, ((RecyclerView) textOnly.findViewById(R.id.recyclerView)).getChildCount());

        // After the upward drag of 400 the page number becomes 2, while the adapter still holds 10
        // rows.
        Jobs.drag(posts.binding.refreshLayout, 0, -400);
        assertEquals(2, posts.page);
        assertEquals(10, posts.adapter.getItemCount());

        RecyclerView grid = Jobs.row(posts.binding.recyclerView, 0).findViewById(R.id.recyclerView);
        ((PhotoAdapter) grid.getAdapter()).setDatas(Collections.singletonList("/img/posts/p1/1.png"));
        Jobs.settle();
        assertEquals(1, grid.getChildCount());

        // After one text-only post is seeded and the list is pulled down, it holds that single
        // row, and its image grid is GONE rather than just empty.
        Backend.seed("posts", "[{\"id\": \"t1\", \"type\": 1, \"dynamicType\": 0, \"content\": \"纯文字\"}]");
        Jobs.drag(posts.binding.refreshLayout, 0, 400);
        Backend.waitFor(() -> posts.adapter.getItemCount() == 1);
        assertEquals(View.GONE, Jobs.row(posts.binding.recyclerView, 0).findViewById(R.id.recyclerView).getVisibility());
    }
}
