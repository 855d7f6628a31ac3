package com.miveza.cstore.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.ui.Jobs;
import com.miveza.cstore.ui.MainActivity;
import com.miveza.cstore.ui.home.HomeFunnyFragment;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.AppUtils;
import app.Backend;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerDialogTest {

    @Before
    public void server() throws Exception {
        Backend.start();
    }

    @Test
    public void videoDialogPlaysTheRewrittenPlaylistGoesFullscreenAndBackAndCloses() throws Exception {
        MainActivity main = Jobs.main();
        HomeFunnyFragment funny = Jobs.tab(main.homeFragment, "猎奇");
        Jobs.row(funny.binding.recyclerView, 1).performClick(); // the video "会开门的狗"
        Dialog dialog = ShadowDialog.getLatestDialog();
        VideoPlayerDialog player = dialog.findViewById(R.id.video_player);
        Backend.waitFor(() -> AppUtils.getTempM3u8Path().equals(ReflectionHelpers.getField(player, "mUrl")));
        String playlist = new String(Files.readAllBytes(new File(AppUtils.getTempM3u8Path()).toPath()), "UTF-8");
        String line = app.util.SpUtils.getInstance().prefs.getString("baseUrl", "");
        assertTrue(playlist.contains("#EXT-X-KEY:METHOD=AES-128,URI=\"" + AppUtils.getKeyUri() + "\"\n"));
        assertTrue(playlist.contains("\n" + line + "/video/v32/seg0.ts\n"));
        assertEquals("会开门的狗", ((TextView) dialog.findViewById(R.id.tv_video_title)).getText().toString());

        dialog.findViewById(R.id.rl_gif_ad).performClick(); // the GIF ad does nothing
        player.getFullscreenButton().performClick();
        VideoPlayerDialog full = main.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        assertNotNull(full);
        assertEquals(player.getVideoBean(), full.getVideoBean());
        player.getBackButton().performClick();
        assertNull(main.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID));

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesTheVideoDialogAndReleasesThePlayer() throws Exception {
        HomeFunnyFragment funny = Jobs.tab(Jobs.main().homeFragment, "猎奇");
        Jobs.row(funny.binding.recyclerView, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        VideoPlayerDialog player = dialog.findViewById(R.id.video_player);
        Backend.waitFor(() -> (int) ReflectionHelpers.getField(player, "mCurrentState") == GSYVideoView.CURRENT_STATE_PREPAREING);

        dialog.onBackPressed();
        Jobs.settle();
        assertFalse(dialog.isShowing());
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, (int) ReflectionHelpers.getField(player, "mCurrentState"));
    }
}
