/*
 * Tests the comic reader MangaPicActivity for comic 11. It opens the reader at the first chapter
 * or at a given chapter. Pulling up appends the next chapter and pulling down prepends the
 * previous one, with the title following the chapter loaded. The test also checks the bottom ad,
 * the back button, and behaviour while offline.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miveza.cstore.ui.Jobs;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class MangaPicActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    /**
     * Builds the reader for comic 11, adding mangaChapterId only when a nonzero chapter is given,
     * and waits until its first pages have loaded.
     */
    private static MangaPicActivity open(int chapterId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MangaPicActivity.class).putExtra("mangaId", 11);
        MangaPicActivity reader = Robolectric.buildActivity(MangaPicActivity.class, chapterId == 0 ? intent : intent.putExtra("mangaChapterId", chapterId)).setup().get();
        Backend.waitFor(() -> reader.adapter.getItemCount() > 0);
        return reader;
    }

    /**
     * Scrolls to the top for a pull-down or to the bottom for a pull-up, so the refresh layout is
     * at the edge it needs. After the drag it waits until the page count reaches pages and
     * isLoading is cleared.
     */
    private static void pull(MangaPicActivity reader, boolean down, int pages) throws Exception {
        reader.binding.recyclerView.scrollToPosition(down ? 0 : reader.adapter.getItemCount() - 1);
        Jobs.settle();
        Jobs.drag(reader.binding.refreshLayout, 0, down ? 400 : -400);
        Backend.waitFor(() -> reader.adapter.getItemCount() == pages && !reader.isLoading);
    }

    @Test
    public void readerShowsAChapterAndLoadsTheNextAndPreviousOnesAndTheBottomAd() throws Exception {
        MangaPicActivity reader = open(0);
        assertEquals(4, reader.adapter.getItemCount());
        assertEquals("第1話", reader.binding.titleView.getText().toString());
        // At the first chapter a pull-down adds nothing, so the count stays at 4.
        pull(reader, true, 4); // already the first chapter
        // The next chapter adds three pages (4 + 3 = 7) and the title becomes chapter 2. The one
        // after adds five (7 + 5 = 12). A further pull finds no more chapters, keeps 12 and shows
        // the toast.
        pull(reader, false, 7);
        assertEquals("第2話", reader.binding.titleView.getText().toString());
        pull(reader, false, 12);
        pull(reader, false, 12);
        assertEquals("沒有更多了", Jobs.toast());

        assertEquals(View.VISIBLE, reader.binding.adImage.getVisibility());
        reader.binding.adImage.performClick();
        assertEquals("https://example.com/bt", Jobs.started().getDataString());
        reader.binding.backImage.performClick();
        assertTrue(reader.isFinishing());

        // Opening chapter 1102 starts at chapter 2 with three pages. A pull-down puts chapter
        // 1101's four pages in front (3 + 4 = 7), so item 0 is that chapter's first image.
        MangaPicActivity later = open(1102);
        assertEquals("第2話", later.binding.titleView.getText().toString());
        pull(later, true, 7);
        assertEquals("第1話", later.binding.titleView.getText().toString());
        assertEquals("/img/comics/11/1101/1.png", later.adapter.getItem(0));
    }

    @Test
    public void offlineTheReaderShowsNoNetworkAndPagingGoesOnOnceOnline() throws Exception {
        Jobs.noNetwork(true);
        MangaPicActivity offline = Robolectric.buildActivity(MangaPicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MangaPicActivity.class).putExtra("mangaId", 11)).setup().get();
        // Offline, no loading dialog is left showing and the status layout shows the network
        // message.
        assertFalse(offline.loadingDialog.isShowing());
        assertEquals("網絡異常，點擊重試", offline.binding.statusLayout.messageView.getText().toString());
        Jobs.drag(offline.binding.refreshLayout, 0, 400); // no chapter ids yet
        Jobs.drag(offline.binding.refreshLayout, 0, -400);
        // Neither pull starts a load while offline, and the refresh layout returns to its idle
        // state.
        assertFalse(offline.isLoading);
        assertEquals(RefreshState.None, offline.binding.refreshLayout.getState());

        Jobs.noNetwork(false);
        MangaPicActivity reader = open(1102);
        Jobs.noNetwork(true);
        // An offline pull-down on a loaded reader does not prevent the next one; once online, the
        // previous chapter is still prepended to give 7 pages.
        Jobs.drag(reader.binding.refreshLayout, 0, 400);
        Jobs.noNetwork(false);
        pull(reader, true, 7);
        assertEquals("第1話", reader.binding.titleView.getText().toString());
    }
}
