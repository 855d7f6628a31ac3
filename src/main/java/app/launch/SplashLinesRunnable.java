/*
 * Starts one thread per configured server line, taking the debug or the release line array. Each
 * LineCheckRunnable gets its line, that line's "/api/sys/live" probe URL and the full array.
 */
package app.launch;

import com.androidx.lv.base.R;
import com.miveza.cstore.ui.SplashActivity;

import java.util.concurrent.atomic.AtomicInteger;

import app.AppUtils;
import util.text.TextUtil;

/**
 * 作用：启动页线路检测任务
 * 意义：遍历线路列表，为每条线路启动一个 LineCheckRunnable 线程，
 *      共享同一个 failCount（AtomicInteger）计数器。
 */
public final class SplashLinesRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashLinesRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A fresh counter is made for each run, so failures from an earlier round never count
        // toward this round's RetryEvent.
        AtomicInteger failCount = new AtomicInteger();
        String[] lines;
        if (AppUtils.isDebug) {
            lines = AppUtils.getResources().getStringArray(R.array.choice_lines_debug);
        } else {
            lines = AppUtils.getResources().getStringArray(R.array.choice_lines);
        }
        // An empty array starts no threads, so neither a success nor a RetryEvent follows.
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            String url = TextUtil.concatStrings(line, "/api/sys/live");
            Thread checkThread = new Thread(new LineCheckRunnable(activity, url, line, failCount, lines));
            checkThread.start();
        }
    }
}
