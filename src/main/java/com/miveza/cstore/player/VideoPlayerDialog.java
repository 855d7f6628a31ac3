/*
 * GSY-based video player view that fetches an HLS playlist, rewrites it into a local file and
 * plays that file, while showing a download speed readout refreshed once a second. startPlay needs
 * a VideoBean first. getM3u8 then runs parseIndex on the io scheduler, and on completion the local
 * path from AppUtils.getTempM3u8Path goes to setUp and startPlayLogic. The speed timer starts in
 * init and is disposed when the view leaves its window. Fullscreen copies receive the bean, the
 * title and the net-speed setting from the original player.
 */
package com.miveza.cstore.player;

import android.content.Context;
import android.net.TrafficStats;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.bean.VideoBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.AppUtils;
import app.util.ToastUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import util.text.TextUtil;

public class VideoPlayerDialog extends StandardGSYVideoPlayer {
    /**
     * Decides only whether tv_netspeed is visible; the speed timer runs either way. cloneParams
     * copies it to fullscreen copies.
     */
    private boolean showNetSpeed = true;
    private TextView tv_netspeed;
    /**
     * Received total in KB and its time in ms from the previous tick of the speed timer; both
     * start at zero.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    private Disposable disposable;
    public ImageView mCoverImage;
    private TextView tv_title;
    private VideoBean videoBean;
    private ImageView iv_collect;
    private ImageView iv_next;
    private ImageView iv_previous;
    private LinearLayout loading;
    private ImageView start;
    private boolean clickLimit = true; //是否限制点击速度
    private long lastClickTime;

    /**
     * Retries left after a non-200 playlist response. getM3u8 resets it to 2 on each subscription,
     * so one load makes at most three requests.
     */
    private int retryTimes;

    public VideoPlayerDialog(Context context) {
        super(context);
    }

    public VideoPlayerDialog(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player_dialog_layout;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.player_btn_amplification;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.player_btn_zoom_out;
    }

