/*
 * Video player view for community posts, built on GSYVideoPlayer's standard player, that adds a
 * remaining-time label, custom play and pause icons and a network speed label. setProgressAndTime
 * records the total duration and shows total minus current time, and onAutoCompletion then shows
 * the full duration. setViewShowState hides the countdown in fullscreen and whenever the bottom
 * controls are shown. Entering fullscreen copies the lock listener, the lock setting and the post
 * onto the new player instance. monitorNet samples device-wide received bytes every second on an
 * RxJava interval, and its subscription is disposed when the view leaves the window.
 */
package com.miveza.cstore.view;

import android.content.Context;
import android.net.TrafficStats;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.R;
import com.androidx.lv.base.bean.UserInfo;
import com.miveza.cstore.bean.PostsBean;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class CommunityPlayerView extends StandardGSYVideoPlayer {

    private ImageView coverView;
    private TextView playTimeView;
    private TextView netspeedView;

    /**
     * The last total duration passed to setProgressAndTime, kept so onAutoCompletion can show it.
     */
    private int totalTime;

    private UserInfo userInfo;

    private PostsBean posts;

    /**
     * Holds the net speed interval subscription; it is disposed and cleared in
     * onDetachedFromWindow.
     */
    private Disposable disposable;

    private long lastTimeStamp = 0;//上次更新时间戳
    private long lastTotalRxBytes = 0;   //上次更新的接受到的数据


    public CommunityPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CommunityPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_posts_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        coverView = findViewById(R.id.coverView);
        playTimeView = findViewById(R.id.playTime);
        netspeedView = findViewById(R.id.tv_netspeed);
        //初始化封面
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The center-cropped ImageView becomes the player's thumbnail cover.
        setThumbImageView(coverView);
    }

    public void setPostsBean(PostsBean posts, UserInfo userInfo) {
        this.userInfo = userInfo;
        this.posts = posts;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        //视频播放完成后显示时间完整
        playTimeView.setText(CommonUtil.stringForTime(totalTime));
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        this.totalTime = totalTime;
        // Shows the time left: a total of 90000 and a current time of 30000 display as
        // stringForTime(60000).
        playTimeView.setText(CommonUtil.stringForTime(totalTime - currentTime));
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
        if (mBottomContainer != null) {
            if (mBottomContainer.isShown()) {
                playTimeView.setVisibility(GONE);
            } else {
                playTimeView.setVisibility(VISIBLE);
            }
        }
        // Fullscreen always hides the countdown; otherwise it shows unless the controls are shown.
        if (isIfCurrentIsFullscreen()) {
            playTimeView.setVisibility(GONE);
        } else if (mBottomContainer == null || !mBottomContainer.isShown()) {
            playTimeView.setVisibility(VISIBLE);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            // The cast assumes the fullscreen player is a CommunityPlayerView; a null result is
            // returned unchanged.
            CommunityPlayerView sampleVideo = (CommunityPlayerView) gsyBaseVideoPlayer;
            sampleVideo.setLockClickListener(mLockClickListener);
            sampleVideo.setNeedLockFull(isNeedLockFull());
            sampleVideo.updateData(posts);
        }
        return gsyBaseVideoPlayer;
    }


    public void updateData(PostsBean postsBean) {
        posts = postsBean;
    }

    @Override
    public void updateStartImage() {
        // Only an ImageView start button is updated: it shows the pause icon while playing and the
        // play icon in every other state.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_video_pause);
            } else {
                imageView.setImageResource(R.drawable.ic_video_play);
            }
        }
    }

    private void monitorNet() {
        // Emits at once and then every 1000 ms; the mapping runs on the interval's computation
        // scheduler, and only the label update moves to the main thread.
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS).map(tick -> {
            String result = "";
            long totalRxBytes = getTotalRxBytes();
            // A zero reading, as returned when stats are unsupported, yields an empty string, so
            // the label shows only its prefix.
            if (0 != totalRxBytes) {
                long nowTimeStamp = System.currentTimeMillis();
                long diffTimeStamp = nowTimeStamp - lastTimeStamp;
                // Guards against dividing by zero when two samples share a timestamp.
                if (0 != diffTimeStamp) {
                    //毫秒转换
                    long speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / diffTimeStamp);
                    lastTimeStamp = nowTimeStamp;
                    lastTotalRxBytes = totalRxBytes;
                    // Above 1024 the value is divided by 1024 and shown with one decimal, so 2048
                    // formats as 2.0; otherwise the integer is shown as it is.
                    if (speed > 1024) {
                        result = new DecimalFormat("0.0").format(speed / (float) 1024) + " mb/s";
                    } else {
                        result = speed + " kb/s";
                    }
                }
            }
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> netspeedView.setText(String.format("缓冲中...+%s", s)),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public long getTotalRxBytes() {
        // Returns device-wide received bytes in units of 1024, or 0 when TrafficStats reports
        // UNSUPPORTED.
        return TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops the interval so it no longer writes to the label after detachment;
        // setting the field to null allows a fresh subscription.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
