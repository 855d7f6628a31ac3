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

    public LoginWithContextCallback(LoginModel model, String tag, Context context) {
        super(tag,context);
        this.model = model;
    }

    @Override
    public void onLvSuccess(BaseRes<UserInfo> response) {
        model.loginLive.setValue(response);
    }


}