    @Override
    public void init(final Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        // The cover layout is shown for state -1, normal or error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        tv_netspeed = findViewById(R.id.tv_netspeed);
        tv_title = findViewById(com.just.agentweb.R.id.tv_title);
        iv_collect = findViewById(R.id.iv_collect);
        loading = findViewById(com.just.agentweb.R.id.loading);
        start = findViewById(com.just.agentweb.R.id.start);
        // Ticks every 1000 ms from the start, on RxJava's computation scheduler by default. The
        // speed string is computed there, and only the TextView update runs on the main thread.
        // The string is empty when traffic stats are unsupported or two samples share a timestamp.
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long tick) throws Exception {
                        long thisTotalRxBytes = getTotalRxBytes();
                        if (0 == thisTotalRxBytes) {
                            return "";
                        }
                        long thisTimeStamp = System.currentTimeMillis();
                        long diffTime = thisTimeStamp - lastTimeStamp;
                        if (0 == diffTime) {
                            return "";
                        }
                        long diffTotalRxBytes = thisTotalRxBytes - lastTotalRxBytes;
                        // KB received times 1000, divided by elapsed ms, gives KB per second. For
                        // example, 512 KB in 500 ms gives 1024, shown as "1024 kb/s"; 2048 KB in
                        // 1000 ms gives 2048, which is over 1024 and is shown as "2.0 mb/s".
                        long netSpeedKb = diffTotalRxBytes * 1000 / diffTime;  //每秒速度
                        // The sample is stored only after both early returns are passed, so a zero
                        // reading or a zero time gap keeps the previous sample.
                        lastTimeStamp = thisTimeStamp;
                        lastTotalRxBytes = thisTotalRxBytes;
                        if (netSpeedKb > 1024) {
                            float mNetSpeedMb = netSpeedKb / 1024F;
                            java.text.DecimalFormat df = new java.text.DecimalFormat("0.0");
                            return TextUtil.concatStrings(df.format(mNetSpeedMb), " mb/s");
                        } else {
                            return String.valueOf(netSpeedKb) + " kb/s";
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String netSpeedValue) throws Exception {
                                   tv_netspeed.setText("缓冲中 " + netSpeedValue);
                               }
                           });
    }

    /**
     * 设置网速显示
     */
    public void setShowNetSpeed(Boolean showNetSpeed) {
        // Stores the flag and applies it at once through offNetSpeed.
        this.showNetSpeed = showNetSpeed;
        offNetSpeed();
    }

    public void showCollect(boolean show) {
        if (show)
            iv_collect.setVisibility(VISIBLE);
        else
            iv_collect.setVisibility(GONE);
    }

    /**
     * 显示圈圈
     */
    public void showLoading(final boolean loading) {
        // Showing the spinner hides the start button; hiding the spinner leaves the start button
        // as it is.
        if (loading) {
            this.loading.setVisibility(VISIBLE);
            start.setVisibility(INVISIBLE);
        } else {
            this.loading.setVisibility(GONE);
        }
    }

    public void initTitle() {
        // Does nothing until setVideoBean has been called; a null title is concatenated as the
        // text "null".
        if (videoBean != null) {
            tv_title.setText("" + videoBean.getTitle());
        }
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public void offNetSpeed() {
        if (showNetSpeed) {
            tv_netspeed.setVisibility(VISIBLE);
        } else {
            tv_netspeed.setVisibility(GONE);
        }
    }

    public long getTotalRxBytes() {
        // TrafficStats gives the bytes the device has received since boot, or UNSUPPORTED, which
        // maps to 0; the speed timer treats 0 as no reading. Dividing by 1024 gives KB.
        return TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getTotalRxBytes() / 1024;//转为KB
    }

    public Completable getM3u8(final String videoPath) {
        CompletableOnSubscribe completableOnSubscribe = new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter completableEmitter) throws IOException {
                // Reset per subscription, so each load gets its own two retries.
                retryTimes = 2;
                // The base is everything before the last slash. A path with no slash makes
                // substring throw, and Completable.create passes that to onError.
                String basePath = videoPath.substring(0, videoPath.lastIndexOf("/"));
                parseIndex(videoPath, basePath, completableEmitter);
            }
        };
        return Completable.create(completableOnSubscribe);
    }

    public void startPlay() {
        // setVideoBean must be called first, because videoBean is read without a null check. An
        // empty or null play path starts nothing.
        String videoPath = videoBean.getPlayPath();
        if (!TextUtils.isEmpty(videoPath)) {
            getM3u8(videoPath).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() {
                            // Plays the rewritten local playlist rather than the remote one, with
                            // caching off and an empty title.
                            setUp(AppUtils.getTempM3u8Path(), false, "");
                            startPlayLogic();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // The playlist could not be fetched or written: told as a failed play.
                            ToastUtils.getInstance().showAlert("播放失败");
                        }
                    });
        }
    }

    public void parseIndex(String videoPath, String basePath, CompletableEmitter completableEmitter) throws IOException {
        URL url = new URL(videoPath);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setConnectTimeout(5 * 1000);
        con.setReadTimeout(5 * 1000);
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            // Only a 200 response is parsed; any other code goes to the retry branch.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String line;
                // Makes sure a kdbc folder exists in the app cache directory. Any old temp
                // playlist is deleted, and the new one is written with append off.
                File fileDir = new File(AppUtils.getCacheDir(), "kdbc");
                if (!fileDir.exists() || !fileDir.isDirectory()) {
                    fileDir.mkdir();
                }
                File file = new File(AppUtils.getTempM3u8Path());
                if (file.exists()) {
                    file.delete();
                }
                writer = new BufferedWriter(new FileWriter(file, false));
                // Tag lines pass through unchanged, except key lines. For a play path ending in
                // /v/index.m3u8 the base ends in /v, so a segment line seg1.ts is written as that
                // base plus /seg1.ts.
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("#")) {
                        // The whole key line is replaced with METHOD=AES-128 and the URI from
                        // AppUtils.getKeyUri, so any other attributes on it are dropped.
                        if (line.startsWith("#EXT-X-KEY")) {
                            line = "#EXT-X-KEY:METHOD=AES-128,URI=\"" + AppUtils.getKeyUri() + "\"";
                        }
                        writer.write(line);
                        writer.newLine();
                    } else {
                        // A relative segment is given the base prefix; blank lines and absolute
                        // URLs are written as they are.
                        writer.write(line.trim().isEmpty() || line.startsWith("http://") || line.startsWith("https://") ? line : basePath + "/" + line);
                        writer.newLine();
                    }
                }
                writer.flush();
                writer.close();
                reader.close();
                // Completion is signalled only after the whole playlist is written and both
                // streams are closed.
                completableEmitter.onComplete();
            } else {
                // Once retries run out, the subscriber gets the failure.
                if (retryTimes != 0) {
                    retryTimes--;
                    // Each retry opens a new connection at once, with no delay; this call's
                    // finally still disconnects the first connection.
                    parseIndex(videoPath, basePath, completableEmitter);
                } else {
                    completableEmitter.onError(new IOException("HTTP " + con.getResponseCode()));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            completableEmitter.onError(e);
        } finally {
            // Releases the connection, and after a failure the playlist streams as well.
            con.disconnect();
            try {
                if (writer != null) writer.close();
                if (reader != null) reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the speed timer so it no longer touches tv_netspeed after detach. Nulling the
        // field makes a second detach a no-op.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a separate fullscreen player. It is cast to this class, then given
        // the same bean, its title and the net-speed visibility copied over in cloneParams.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            VideoPlayerDialog videoPlayer = (VideoPlayerDialog) gsyBaseVideoPlayer;
            videoPlayer.setVideoBean(getVideoBean());
            videoPlayer.initTitle();
            videoPlayer.offNetSpeed();
        }
        return gsyBaseVideoPlayer;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    /**
     * Same throttle as the ad dialog: it returns true to ignore a click within 1000 ms of the last
     * accepted one.
     */
    public boolean isOnClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > 1000) {
            lastClickTime = time;
        }
        if (clickLimit) {
            return timeD <= 1000;
        }
        return !(timeD >= 0);
    }

    @Override
    public void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Clears the library's change-position flag before its own move handling; the fullscreen
        // path below does the same.
        mChangePosition = false;
        super.touchSurfaceMove(deltaX, deltaY, y);
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = false;
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Shows the pause icon only while playing; every other state, error included, shows
            // the play icon.
            if (mCurrentState == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.player_btn_video_pause);
            } else if (mCurrentState == GSYVideoPlayer.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.player_btn_video_play);
            } else {
                imageView.setImageResource(R.drawable.player_btn_video_play);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            // Progress is a 0–100 percentage, so 25 on a 200,000 ms video gives 50,000 ms. The
            // product is int arithmetic and is exact only while progress times duration fits in an
            // int.
            int time = progress * getDuration() / 100;
            mCurrentTimeTextView.setText(AppUtils.formatTime(time));
        }
    }

    public int getProgress() {
        return mProgressBar.getProgress();
    }

    /**
     * Pauses playback, then hides both control bars.
     */
    public void onPlayerPause() {
        onVideoPause();
        mTopContainer.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
    }

    @Override
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        // Always passes false, whatever the caller asks for.
        super.setNeedShowWifiTip(false);
    }

    /**
     * Both players must be VideoPlayerDialog, or the casts throw ClassCastException. showNetSpeed
     * is copied before the library copies its own state.
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        ((VideoPlayerDialog) to).showNetSpeed = ((VideoPlayerDialog) from).showNetSpeed;
        super.cloneParams(from, to);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
    }
}
