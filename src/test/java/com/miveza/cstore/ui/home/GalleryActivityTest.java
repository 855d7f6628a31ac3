package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miveza.cstore.ui.mine.Launched;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Before
    public void launched() throws Exception {
        Launched.app();
    }

    @Test
    public void galleryOpensAtTheTappedImageSwipesUpdatesTheLabelAndGoesBack() throws Exception {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("/img/posts/p1/1.png", "/img/posts/p1/2.png", "/img/posts/p1/3.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putStringArrayListExtra("urls", urls)
                .putExtra("position", 2).putExtra("id", "p1").putExtra("type", 1).putExtra("title", "周末去海边拍的照片");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        Jobs.settle();
        assertEquals("2/3", gallery.pageIndicator.getText().toString());
        assertEquals("周末去海边拍的照片", gallery.contentText.getText().toString());
        LinearLayoutManager pages = gallery.layoutManager;
        assertEquals(1, pages.findFirstVisibleItemPosition());

        View list = gallery.binding.recyclerView;
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        for (int i = 1; i <= 5; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, list.getWidth() - 10 - i * list.getWidth() / 6f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, y, 0));
        Jobs.settle();
        assertEquals(2, pages.findFirstVisibleItemPosition());
        assertEquals("3/3", gallery.pageIndicator.getText().toString());

        gallery.titleBar.getChildAt(0).performClick();
        assertTrue(gallery.isFinishing());
    }
}
