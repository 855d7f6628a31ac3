/*
 * Builds and runs a full-screen preview dialog that plays one video. A single shared instance
 * keeps the views and flags of the current dialog, and each showPlayDialog call replaces them. The
 * call inflates the dialog, sizes the player area and sets the play path. It then starts playback
 * and wires the player's callbacks and buttons to the small listener classes in this package.
 * Closing by icon, back key or outside touch releases the player.
 */
package app.video.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.bean.VideoBean;
import com.miveza.cstore.player.VideoPlayerDialog;
import com.miveza.cstore.view.CustomDialog;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.util.SpUtils;

public class VideoDialogHelper {

    /**
     * Debounce timestamp read and written by the download click listener.
     */
    public long lastClickTime;
    public static VideoDialogHelper instance;
    public VideoPlayerDialog player;
    public TextView timeText;
    public RelativeLayout adContainer;
    public boolean playerStarted = false;
    public boolean fullscreenLocked;
    public View adJumpView;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static VideoDialogHelper getInstance() {
        if (instance == null) {
            instance = new VideoDialogHelper();
        }
        return instance;
    }

    public void showPlayDialog(Activity context, VideoBean videoBean, String title) {
        CustomDialog previewDialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.dialog_play_preview, false);
        previewDialog.setCanceledOnTouchOutside(true);
        previewDialog.setCancelable(true);
        // Back or a touch outside closes the dialog: the player is released as by the close icon
        previewDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                player.release();
            }
        });
        // The dialog is shown and stretched to the full screen only while the activity is not
        // finishing. The lines after this block run either way, so views are still looked up on a
        // finishing activity.
        if (!context.isFinishing()) {
            previewDialog.show();
            Window window = previewDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        playerStarted = false;
        player = previewDialog.findViewById(R.id.video_player);
        RelativeLayout playContainer = previewDialog.findViewById(R.id.rl_play);
        // 16:9 player area across the screen width
        ViewGroup.LayoutParams layoutParams = playContainer.getLayoutParams();
        // Example: a screen 1080 px wide gives 1080*9 = 9720, and 9720/16 = 607 px, because
        // integer division drops the .5.
        layoutParams.height = app.AppUtils.getScreenWidth() * 9 / 16;
        playContainer.setLayoutParams(layoutParams);
        videoBean.setTitle(title);
        // Joins the stored videoDomain preference and the video's URL with a slash to form the
        // play path.
        videoBean.setPlayPath(SpUtils.getInstance().prefs.getString("videoDomain", "") + "/" + videoBean.getVideoUrl());
        adJumpView = previewDialog.findViewById(R.id.view_ad_jump);
        adContainer = previewDialog.findViewById(R.id.rl_gif_ad);
        timeText = previewDialog.findViewById(R.id.tv_time);
        ImageView adImage = previewDialog.findViewById(R.id.iv_gif_ad);
        // Setting a listener makes the ad container clickable, so taps on it are consumed and have
        // no effect.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The bean must already carry its title and play path when playback starts.
        player.setVideoBean(videoBean);
        player.startPlay();
        fullscreenLocked = false;
        OrientationUtils orientationUtils = new OrientationUtils(context, player);
        // Rotation stays off until the state listener enables it once the video is prepared.
        orientationUtils.setEnable(false);
        // The builder applies these options and listeners to the existing player view passed to
        // build.
        new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setVideoAllCallBack(new VideoPlayerStateListener(this, orientationUtils, previewDialog))
                .setLockClickListener(new LockClickListener(this, orientationUtils))
                .setGSYVideoProgressListener(new PlayProgressListener(this, videoBean))
                .build(player);
        player.getBackButton().setOnClickListener(new BackButtonClickListener(this, orientationUtils, context));
        player.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this, orientationUtils, player, context));
        ((TextView) previewDialog.findViewById(R.id.tv_video_title)).setText("" + videoBean.getTitle());
        // The close icon releases the player before dismissing, the same release the cancel
        // listener performs.
        previewDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.release();
                previewDialog.dismiss();
            }
        });
    }

    /**
     * Marker type with no members; the dismiss listener casts it to a concrete host.
     */
    public interface PlayerHost {
    }
}
