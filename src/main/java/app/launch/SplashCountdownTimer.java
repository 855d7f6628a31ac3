/*
 * Counts down the splash skip label, showing the whole seconds left on each tick and enabling
 * skipping when time runs out.
 */
package app.launch;

import android.os.CountDownTimer;

import com.miveza.cstore.ui.SplashActivity;

/**
 * 作用：启动页跳过倒计时
 * 意义：每次 tick 将 skipButton 文字更新为剩余秒数；
 *      结束后显示"跳過"、允许点击，并将 loadFinished 置为 true 以允许跳过。
 * 持有成员：activity（引用 SplashActivity 以访问 binding）
 */
public class SplashCountdownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.binding.tvTime.setText("跳過");
        activity.binding.tvTime.setClickable(true);
        // SkipClickListener checks this flag, and its clicks do nothing until it is set.
        activity.loadFinished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left reads "4s".
        activity.binding.tvTime.setText((millisUntilFinished / 1000) + "s");
    }
}
