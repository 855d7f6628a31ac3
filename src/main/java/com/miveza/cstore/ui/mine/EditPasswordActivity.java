/*
 * Changes the signed-in user's password. It checks the network and the two inputs, then posts the
 * new password as JSON to the update-password endpoint through a UserInfoCallback tagged
 * "editPassword" that holds the shared LoginModel. Results that reach loginModel.editPasswordLive
 * close the screen on code 200 or show the server message otherwise. onDestroy cancels pending
 * HTTP calls tagged "editPassword", so no callback arrives after the activity is gone.
 */
package com.miveza.cstore.ui.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.databinding.ActivityEditpasswordBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.R;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import app.http.ApiConfig;
import app.http.RequestParams;
import app.http.callback.BaseJsonCallback;
import app.net.callback.UserInfoCallback;
import app.util.ToastUtils;
import util.text.TextUtil;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class EditPasswordActivity extends BaseActivity<ActivityEditpasswordBinding>{

    public static final int defaultValue = 0;

    public LoginModel loginModel;

    @Override
    public int getLayoutId() {
        return com.android.kof1699405564724090604.R.layout.activity_editpassword;
    }

    @Override
    public void initView() {
        // The ViewModel is scoped to this activity, and it is the same instance that the request
        // callback receives.
        loginModel = new ViewModelProvider(this).get(LoginModel.class);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap is ignored before any validation runs.
                if (isFastClick()) return;
                if (!AppUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showAlert(AppUtils.getString(R.string.hit_no_net));
                    return;
                }
                if (TextUtils.isEmpty(getInputPassword())) {
                    ToastUtils.getInstance().showError("请输入新密码");
                    return;
                }
                // Both fields are trimmed before they are compared, so surrounding spaces never
                // cause a mismatch.
                if (!getInputPassword().equals(binding.confirmPasswordEdit.getText().toString().trim())) {
                    ToastUtils.getInstance().showError("密码不一致,请重新输入");
                    return;
                }
                // Checked only after the match check; "12345" entered twice fails here, since a
                // length of 5 is at most 5.
                if (getInputPassword().length() <= 5) {
                    ToastUtils.getInstance().showError("密码不能少于6位");
                    return;
                }
                //开始请求网络
                String password = getInputPassword();
                String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/user/update/password");
                // The password goes into the shared RequestParams singleton, and the body sent is
                // whatever its static params object holds after this put.
                RequestParams.getInstance().put("password", password);
                JSONObject json = RequestParams.params;
                BaseJsonCallback callback = new UserInfoCallback(loginModel, "editPassword", EditPasswordActivity.this);
                // The cache key joins the URL with the JSON body, and NO_CACHE means every submit
                // reaches the server.
                new PostRequest<>(url).tag(callback.getTag())
                        .cacheKey(TextUtil.newBuilderPair(url, "_").append(json.toString()).toString())
                        .upJson(json)
                        .cacheMode(CacheMode.NO_CACHE).execute(callback);
            }
        });
        // The LiveData is created only when the ViewModel has none, so an existing instance and
        // its value are kept.
        if (loginModel.editPasswordLive == null) {
            loginModel.editPasswordLive = new MutableLiveData<>();
        }
        // The observer is bound to this activity's lifecycle, so it stops receiving once the
        // activity is destroyed.
        loginModel.editPasswordLive.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseRes res = (BaseRes) o;
                if (res.getCode() == 200) {
                    finish();
                } else {
                    ToastUtils.getInstance().showError(res.getMsg());
                }
            }
        });
    }

    //Okgo相关生命周期管理
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 因为OKGO都是异步加载回调的可能导致内存泄露，
        // 所以当界面销毁的时候，把该界面相关的请求全部销毁，不让其进行回调
        OkHttpClient okHttpClient = AppUtils.getOkHttpClient();
        if (okHttpClient != null) {
            // Queued and running calls are checked separately, because the dispatcher keeps them
            // in separate lists.
            for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                if (("editPassword").equals(call.request().tag()))
                    call.cancel();
            }
            for (Call call : okHttpClient.dispatcher().runningCalls()) {
                if (("editPassword").equals(call.request().tag()))
                    call.cancel();
            }
        }
    }

    /**
     * Trimmed, so an input of only spaces counts as empty.
     */
    public String getInputPassword() {
        return binding.passwordEdit.getText().toString().trim();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .init();
    }

}
