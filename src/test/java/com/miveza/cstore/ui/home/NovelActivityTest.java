/*
 * Runs NovelActivity under Robolectric against the Backend test server, opening each novel by id
 * through the "novelId" extra. The first test checks the first chapter's decoded text, the book
 * title and the chapter title. It also checks that opening the same novel twice leaves exactly one
 * history row for it and one in the whole table. The other tests check that a failed chapter
 * download is fetched again when the content is tapped, and that a novel with an empty chapter
 * list still shows its title and hides the loading dialog.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.db.NovelHistoryDao;
import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class NovelActivityTest {

    /**
     * Starts the backend first and then Jobs.launched before every test, the same two-step setup
     * the other activity tests here use.
     */
    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are bound before
     * it is returned.
     */
    private static NovelActivity open(int novelId) {
        return Robolectric.buildActivity(NovelActivity.class, new Intent(RuntimeEnvironment.getApplication(), NovelActivity.class)
                .putExtra("novelId", novelId)).setup().get();
    }

    /**
     * Counts only the history rows whose FictionId equals this id, through the shared BaseApp DAO
     * session, so rows for other novels are not counted.
     */
    private static long history(int novelId) {
        return BaseApp.daoSession.novelHistoryDao.queryBuilder().where(NovelHistoryDao.Properties.FictionId.eq(novelId)).count();
    }

    @Test
    public void novelShowsItsFirstChapterDecodedAndReplacesItsHistoryRow() throws Exception {
        NovelActivity novel = open(21);
        Backend.waitFor(() -> novel.binding.tvContent.getText().toString().startsWith("长安的雨下了三天三夜。"));
        assertEquals("长安的雨下了三天三夜。坊门关闭之后，街上只剩下巡夜的武侯和打更人的梆子声。李十三披着蓑衣站在平康坊的巷口，看着那盏被雨打灭的灯笼，心里明白，今夜又要出事了。",
                novel.binding.tvContent.getText().toString());
        assertEquals("长安夜雨", novel.binding.tvTitle.getText().toString());
        assertEquals("第一章 雨夜", novel.binding.tvChapterTitle.getText().toString());
        // The row is awaited rather than asserted at once, because it appears only some time after
        // the text does.
        Backend.waitFor(() -> history(21) == 1);

        // A second open of novel 21 must replace its row, not add one: after its content shows,
        // both the per-novel count and the whole table stay at 1.
        NovelActivity again = open(21);
        Backend.waitFor(() -> again.binding.tvContent.length() > 0);
        assertEquals(1, history(21));
        assertEquals(1, BaseApp.daoSession.novelHistoryDao.count());
    }

    @Test
    public void aChapterThatFailsToDownloadIsFetchedAgainOnTap() throws Exception {
        NovelActivity novel = open(22); // its first chapter file fails once
        Backend.waitFor(() -> "加载出错".contentEquals(novel.binding.tvContent.getText()));
        novel.binding.contentLayout.performClick();
        // The error text is 4 characters long, so a length above 20 shows that real chapter text
        // has replaced it after the tap.
        Backend.waitFor(() -> novel.binding.tvContent.length() > 20);
    }

    @Test
    public void aNovelWithoutChaptersShowsItsTitleAndEndsTheLoading() throws Exception {
        // Seeds novel 24 with an empty chapters array before it is opened.
        Backend.seed("novels", "[{\"fictionId\": 24, \"fictionTitle\": \"未完待续\", \"fictionType\": 1, \"chapters\": []}]");
        NovelActivity novel = open(24);
        Backend.waitFor(() -> "未完待续".contentEquals(novel.binding.tvTitle.getText()));
        // With no chapter to load, the loading dialog must already be closed once the title has
        // arrived.
        assertFalse(novel.loadingDialog.isShowing());
    }
}
