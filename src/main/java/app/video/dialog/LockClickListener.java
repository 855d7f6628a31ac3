package app.video.dialog;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class LockClickListener implements d.o.a.f.g_2 {
    public final OrientationUtils orientationUtils;

    public LockClickListener(VideoDialogHelper helper, OrientationUtils orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

}
