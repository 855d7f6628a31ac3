/*
 * Abstract OkGo callback for the app's JSON requests. onStart adds JSON, device, time, signature,
 * token and user-agent headers and shows a loading dialog when a context was given.
 * convertResponse parses a 200 body into T and decrypts any encData; other statuses trigger a
 * token refresh, a forced login or a guest login, then throw the result as JSON. onError turns
 * that JSON back into a BaseRes, so onLvSuccess receives failures as well, and onFinish closes the
 * dialog.
 */
package app.http.callback;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.bean.event.LoginEvent;
import com.androidx.lv.base.http.BaseRes;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import app.dialog.BlockingLoadingDialog;
import app.http.ApiConfig;
import app.http.HttpManager;
import app.http.RequestParams;
import app.AppUtils;
import app.util.LogUtils;
import app.util.SpUtils;
import app.util.ToastUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonCallback<T> extends AbsCallback<T> implements SuccessListener<T>{

    public String tag;
    public Gson gson = new Gson();
    /**
     * Created only by the context constructor; onStart shows it and onFinish dismisses it.
     */
    public Dialog dialog;
    public Context context;
    public String url;

    /**
     * Without a context no loading dialog is created or shown, as in getInfo and travelerLogin.
     */
    public BaseJsonCallback(String taskTag){
        tag = taskTag;
        context = null;
    }

    public BaseJsonCallback(String taskTag, Context context){
        tag = taskTag;
        this.context = context;
        dialog = new BlockingLoadingDialog(this.context);
    }

    @Override
    public T convertResponse(Response response) throws IOException {
        // T is read from the subclass's generic superclass, so the callback must be a subclass
        // with a concrete argument such as new BaseJsonCallback<BaseRes<UserInfo>>(tag){};
        // otherwise plain BaseRes is used.
        Type type = getClass().getGenericSuperclass();
        type = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : BaseRes.class;

        if (AppUtils.isDebug)
            LogUtils.logLong("okgo--", url);

        if (response.code() == HttpURLConnection.HTTP_OK) {    // 请求成功
            // string() consumes the body, which can be read only once; the response is closed
            // after parsing.
            String result = response.body().string();

            if (AppUtils.isDebug)
                LogUtils.logLong("okgo--", "日志:" + result);

            BaseRes res = gson.fromJson(result, type);

            String encData = res.getEncData();
            if (!TextUtils.isEmpty(encData)){
                String decryAES = null;
                try {
                    // Characters 2 to 17 of the stored token, 16 characters, serve both as the AES
                    // key and as the CBC IV; the token is stored by travelerLogin or the 301
                    // refresh, and one shorter than 18 characters fails here.
                    String keyText = SpUtils.getInstance().prefs.getString("token","").substring(2, 18);
                    byte[] keyBytes = keyText.getBytes("UTF-8");
                    SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
                    //实例化
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(keyText.getBytes()));
                    byte[] encrypted = Base64.decode(encData, Base64.DEFAULT);
                    byte[] decrypted = cipher.doFinal(encrypted);
                    decryAES = new String(decrypted);
                }catch (Exception e) {
                    // Data that can't be decrypted fails the request instead of passing as a success without data
                    throw new IOException(e);
                }

                if (AppUtils.isDebug)
                    LogUtils.logLong("okgo--", "解密后:" + decryAES);

                // For T = BaseRes<UserInfo> this takes UserInfo, the type the decrypted JSON is
                // parsed into, so T must be a parameterized BaseRes here.
                type = ((ParameterizedType)type).getActualTypeArguments()[0];
                Object data = gson.fromJson(decryAES, type);
                res.setData(data);
            }


            response.close();

            return (T) res;
        } else {                                                // 请求失败
            String msg = "";
            // Non-200 bodies are still parsed as T so their code and message can be adjusted and
            // rethrown.
            String result = response.body().string();

            BaseRes res = gson.fromJson(result, type);
            if (response.code() == 301) {
                // A 301 carrying refresh-authorization stores it as the new token and refetches
                // the user profile; the original request still fails with a retry message.
                String refreshToken = response.header("refresh-authorization", "");
                if (!TextUtils.isEmpty(refreshToken)) {
                    SpUtils.getInstance().prefs.edit().putString("token", refreshToken).apply();
                    getInfo();
                }
                res.setMsg("請重試");
            }else if (response.code() == 302){
                // A 302 clears the saved user and opens the login screen; code 302 is written so
                // onLvSuccess callers can tell this case apart.
                SpUtils.getInstance().saveUserInfo(null);
                ARouter.getInstance().build("/app/LoginActivity")
                        .withInt("type",1).withInt("StationType",1).navigation();
                res.setCode(302);
                res.setMsg("請重新登錄");
            }else{
                // Body codes 1001 and 1003 start a guest login, whose token later requests will
                // send.
                if (res.getCode() == 1001 || res.getCode() == 1003){
                    travelerLogin();
                }
            }
            msg = new Gson().toJson(res);

            response.close();

            // The JSON message carries code and msg to onError, which parses it back; throwing
            // here is how OkGo routes the failure there.
            throw new IllegalStateException(msg);
        }
    }

    /**
     *   获取用户信息
     */
    public void getInfo(){
        // Fetches the profile after a token refresh; on code 200 it saves it and posts LoginEvent,
        // otherwise nothing happens.
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/user/base/info";
        // getInstance() resets the shared params, so an empty object is sent
        RequestParams.getInstance();
        JSONObject params = RequestParams.params;
        BaseJsonCallback<BaseRes<UserInfo>> callback = new BaseJsonCallback<BaseRes<UserInfo>>("userInfo") {
            @Override
            public void onLvSuccess(BaseRes<UserInfo> baseRes) {
                if (baseRes.getCode() == 200) {
                    SpUtils.getInstance().saveUserInfo(baseRes.getData());
                    EventBus.getDefault().post(new LoginEvent());
                }
            }
        };
        HttpManager.HttpManagerHolder.instance.postJson(url, params.toString(), callback);
    }

    /**
     *   游客登录
     */
    public void travelerLogin(){
        String inviteCode = BaseApp.inviteCode;
        // Without a network the guest login is skipped and only a toast is shown.
        if (!AppUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showAlert("网络异常...");
            return;
        }
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/user/traveler";
        JSONObject params = RequestParams.getInstance().buildDeviceParams(AppUtils.getDeviceId(),inviteCode);

        BaseJsonCallback<BaseRes<UserInfo>> callback = new BaseJsonCallback<BaseRes<UserInfo>>("travelerLogin") {
            @Override
            public void onLvSuccess(BaseRes<UserInfo> baseRes) {
                // Only a 200 with data stores the token used by onStart's aut header and for
                // decryption, the image domain and the user, then posts LoginEvent.
                if (baseRes.getCode() == 200) {
                    if (baseRes.getData() != null) {
                        String token = baseRes.getData().getToken();
                        SpUtils.getInstance().prefs.edit().putString("token", token).apply();
                        String domain = baseRes.getData().getImgDomain();
                        SpUtils.getInstance().prefs.edit().putString("domain", domain).apply();
                        SpUtils.getInstance().saveUserInfo(baseRes.getData());
                        EventBus.getDefault().post(new LoginEvent());
                    }
                }
            }
        };
        HttpManager.HttpManagerHolder.instance.postJson(url, params.toString(), callback);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {

        if (context != null){
            if (dialog != null) {
                dialog.show();
            }
        }

        url = request.getUrl();

        request.headers("Content-Type", "application/json");
        request.headers("Accept", "application/json");
        request.headers("deviceId", AppUtils.getDeviceId());

        String time = String.valueOf(System.currentTimeMillis());
        // The s header signs five digits of the timestamp sent as t: time 1234567890123 gives
        // signValue 45678.
        String signValue = time.substring(3,8);
        request.headers("t", time);
        try {
            // If signing throws, the stack trace is printed and the request goes out without s.
            request.headers("s", "" + AppUtils.getSign(signValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = SpUtils.getInstance().prefs.getString("token","");

        // aut is sent only once a token exists, e.g. after travelerLogin or a 301 refresh.
        if (!TextUtils.isEmpty(token)){
            request.headers("aut", token);
        }

        if (!TextUtils.isEmpty(AppUtils.userAgent)) {
            request.headers("User-Agent", AppUtils.userAgent);//网络请求加入自定义标识符
        }

        super.onStart(request);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        String msg = "";
        super.onError(response);
        BaseRes res = null;
        String exception;
        try {
            // The message is normally the JSON thrown by convertResponse; msg comes from its msg
            // field and code from its code field, after a leading byte-order mark is stripped for
            // the second parse.
            exception = response.getException().getMessage();
            try {
                if (!TextUtils.isEmpty(exception)) {
                    JSONObject errorJson;
                    try {
                        errorJson = new JSONObject(exception);
                        msg = errorJson.optString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                int code;
                if (TextUtils.isEmpty(exception)) {
                    code = 0;
                } else {
                    // 去掉开头的 BOM
                    String body = exception.startsWith("\ufeff") ? exception.substring(1) : exception;
                    JSONObject bodyJson = null;
                    try {
                        bodyJson = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    code = bodyJson.optInt("code");
                }
                res = new BaseRes<>(code, msg);
            } catch (Exception e) {
                // Reached when the message is not JSON: the raw text becomes msg and res stays
                // null.
                msg = exception;
            }
        } catch (Exception e) {

        }

        // Any unparsed failure, including a missing exception, becomes code 500 with the best
        // message found.
        if (res == null) {
            Log.e("okgo", msg);
            res = new BaseRes<>(500, msg);
        }
        // The cast is unchecked: the listener receives a BaseRes whatever T is.
        onLvSuccess((T) res);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        onLvSuccess(response.body());
    }

    @Override
    public void onFinish() {
        try {
            // If dismissing throws, the dialog reference is dropped so this callback does not
            // touch it again.
            if (context != null
                    && dialog != null  && dialog.isShowing()){
                dialog.dismiss();
            }
        }catch (Exception e){
            dialog = null;
        }

        super.onFinish();
    }

    public String getTag() {
        return tag;
    }

}
