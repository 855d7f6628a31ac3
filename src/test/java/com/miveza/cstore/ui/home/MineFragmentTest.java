/*
 * Tests the mine tab of a freshly built MainActivity. It checks that a stale stored user is
 * refreshed from the server, that each entry opens its activity, and the size, target and click
 * report of the ad image. It also checks that a refused refresh keeps the stored user and shows
 * the server's message.
 */
package com.miveza.cstore.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.androidx.lv.base.service.AdClickService;
import com.miveza.cstore.databinding.ActivityMainBindingImpl;
import com.miveza.cstore.databinding.FragmentMineBinding;
import com.miveza.cstore.databinding.FragmentMineBindingImpl;
import com.miveza.cstore.ui.Jobs;
import com.miveza.cstore.ui.MainActivity;
import com.miveza.cstore.ui.mine.AboutActivity;
import com.miveza.cstore.ui.mine.EditPasswordActivity;
import com.miveza.cstore.ui.mine.LoginActivity;
import com.miveza.cstore.ui.mine.MineHistoryVideoActivity;
import com.miveza.cstore.ui.mine.ShareActivity;
import com.miveza.cstore.ui.mine.TeamworkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppUtils;
import app.Backend;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    /**
     * Builds a new MainActivity, clicks the mine tab and returns the fragment kept at index 2 of
     * the main fragments.
     */
    private static MineFragment openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBindingImpl) main.binding).mineTab.performClick();
        return (MineFragment) main.fragments.get(2);
    }

    /**
     * Returns the class name of the activity the tap started, or null when the tap started none.
     */
    private static String tapped(View entry) throws InterruptedException {
        Jobs.tap(entry);
        Intent started = Jobs.started();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheUserRefreshedOpensEachEntryAndShowsTheAd() throws Exception {
        // The current nickname is saved before the stored user is overwritten with an old one; the
        // refresh must bring the current name back both on screen and in preferences.
        String nickName = SpUtils.getInstance().getUserInfo().getNickName();
        SpUtils.getInstance().prefs.edit().putString("userInfo", "{\"nickName\":\"旧名\"}").commit();
        MineFragment mine = openMineTab();
        Backend.waitFor(() -> mine.binding != null && nickName.equals(((FragmentMineBindingImpl) mine.binding).nameView.getText().toString()));
        assertEquals(nickName, SpUtils.getInstance().getUserInfo().getNickName());

        FragmentMineBinding b = mine.binding;
        assertEquals(LoginActivity.class.getName(), tapped(b.tvLogin));
        assertEquals(EditPasswordActivity.class.getName(), tapped(b.tvEditPass));
        assertEquals(MineHistoryVideoActivity.class.getName(), tapped(b.tvWatchHistory));
        assertEquals(ShareActivity.class.getName(), tapped(b.tvShare));
        assertEquals(TeamworkActivity.class.getName(), tapped(b.tvGroup));
        assertEquals(AboutActivity.class.getName(), tapped(b.tvAbout));

        assertEquals(View.VISIBLE, b.adImage.getVisibility());
        // The ad height is the screen width less 24 dp, scaled by 180/336. At a density of 3 on a
        // 1080 px screen that is (1080 - 72) * 180 / 336 = 540.
        assertEquals((AppUtils.getScreenWidth() - AppUtils.dp2px(24)) * 180 / 336, b.adImage.getLayoutParams().height);
        // Ad 1001 opens ShareActivity and also reports its click through AdClickService.
        assertEquals(ShareActivity.class.getName(), tapped(b.adImage));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AdClickService.class.getName(), service.getComponent().getClassName());
        assertEquals(1001, service.getIntExtra("adId", 0));
    }

    @Test
    public void aRefusedRefreshKeepsTheStoredUserAndShowsTheMessage() throws Exception {
        // An unknown token makes the server refuse the refresh, so the test waits for the expiry
        // toast and checks that the stored old name stays on screen.
        SpUtils.getInstance().prefs.edit().putString("token", "unknown").putString("userInfo", "{\"nickName\":\"旧名\"}").commit();
        MineFragment mine = openMineTab();
        Backend.waitFor(() -> "登录已失效".equals(Jobs.toast()));
        assertEquals("旧名", ((FragmentMineBindingImpl) mine.binding).nameView.getText().toString());
    }
}
