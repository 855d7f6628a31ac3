/*
 * RxJava error consumer for the splash screen. It ignores the error itself and only closes the
 * loading dialog while the binding exists.
 */
package app.launch;

import com.miveza.cstore.ui.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * 作用：启动页错误消费者
 * 意义：出错时关闭加载指示器。
 */
public final class SplashErrorConsumer implements Consumer {
    public final SplashActivity activity;
    public SplashErrorConsumer(SplashActivity activity) { this.activity = activity; }
    @Override
    public final void accept(Object err) {
        if (activity.binding != null) activity.dismissLoadingDialog();
    }
}
