package app.video.dialog;

import com.miveza.cstore.bean.VideoBean;

public class PlayProgressListener implements d.o.a.f.d_2 {
    public final VideoDialogHelper helper;
    public final VideoBean videoBean;

    public PlayProgressListener(VideoDialogHelper helper, VideoBean videoBean) {
        this.helper = helper;
        this.videoBean = videoBean;
    }

}
