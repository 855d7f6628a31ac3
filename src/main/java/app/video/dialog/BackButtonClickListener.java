/*
 * Handles the player's back button. It first returns the orientation helper to portrait when a
 * helper is present, then asks the video manager to leave window fullscreen for the activity.
 */
package app.video.dialog;

import android.app.Activity;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class BackButtonClickListener implements View.OnClickListener {
    public final OrientationUtils orientationUtils;
    public final Activity activity;

    public BackButtonClickListener(VideoDialogHelper helper, OrientationUtils orientationUtils, Activity activity) {
        this.orientationUtils = orientationUtils;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        boolean handled = com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(activity);
    }
}
