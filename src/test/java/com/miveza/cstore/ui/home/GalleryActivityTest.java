/*
 * Opens GalleryActivity directly with an intent carrying the image urls, a one-based start
 * position, the post id, the type and the title. The test then checks the page label, the caption,
 * a swipe to the next page and the back button in the title bar.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    @Test
    public void galleryOpensAtTheTappedImageSwipesUpdatesTheLabelAndGoesBack() throws Exception {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("/img/posts/p1/1.png", "/img/posts/p1/2.png", "/img/posts/p1/3.png"));
        // The position extra is one-based: 2 makes the indicator read 2/3, while the layout
        // manager shows item index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putStringArrayListExtra("urls", urls)
                .putExtra("position", 2).putExtra("id", "p1").putExtra("type", 1).putExtra("title", "周末去海边拍的照片");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        Jobs.settle();
        assertEquals("2/3", gallery.pageIndicator.getText().toString());
        assertEquals("周末去海边拍的照片", gallery.contentText.getText().toString());
        LinearLayoutManager pages = gallery.layoutManager;
        assertEquals(1, pages.findFirstVisibleItemPosition());

        // A leftward drag of five sixths of the list width moves to the next page, index 2, and
        // the label follows to 3/3.
        Jobs.drag(gallery.binding.recyclerView, -gallery.binding.recyclerView.getWidth() * 5 / 6, 0);
        assertEquals(2, pages.findFirstVisibleItemPosition());
        assertEquals("3/3", gallery.pageIndicator.getText().toString());

        // The first child of the title bar acts as the back button and finishes the gallery.
        gallery.titleBar.getChildAt(0).performClick();
        assertTrue(gallery.isFinishing());
    }
}
