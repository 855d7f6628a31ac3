/*
 * Lock-click listener for the preview player; it keeps the orientation helper passed in by the
 * dialog helper.
 */
package app.video.dialog;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class LockClickListener implements com.shuyu.gsyvideoplayer.listener.LockClickListener {
    public final OrientationUtils orientationUtils;

    public LockClickListener(VideoDialogHelper helper, OrientationUtils orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

}
