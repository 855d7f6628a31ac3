package app.video.dialog;

import com.miveza.cstore.view.CustomDialog;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.util.ToastUtils;

public class VideoPlayerStateListener extends d.o.a.f.b_2 {
    public final OrientationUtils orientationUtils;
    public final CustomDialog dialog;

    public VideoPlayerStateListener(VideoDialogHelper helper, OrientationUtils orientationUtils, CustomDialog dialog) {
        this.orientationUtils = orientationUtils;
        this.dialog = dialog;
    }

    @Override
    public void l(String str, Object... objArr) {
        ToastUtils.getInstance().showAlert("播放失败");
    }

    @Override
    public void i(String str, Object... objArr) {
    }

    @Override
    public void f(String str, Object... objArr) {
        orientationUtils.setEnable(true);
    }

    @Override
    public void o(String str, Object... objArr) {
    }

    @Override
    public void g(String str, Object... objArr) {
        dialog.dismiss();
    }

    @Override
    public void p(String str, Object... objArr) {
        OrientationUtils orientationUtils = this.orientationUtils;
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        d.o.a.c_2.d();
    }
}
