/*
 * Bridges the base JSON callback to a LoginModel: the tag goes to the base class, and only the
 * success path is overridden, so the model receives the full typed response envelope.
 */
package app.net.callback;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;

import app.http.callback.BaseJsonCallback;

/**
 * Hands a successful login response to the model's loginLiveData.
 */
public class LoginCallback extends BaseJsonCallback<BaseRes<UserInfo>> {


    public final LoginModel model;

    public LoginCallback(LoginModel model, String tag) {
        super(tag);
        this.model = model;
    }

    @Override
    public void onLvSuccess(BaseRes<UserInfo> response) {
        model.loginLiveData.setValue(response);
    }


}
