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
    public void onPlayError(String str, Object... objArr) {
        ToastUtils.getInstance().showAlert("播放失败");
    }

    @Override
    public void onStartPrepared(String str, Object... objArr) {
    }

    @Override
    public void onPrepared(String str, Object... objArr) {
        orientationUtils.setEnable(true);
    }

    @Override
    public void onEnterFullscreen(String str, Object... objArr) {
    }

    @Override
    public void onAutoComplete(String str, Object... objArr) {
        dialog.dismiss();
    }

    @Override
    public void onQuitFullscreen(String str, Object... objArr) {
        OrientationUtils orientationUtils = this.orientationUtils;
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }
}
