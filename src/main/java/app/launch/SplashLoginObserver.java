/*
 * Handles the login response on the splash screen. A 200 with data is passed to handleUserInfo;
 * anything else shows the server's message.
 */
package app.launch;

import androidx.lifecycle.Observer;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.ui.SplashActivity;

import app.util.SpUtils;
import app.util.ToastUtils;

/**
 * 作用：登录数据观察者
 * 意义：解析 BaseRes→UserInfo，调用 activity.handleUserInfo() 处理登录成功后的逻辑。
 *      失败时提示消息；如果 Code 不是 1002，清空 Token 和 UserInfo
 *      并调用 initDeviceAndLogin() 重新登录。
 * 关联页面：SplashActivity
 * 关联数据：UserInfo (com.androidx.lv.base.bean)
 */
public class SplashLoginObserver implements Observer {

    public final SplashActivity activity;

    public SplashLoginObserver(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onChanged(Object baseRes) {
        BaseRes<UserInfo> res = (BaseRes<UserInfo>) baseRes;
        if (res.getCode() == 200 && res.getData() != null) {
            activity.handleUserInfo(res.getData());
        } else {
            ToastUtils.getInstance().showAlert(res.getMsg());
            // Code 1002 only shows the message. Every other failure, including a 200 with null
            // data, empties the stored token, clears the saved user and starts device setup and
            // login again.
            if (res.getCode() != 1002) {
                SpUtils.getInstance().prefs.edit().putString("token", "").apply();
                SpUtils.getInstance().saveUserInfo(null);
                activity.initDeviceAndLogin();
            }
        }
    }
}
