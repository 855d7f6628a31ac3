/*
 * Lets the splash skip control open MainActivity through ARouter's "/app/MainActivity" path, then
 * finishes the splash screen.
 */
package app.launch;

import android.view.View;

import com.miveza.cstore.ui.SplashActivity;

/**
 * 作用：跳过按钮点击监听器
 * 意义：倒计时结束（loadFinished=true）后点击生效，路由到 MainActivity 并关闭启动页。
 * 持有成员：activity（引用以访问 finish() 和 loadFinished）
 */
public class SkipClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before the countdown sets loadFinished are ignored.
        if (!activity.loadFinished) return;
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/MainActivity").navigation();
        activity.finish();
    }
}
