/*
 * On dismiss, casts the host to a reminder dismiss listener and goes through its owner's activity
 * to the home fragment, which is asked to load bullet ads.
 */
package app.video.dialog;

import android.content.DialogInterface;

import app.launch.ReminderDismissListener;

public class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final VideoDialogHelper.PlayerHost playerHost;

    public PlayerDismissListener(VideoDialogHelper helper, VideoDialogHelper.PlayerHost playerHost) {
        this.playerHost = playerHost;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((ReminderDismissListener) playerHost).owner.activity.homeFragment.loadBulletAds();
    }
}
