/*
 * Switches the dialog's player to window fullscreen. The orientation helper first handles the
 * click, then the player opens fullscreen over the activity with both boolean options on.
 */
package app.video.dialog;

import android.app.Activity;
import android.view.View;

import com.miveza.cstore.player.VideoPlayerDialog;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class FullscreenClickListener implements View.OnClickListener {
    public final OrientationUtils orientationUtils;
    public final VideoPlayerDialog player;
    public final Activity activity;

    public FullscreenClickListener(VideoDialogHelper helper, OrientationUtils orientationUtils, VideoPlayerDialog videoPlayerDialog, Activity activity) {
        this.orientationUtils = orientationUtils;
        this.player = videoPlayerDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // orientationUtils must be non-null here; there is no check as in the back-button
        // listener.
        orientationUtils.resolveByClick();
        player.startWindowFullscreen(activity, true, true);
    }
}
