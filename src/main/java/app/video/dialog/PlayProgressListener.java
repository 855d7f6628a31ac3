/*
 * Progress listener registered on the preview player; it keeps the dialog helper and the video
 * being played.
 */
package app.video.dialog;

import com.miveza.cstore.bean.VideoBean;

public class PlayProgressListener implements com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener {
    public final VideoDialogHelper helper;
    public final VideoBean videoBean;

    public PlayProgressListener(VideoDialogHelper helper, VideoBean videoBean) {
        this.helper = helper;
        this.videoBean = videoBean;
    }

}
