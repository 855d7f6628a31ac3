/*
 * Tests the novels tab of the home screen. It checks the list of novels with two kinds of ad rows,
 * that a tapped novel opens NovelActivity with its id, and that a word ad and a banner ad each
 * open their own link.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeNovelFragmentTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void novelListShowsBothKindsOfAdRowsAndOpensNovelsAndAds() throws Exception {
        HomeNovelFragment novels = Jobs.tab(Jobs.main().homeFragment, "小说");
        // 3 novels, a word-ad row and a banner-ad row after every 2
        assertEquals(5, novels.adapter.getItemCount());
        // Row 2 has type 2, the row of word ads; row 3 has type 1, the banner ad row.
        assertEquals(2, novels.adapter.getItem(2).getType());
        assertEquals(1, novels.adapter.getItem(3).getType());

        Jobs.row(novels.binding.recyclerView, 0).performClick();
        Intent novel = Jobs.started();
        assertEquals(NovelActivity.class.getName(), novel.getComponent().getClassName());
        // The first novel's id, 21, is passed on as novelId.
        assertEquals(21, novel.getIntExtra("novelId", 0));

        // The word ads sit in a nested RecyclerView, and settling lets it lay out its children
        // before child 0 is read.
        RecyclerView words = Jobs.row(novels.binding.recyclerView, 2).findViewById(R.id.recycler_ad);
        Jobs.settle();
        TextView word = words.getChildAt(0).findViewById(R.id.tv_ad_name);
        assertEquals("免费看", word.getText().toString());
        word.performClick();
        assertEquals("https://example.com/w1", Jobs.started().getDataString());

        // The banner ad row's cover image opens its own link.
        Jobs.row(novels.binding.recyclerView, 3).findViewById(R.id.iv_ad_cover).performClick();
        assertEquals("https://example.com/h", Jobs.started().getDataString());
    }
}
