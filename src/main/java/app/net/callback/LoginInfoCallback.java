/*
 * Raw-typed callback that passes the tag and Context to the base class and, on success only,
 * republishes the response through the given LoginModel.
 */
package app.net.callback;

import android.content.Context;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;

import app.http.callback.BaseJsonCallback;

/**
 * Publishes a successful response to the model's registerResult.
 */
public class LoginInfoCallback extends BaseJsonCallback {


    public final LoginModel model;

    public LoginInfoCallback(LoginModel model, String tag, Context context) {
        super(tag, context);
        this.model = model;
    }

    @Override
    public void onLvSuccess(Object response) {
        // The base class has no type argument, so the response arrives as Object and is cast here;
        // a value that is not a BaseRes throws ClassCastException.
        BaseRes res = (BaseRes) response;
        model.registerResult.setValue(res);
    }


}
