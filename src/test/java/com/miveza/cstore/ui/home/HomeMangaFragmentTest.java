/*
 * Tests the comics tab of the home screen. It checks the grid with an ad inserted after every
 * three comics, paging and refresh through the page counter, and opening a comic or an ad. It also
 * checks how the status layout shows a server error, an empty list and a missing network, and how
 * tapping its message retries the load.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.androidx.lv.base.service.AdClickService;
import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeMangaFragmentTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void comicsGridPagesRefreshesAndOpensComicsAndAds() throws Exception {
        HomeMangaFragment manga = Jobs.tab(Jobs.main().homeFragment, "漫画");
        // 4 comics, a COMICS_INSERT ad after every 3
        assertEquals(5, manga.adapter.getItemCount());
        // Position 3 is the inserted ad, not a comic.
        assertNotNull(manga.adapter.getItem(3).getAdInfoBean());
        assertEquals("星河旅人", manga.adapter.getItem(0).getComicsTitle());

        // A load-more raises page to 2. A second pull keeps it at 2 because page 2 came back
        // empty, and a pull-down resets it to 1 with the first five rows back.
        Jobs.drag(manga.binding.refreshLayout, 0, -400);
        assertEquals(2, manga.page);
        Jobs.drag(manga.binding.refreshLayout, 0, -400); // page 2 was empty: no more data
        assertEquals(2, manga.page);
        Jobs.drag(manga.binding.refreshLayout, 0, 400);
        Backend.waitFor(() -> manga.page == 1 && manga.adapter.getItemCount() == 5);

        Jobs.row(manga.binding.recyclerView, 0).performClick();
        Intent comic = Jobs.started();
        assertEquals(MangaPicActivity.class.getName(), comic.getComponent().getClassName());
        // The comic's id, 11, is passed on as mangaId.
        assertEquals(11, comic.getIntExtra("mangaId", 0));
        // The ad row opens its link as a view intent and reports the click through AdClickService.
        Jobs.tap(Jobs.row(manga.binding.recyclerView, 3));
        assertEquals("https://example.com/c", Jobs.started().getDataString());
        assertEquals(AdClickService.class.getName(), shadowOf(manga.getActivity()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serverErrorsEmptyListAndNoNetworkShowTheirStateAndRetryReloads() throws Exception {
        HomeMangaFragment manga = Jobs.tab(Jobs.main().homeFragment, "漫画");
        Jobs.lineDown(true);
        try {
            Jobs.drag(manga.binding.refreshLayout, 0, -400); // a later page only toasts
            Backend.waitFor(() -> Jobs.toast() != null);
            Jobs.settle();
            assertEquals(5, manga.adapter.getItemCount());
            // With the line still down, a refresh of the first page fails and the status layout
            // shows the retry message instead of the list.
            Jobs.drag(manga.binding.refreshLayout, 0, 400);
            Backend.waitFor(() -> "加載失敗，點擊重試".equals(manga.binding.statusLayout.messageView.getText().toString()));
        } finally {
            Jobs.lineDown(false);
        }
        Backend.seed("comics", "[]");
        // Tapping the message retries the load; with an empty comics seed it shows the empty-list
        // message.
        manga.binding.statusLayout.messageView.performClick();
        Backend.waitFor(() -> "暫無數據".equals(manga.binding.statusLayout.messageView.getText().toString()));
        Backend.seed("", "");
        Jobs.noNetwork(true);
        manga.binding.statusLayout.messageView.performClick();
        // Offline, the retry shows the network message at once, without any wait.
        assertEquals("網絡異常，點擊重試", manga.binding.statusLayout.messageView.getText().toString());
        Jobs.noNetwork(false);
        manga.binding.statusLayout.messageView.performClick();
        // Once online, the retry hides the status layout and brings back the full five rows.
        Backend.waitFor(() -> manga.binding.statusLayout.messageView.getVisibility() == View.GONE);
        assertEquals(5, manga.adapter.getItemCount());
    }
}
