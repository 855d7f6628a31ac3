/*
 * Tests the home and find tabs of MainActivity, both HomeFragment instances. They cover the ad
 * banner and how its taps are routed and reported, the news ticker, the station tabs and their
 * page fragments, and the empty states shown when ads, news or stations are missing. The reminder
 * seed is set to null before each test. Banner taps are read back as started activities through
 * Jobs.started and as reported ad ids through the application's started services.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.google.android.material.tabs.TabLayout;
import com.miveza.cstore.ui.Jobs;
import com.miveza.cstore.ui.MainActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppUtils;
import app.Backend;
import app.link.UrlRouter;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    Application app;

    @Before
    public void server() throws Exception {
        Backend.start();
        Backend.seed("reminder", "null");
        app = RuntimeEnvironment.getApplication();
    }

    /** Taps the banner's current page; returns the intent it starts and the ad id it reports. */
    Intent tap(Banner banner) {
        // ViewPager2 holds its pages in an inner RecyclerView as child 0, so the view holder at
        // the pager's current item is the page on screen, and it is clicked directly.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        return Jobs.started();
    }

    @Test
    public void bannerShowsTheAdsAndTapsOpenTheirTargetsAndReport() throws Exception {
        MainActivity main = Jobs.main();
        Banner banner = main.homeFragment.binding.banner;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner height is scaled to 180/360 of the screen width; a screen 1080 px wide gives
        // a banner 540 px tall.
        assertEquals(180 * AppUtils.getScreenWidth() / 360, banner.getLayoutParams().height);
        assertEquals(2, banner.getRealCount());

        // ad 201 is a deep link to another host's page: UrlRouter opens it without the token
        Intent web = tap(banner);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/act", web.getStringExtra("web_view_url"));
        // Each banner tap also starts AdClickService, whose adId extra names the ad that was
        // tapped.
        assertEquals(201, shadowOf(app).getNextStartedService().getIntExtra("adId", 0));
        // a page on the app's own server gets it
        String own = SpUtils.getInstance().prefs.getString("baseUrl", "") + "/act?id=1";
        // The inner url is encoded so that its own query survives routing; because own already
        // contains ?id=1, the token is added with &token=.
        new UrlRouter(app).route("xhp://xh/activity?url=" + Uri.encode(own));
        assertEquals(own + "&token=" + SpUtils.getInstance().prefs.getString("token", ""), Jobs.started().getStringExtra("web_view_url"));

        // the find tab's banner has ad 301, a web link (jumpType 2)
        main.binding.findTab.performClick();
        // Idling lets the tab switch attach the find tab's HomeFragment before its banner is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = tap(((HomeFragment) main.fragments.get(1)).binding.banner);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/b3", link.getDataString());
        assertEquals(301, shadowOf(app).getNextStartedService().getIntExtra("adId", 0));
    }

    @Test
    public void newsTickerShowsTheOpenNews() throws Exception {
        HomeFragment home = Jobs.main().homeFragment;
        Backend.waitFor(() -> home.binding.viewFlipper.getChildCount() > 0);

        assertEquals(View.VISIBLE, home.binding.llNewsList.getVisibility());
        assertEquals(2, home.binding.viewFlipper.getChildCount());
        assertEquals("新漫画《星河旅人》已上线", ((TextView) home.binding.viewFlipper.getChildAt(0).findViewById(R.id.tv_banner)).getText().toString());
    }

    /**
     * Collects the title text of every tab's custom view, in tab order.
     */
    static List<String> tabs(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.binding.tabLayout.getTabCount(); i++)
            titles.add(((TextView) home.binding.tabLayout.getTabAt(i).getCustomView().findViewById(com.just.agentweb.R.id.tv_title)).getText().toString());
        return titles;
    }

    @Test
    public void stationTabsOpenTheirPages() throws Exception {
        MainActivity main = Jobs.main();
        HomeFragment home = main.homeFragment;
        // The home tab lists six stations, and the assertions below tie each position to the
        // fragment class that shows that station's page.
        assertEquals(Arrays.asList("热门", "精选", "漫画", "小说", "骚图", "猎奇"), tabs(home));
        assertTrue(home.fragments.get(0) instanceof HomeOtherFragment && home.fragments.get(1) instanceof HomeOtherFragment);
        assertTrue(home.fragments.get(2) instanceof HomeMangaFragment && home.fragments.get(3) instanceof HomeNovelFragment);
        assertTrue(home.fragments.get(4) instanceof RecreationFragment && home.fragments.get(5) instanceof HomeFunnyFragment);

        TabLayout.Tab comics = home.binding.tabLayout.getTabAt(2);
        // The title size is recorded before the tab is selected, so the assertion below can check
        // that selecting the tab enlarges its title.
        float normal = ((TextView) comics.getCustomView().findViewById(com.just.agentweb.R.id.tv_title)).getTextSize();
        comics.view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        assertTrue(home.fragments.get(2).isResumed());
        assertTrue(((TextView) comics.getCustomView().findViewById(com.just.agentweb.R.id.tv_title)).getTextSize() > normal);

        // the find tab always asks the server for its stations
        main.binding.findTab.performClick();
        HomeFragment find = (HomeFragment) main.fragments.get(1);
        // The find fragment's view and tabs exist only after the fragment is created and its
        // station request has returned, so the wait checks binding for null first.
        Backend.waitFor(() -> find.binding != null && find.binding.tabLayout.getTabCount() > 0);
        assertEquals(Arrays.asList("游戏", "工具", "漫画", "小说", "骚图", "猎奇"), tabs(find));
    }

    @Test
    public void withoutAdsNewsOrStationsTheAreasStayEmpty() throws Exception {
        Backend.seed("ads", "[]");
        Backend.seed("news", "[]");
        Backend.seed("stations", "0"); // the server fails on the station list
        HomeFragment home = Jobs.main().homeFragment;
        // The wait covers both results of the failures: the news area hidden and the toast shown.
        Backend.waitFor(() -> home.binding.llNewsList.getVisibility() == View.GONE && ShadowToast.getLatestToast() != null);

        // Without ads the banner turns invisible and its height drops to 0, so it takes up no
        // space.
        assertEquals(View.INVISIBLE, home.binding.banner.getVisibility());
        assertEquals(0, home.binding.banner.getLayoutParams().height);
        assertEquals("网络异常,请稍后再试", Jobs.toast());
        // A failed station list leaves the tab bar without tabs.
        assertEquals(0, home.binding.tabLayout.getTabCount());
    }
}
