/*
 * Plays a video from the home tab's list in VideoPlayerDialog and checks the playlist the player
 * is given. The dialog fetches the remote m3u8 and rewrites it into a local file whose path
 * becomes the player's URL. The key URI is replaced, relative segments get the stored line as
 * prefix, and absolute CDN segments keep their address. Other tests cover the fullscreen copy of
 * the player, closing, back, and playlists that cannot be fetched.
 */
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
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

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
        // Row 1 of the list is tapped without the one-second wait in Jobs.tap, since it is the
        // first tap on that screen.
        Jobs.row(funny.binding.recyclerView, 1).performClick(); // the video "会开门的狗"
        Dialog dialog = ShadowDialog.getLatestDialog();
        VideoPlayerDialog player = dialog.findViewById(R.id.video_player);
        // The player's private mUrl is set to the local file only after the playlist is fetched
        // and rewritten, so the test polls it through reflection.
        Backend.waitFor(() -> AppUtils.getTempM3u8Path().equals(ReflectionHelpers.getField(player, "mUrl")));
        String playlist = new String(Files.readAllBytes(new File(AppUtils.getTempM3u8Path()).toPath()), "UTF-8");
        // Relative segment paths are expected to be prefixed with this stored baseUrl.
        String line = app.util.SpUtils.getInstance().prefs.getString("baseUrl", "");
        // The key line must point at AppUtils.getKeyUri() and end with a newline.
        assertTrue(playlist.contains("#EXT-X-KEY:METHOD=AES-128,URI=\"" + AppUtils.getKeyUri() + "\"\n"));
        assertTrue(playlist.contains("\n" + line + "/video/v32/seg0.ts\n"));
        assertTrue(playlist.contains("\"\n\n#EXTINF")); // the blank line after the header stays blank
        assertEquals("会开门的狗", ((TextView) dialog.findViewById(R.id.tv_video_title)).getText().toString());

        dialog.findViewById(R.id.rl_gif_ad).performClick(); // the GIF ad does nothing
        // Fullscreen adds a second player under FULLSCREEN_ID in the activity, and it must carry
        // the same video bean.
        player.getFullscreenButton().performClick();
        VideoPlayerDialog full = main.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        assertNotNull(full);
        assertEquals(player.getVideoBean(), full.getVideoBean());
        // The back button of the original player removes the fullscreen view again.
        player.getBackButton().performClick();
        assertNull(main.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID));

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // Jobs.tap waits one second first, so the list's repeat-tap guard lets this second tap
        // through.
        Jobs.tap(Jobs.row(funny.binding.recyclerView, 4)); // "沙漠里的海市蜃楼", its segments on a CDN
        VideoPlayerDialog cdn = ShadowDialog.getLatestDialog().findViewById(R.id.video_player);
        Backend.waitFor(() -> AppUtils.getTempM3u8Path().equals(ReflectionHelpers.getField(cdn, "mUrl")));
        playlist = new String(Files.readAllBytes(new File(AppUtils.getTempM3u8Path()).toPath()), "UTF-8");
        // A segment that already has a full CDN address stays as it is, without the line prefix.
        assertTrue(playlist.contains(",\nhttps://cdn.example.com/v33/seg12.ts\n"));
    }

    @Test
    public void videoDialogTellsOfAPlaylistItCannotFetch() throws Exception {
        HomeFunnyFragment funny = Jobs.tab(Jobs.main().homeFragment, "猎奇");
        Backend.seed("posts", "[]"); // the posts are taken down once listed: the video's playlist answers 404, also on retry
        // Fills nothing, taps row 1 and waits until a new toast reads 播放失败.
        Jobs.tap(Jobs.row(funny.binding.recyclerView, 1), "播放失败");
        VideoPlayerDialog player = ShadowDialog.getLatestDialog().findViewById(R.id.video_player);
        // a host that cannot be reached
        player.getM3u8("http://127.0.0.1:1/video/v32/index.m3u8").test().awaitDone(10, TimeUnit.SECONDS).assertError(IOException.class);
    }

    @Test
    public void backClosesTheVideoDialogAndReleasesThePlayer() throws Exception {
        HomeFunnyFragment funny = Jobs.tab(Jobs.main().homeFragment, "猎奇");
        Jobs.row(funny.binding.recyclerView, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        VideoPlayerDialog player = dialog.findViewById(R.id.video_player);
        // The private mCurrentState is polled until the player reaches the preparing state, so
        // back is pressed while the player is active.
        Backend.waitFor(() -> (int) ReflectionHelpers.getField(player, "mCurrentState") == GSYVideoView.CURRENT_STATE_PREPAREING);

        dialog.onBackPressed();
        // Settling lets the dismissal and the player's release run on the main looper.
        Jobs.settle();
        assertFalse(dialog.isShowing());
        // CURRENT_STATE_NORMAL after closing shows the player was reset.
        assertEquals(GSYVideoView.CURRENT_STATE_NORMAL, (int) ReflectionHelpers.getField(player, "mCurrentState"));
    }
}
