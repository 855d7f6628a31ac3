/*
 * Opens WebViewActivity with a URL and a title extra. The page's WebView is the first child of
 * linWeb, loads the "web_view_url" extra and has an AndroidJsBridge registered under the name
 * "android". A title reported through the chrome client replaces the toolbar title. The back key
 * steps back in the WebView history instead of closing the activity, and the back button then
 * finishes it.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.module.app.AndroidJsBridge;
import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    @Test
    public void webPageLoadsShowsItsTitleGoesBackInHistoryThenCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("web_view_url", "https://example.com/dushu").putExtra("title", "读书吧");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) page.binding.linWeb.getChildAt(0);
        assertEquals("https://example.com/dushu", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof AndroidJsBridge);

        // Calls the chrome client directly, as a page does when its title arrives.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "读书吧 - 书架");
        assertEquals("读书吧 - 书架", page.binding.toolbar.getTitle().toString());

        // Two history entries leave somewhere to go back to, so onKeyDown must return true, move
        // to the first URL and keep the activity open.
        shadowOf(web).pushEntryToHistory("https://example.com/dushu");
        shadowOf(web).pushEntryToHistory("https://example.com/dushu/1");
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("https://example.com/dushu", web.getUrl());
        assertFalse(page.isFinishing());
        page.binding.tvBack.performClick();
        assertTrue(page.isFinishing());
    }
}
