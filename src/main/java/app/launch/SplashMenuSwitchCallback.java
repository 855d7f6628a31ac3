/*
 * Saves the server's menu switch flag under "MENU_SWITCH" in the shared preferences when the
 * response code is 200. Other codes leave the stored value as it was.
 */
package app.launch;

import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.MenuSwitchBean;
import com.miveza.cstore.ui.SplashActivity;

import app.http.callback.BaseJsonCallback;
import app.util.SpUtils;

/**
 * 作用：功能开关回调
 * 意义：请求成功后将 MenuSwitchBean.isOpen() 以 "MENU_SWITCH" 保存到 SharedPreferences。
 */
public class SplashMenuSwitchCallback extends BaseJsonCallback<BaseRes<MenuSwitchBean>> {

    /**
     * The activity argument is not kept.
     */
    public SplashMenuSwitchCallback(SplashActivity activity, String tag) {
        super(tag);
    }

    @Override
    public void onLvSuccess(BaseRes<MenuSwitchBean> res) {
        if (res.getCode() == 200) {
            SpUtils.getInstance().prefs.edit().putBoolean("MENU_SWITCH", res.getData().isOpen()).apply();
        }
    }
}
