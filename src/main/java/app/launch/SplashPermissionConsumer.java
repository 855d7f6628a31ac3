/*
 * Acts on the permission request result. When granted and the network is available, it starts
 * copying assets to storage. When granted but offline, it shows the no-network alert. When denied,
 * it shows an error asking for the permission.
 */
package app.launch;

import com.miveza.cstore.ui.SplashActivity;
import com.just.agentweb.R;

import app.AppUtils;
import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * 作用：权限授予结果消费者
 * 意义：权限申请后回调，被拒绝则提示用户允许权限；
 *      已授予时检查网络可用性——有网则调用 copyAssetsToStorage()，
 *      无网则提示 hit_no_net 文案。
 */
public final class SplashPermissionConsumer implements Consumer {
    public final SplashActivity activity;
    public SplashPermissionConsumer(SplashActivity activity) { this.activity = activity; }
    @Override
    public final void accept(Object success) {
        if ((Boolean) success) {
            if (AppUtils.isNetworkAvailable()) {
                activity.copyAssetsToStorage();
            } else {
                ToastUtils.getInstance().showAlert(AppUtils.getString(R.string.hit_no_net));
            }
        } else {
            ToastUtils.getInstance().showError("請允許許可權，否則無法進入app");
        }
    }
}
