/*
 * Reacts to playback events of the preview player. A play error shows a toast, and preparation
 * enables rotation. Finishing playback closes the dialog, and leaving fullscreen returns to
 * portrait and releases the library's videos.
 */
package app.video.dialog;

import com.miveza.cstore.view.CustomDialog;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.util.ToastUtils;

public class VideoPlayerStateListener extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {
    public final OrientationUtils orientationUtils;
    public final CustomDialog dialog;

    public VideoPlayerStateListener(VideoDialogHelper helper, OrientationUtils orientationUtils, CustomDialog dialog) {
        this.orientationUtils = orientationUtils;
        this.dialog = dialog;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.getInstance().showAlert("播放失败");
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Rotation is allowed only from this point, because the dialog helper disables it when the
        // dialog is created.
        orientationUtils.setEnable(true);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        dialog.dismiss();
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Releases every video the library manages, not only this player.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }
}
