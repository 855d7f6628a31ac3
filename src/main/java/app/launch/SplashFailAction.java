/*
 * RxJava action that, while the splash binding exists, closes the loading dialog and shows a
 * line-selection failure message; with a null binding it does nothing.
 */
package app.launch;

import com.miveza.cstore.ui.SplashActivity;

import app.util.ToastUtils;
import io.reactivex.functions.Action;

/**
 * 作用：选线失败 Action
 * 意义：关闭加载指示器并提示"選線失敗！"。
 */
public final class SplashFailAction implements Action {
    public final SplashActivity activity;
    public SplashFailAction(SplashActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        if (activity.binding != null) {
            activity.dismissLoadingDialog();
            ToastUtils.getInstance().showFailure("選線失敗！");
        }
    }
}
