package app.net.callback;

import android.content.Context;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;

import app.http.callback.BaseJsonCallback;

/**
 * Same as LoginCallback, but passes a Context to the base callback and publishes to loginLive.
 */
public class LoginWithContextCallback extends BaseJsonCallback<BaseRes<UserInfo>> {


    public final LoginModel model;

    public LoginWithContextCallback(LoginModel model, String url, Context context) {
        super(url,context);
        this.model = model;
    }

    @Override
    public void onLvSuccess(BaseRes<UserInfo> response) {
        // Cast assumes the response is always a BaseRes.
        BaseRes res = (BaseRes) response;
        model.loginLive.setValue(res);
    }


}
