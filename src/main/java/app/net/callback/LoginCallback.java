package app.net.callback;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;

import app.http.callback.BaseJsonCallback;

/**
 * Hands a successful login response to the model's loginResult.
 */
public class LoginCallback extends BaseJsonCallback {


    public final LoginModel model;

    public LoginCallback(LoginModel model, String url) {
        super(url);
        this.model = model;
    }

    @Override
    public void onLvSuccess(Object response) {
        // Cast assumes the response is always a BaseRes.
        BaseRes res = (BaseRes) response;
        model.loginResult.setValue(res);
    }


}
