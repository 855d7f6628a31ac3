/*
 * Checks the history screen's three tabs: 漫画, 小说 and 猎奇. With empty tables the manga tab shows its
 * empty message. Then 31 manga rows are written straight into their table and one novel row
 * through NovelHistoryManager. The manga tab lists the newest rows first, 30 to a page, and
 * loading more and refreshing change the count. The 猎奇 tab shows the same manga history, and
 * tapping the novel row starts NovelActivity for that novel.
 */
package com.miveza.cstore.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.MangaHistory;
import com.androidx.lv.base.bean.NovelHistory;
import com.miveza.cstore.ui.Jobs;
import com.miveza.cstore.ui.home.NovelActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Backend;
import app.util.NovelHistoryManager;

@RunWith(RobolectricTestRunner.class)
public class MineHistoryVideoActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    private static MineHistoryVideoActivity open() {
        return Robolectric.buildActivity(MineHistoryVideoActivity.class).setup().get();
    }

    /**
     * Waits until the list has at least one child, then reads the tv_title text of child 0.
     */
    private static String firstTitle(RecyclerView list) throws InterruptedException {
        Backend.waitFor(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(com.just.agentweb.R.id.tv_title)).getText().toString();
    }

    @Test
    public void theTabsListTheStoredHistoryByPagesAndANovelRowReopensTheNovel() throws Exception {
        MineHistoryVideoActivity empty = open();
        MineHistoryMangaFragment none = (MineHistoryMangaFragment) empty.tabFragments.get(0);
        // With both history tables empty, the first tab shows the message "暫無數據".
        Backend.waitFor(() -> "暫無數據".equals(none.binding.statusLayout.messageView.getText().toString()));
        empty.binding.imgBack.performClick();

        // no reader in this app writes manga history: the rows go straight into its table
        for (int i = 1; i <= 31; i++) {
            // Ids 1 to 31 give one row more than the first page of 30 shown below.
            MangaHistory h = new MangaHistory();
            h.setMangaId(i);
            h.setMangaTitle("漫画" + i);
            h.setCoverImg("/img/c" + i + ".png");
            BaseApp.daoSession.mangaHistoryDao.insert(h);
        }
        // blockingAwait holds the test until the row for novel 21, titled "长安夜雨", has been
        // written, so it is there before the activity opens.
        NovelHistoryManager.getInstance().insertOrUpdate(new NovelHistory("/img/n.png", 5, 9, 21, 100, "长安夜雨", 1, "简介", Arrays.asList("古风"))).blockingAwait();

        MineHistoryVideoActivity activity = open();
        assertEquals("漫画", activity.binding.tabLayout.getTabAt(0).getText());
        assertEquals("小说", activity.binding.tabLayout.getTabAt(1).getText());
        assertEquals("猎奇", activity.binding.tabLayout.getTabAt(2).getText());
        MineHistoryMangaFragment manga = (MineHistoryMangaFragment) activity.tabFragments.get(0);
        // The newest row comes first, so "漫画31" heads the list, and the first page holds 30 of the
        // 31 rows.
        assertEquals("漫画31", firstTitle(manga.binding.recyclerView));
        assertEquals(30, manga.adapter.getItemCount());
        // Loading more brings in the 31st row, and a refresh then drops the list back to the first
        // page of 30.
        manga.binding.refreshLayout.autoLoadMore();
        Backend.waitFor(() -> manga.adapter.getItemCount() == 31);
        Jobs.settle(); // the load-more animation ends
        manga.binding.refreshLayout.autoRefresh();
        Jobs.settle();
        Backend.waitFor(() -> manga.adapter.getItemCount() == 30);

        activity.binding.tabLayout.getTabAt(2).select();
        MineHistoryPicFragment pic = (MineHistoryPicFragment) activity.tabFragments.get(2);
        // The 猎奇 tab reads the same manga history, so its first title is also "漫画31".
        assertEquals("漫画31", firstTitle(pic.binding.recyclerView));

        activity.binding.tabLayout.getTabAt(1).select();
        MineHistoryCrNovelFragment novel = (MineHistoryCrNovelFragment) activity.tabFragments.get(1);
        assertEquals("长安夜雨", firstTitle(novel.binding.recyclerView));
        // The row starts NovelActivity with the "novelId" extra, the same extra NovelActivityTest
        // opens the novel with.
        novel.binding.recyclerView.getChildAt(0).performClick();
        Intent started = Jobs.started();
        assertEquals(NovelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(21, started.getIntExtra("novelId", 0));
    }
}
