package app.net.callback;

import android.content.Context;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;

import app.http.callback.BaseJsonCallback;

/**
 * Same as LoginCallback, but passes a Context to the base callback.
 */
public class LoginWithContextCallback extends BaseJsonCallback {


    public final LoginModel model;

    public LoginWithContextCallback(LoginModel model, String url, Context context) {
        super(url,context);
        this.model = model;
    }

    @Override
    public void onLvSuccess(Object response) {
        // Cast assumes the response is always a BaseRes.
        BaseRes res = (BaseRes) response;
        model.loginResult.setValue(res);
    }


}
