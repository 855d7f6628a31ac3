package app.net.callback;

import android.content.Context;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;

import app.http.callback.BaseJsonCallback;

/**
 * Publishes a successful response to the model's editPasswordLive, with a Context passed to the base
 * callback.
 */
public class UserInfoCallback extends BaseJsonCallback {


    public final LoginModel model;

    public UserInfoCallback(LoginModel model, String tag, Context context) {
        super(tag, context);
        this.model = model;
    }

    @Override
    public void onLvSuccess(Object response) {
        // Cast assumes the response is always a BaseRes.
        BaseRes res = (BaseRes) response;
        model.editPasswordLive.setValue(res);
    }


}
