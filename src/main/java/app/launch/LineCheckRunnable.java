/*
 * Probes one candidate server line with a blocking GET on the calling thread and acts on the
 * status code. Several instances run at once, sharing the same activity and the same failure
 * counter. The first one to see 200 while the activity is still waiting sets the base URL and
 * starts device setup and login. A RetryEvent is posted only once every line has failed.
 */
package app.launch;

import com.miveza.cstore.ui.SplashActivity;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;

import app.AppUtils;
import app.event.RetryEvent;
import app.http.ApiConfig;
import app.util.LogUtils;
import org.greenrobot.eventbus.EventBus;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 作用：线路可用性检测任务
 * 意义：向指定线路 URL 发起同步 HTTP 请求，根据响应状态码判断线路健康度：
 *      - 200：线路可用，首个成功的线路设置为 BaseUrl，执行 initDeviceAndLogin
 *      - 其他：线路不可用，failCount++，如果所有线路都失败则发射 RetryEvent
 *      多个 LineCheckRunnable 并发运行，共享同一个 failCount。
 * 创建位置：SplashLinesRunnable.run()
 */
public final class LineCheckRunnable implements Runnable {

    public final SplashActivity activity;
    public final String url;
    public final String line;
    public final AtomicInteger failCount;
    public final String[] lines;

    public LineCheckRunnable(SplashActivity activity, String url, String line,
                              AtomicInteger failCount, String[] lines) {
        this.activity = activity;
        this.url = url;
        this.line = line;
        this.failCount = failCount;
        this.lines = lines;
    }

    @Override
    public final void run() {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", AppUtils.userAgent)
                .build();
        // Stays 0 when the request throws, so a network error counts as a failed line, just like
        // any non-200 status.
        int code = 0;
        try {
            Response response = AppUtils.getOkHttpClient().newCall(request).execute();
            code = response.code();
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (HttpURLConnection.HTTP_OK == code) {
            // One check at a time, so only the first line that answers is taken
            synchronized (activity) {
                if (activity.waitingForLine) {
                    activity.waitingForLine = false;
                    ApiConfig.ApiConfigHolder.instance.setBaseUrl(line);
                    LogUtils.logLong("log333", "success lines[i]==" + line);
                    activity.initDeviceAndLogin();
                    activity.dismissLoadingDialog();
                }
            }
            return;
        }
        int failed = failCount.incrementAndGet();
        LogUtils.logLong("log333", "failNum==" + failed + "====" + line);
        // The counter reaches the array length only when no line succeeded. With three lines and
        // one success it stops at 2, so no retry is posted.
        if (failed == lines.length) {
            LogUtils.logLong("log333", "RetryEvent");
            EventBus.getDefault().post(new RetryEvent());
        }
    }
}
