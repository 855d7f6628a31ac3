/*
 * Account login page: it validates the account and password, posts them as JSON to the
 * account-login endpoint through a LoginWithContextCallback tagged "login", and watches
 * loginModel.loginLive for results. On code 200 it stores a non-empty token in preferences and
 * finishes the host activity; otherwise it shows the server message. onDestroy cancels queued or
 * running HTTP calls tagged "login".
 */
package com.miveza.cstore.ui.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.databinding.FragmentLoginBinding;
import com.just.agentweb.R;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import app.http.ApiConfig;
import app.http.RequestParams;
import app.http.callback.BaseJsonCallback;
import app.net.callback.LoginWithContextCallback;
import app.util.SpUtils;
import app.util.ToastUtils;
import util.text.TextUtil;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

//登录fragment
public class LoginFragment extends LazyFragment<FragmentLoginBinding> {

    public static final int defaultValue = 0;
    public LoginModel loginModel;

    @Override
    public int getLayoutId() {
        return com.android.kof1699405564724090604.R.layout.fragment_login;
    }


    @Override
    public void initView() {
        // Scoped to this fragment rather than to its activity, so the model and its LiveData
        // belong to this page.
        loginModel = new ViewModelProvider(this).get(LoginModel.class);
        //登录
        binding.commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                if (!AppUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showAlert(AppUtils.getString(R.string.hit_no_net));
                    return;
                }
                // The checks run in order: account present, password present, and password at
                // least 6 characters, so a 5-character password is rejected at the third.
                if (TextUtils.isEmpty(binding.accountInput.getText().toString().trim())) {
                    ToastUtils.getInstance().showError("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(LoginFragment.this.getPassword())) {
                    ToastUtils.getInstance().showError("请输入密码");
                    return;
                }
                if (LoginFragment.this.getPassword().length() <= 5) {
                    ToastUtils.getInstance().showError("密码不能少于6位");
                    return;
                }
                String account = binding.accountInput.getText().toString().trim();
                String password = LoginFragment.this.getPassword();
                String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/user/account/login");
                RequestParams params = RequestParams.getInstance();
                // Both fields go into the shared RequestParams singleton, and its static params
                // object is sent as the body.
                params.put("account", account);
                params.put("password", password);
                JSONObject json = RequestParams.params;
                // The callback receives the host activity, not the fragment.
                BaseJsonCallback callback = new LoginWithContextCallback(loginModel, "login", LoginFragment.this.getActivity());
                // The cache key joins the URL with the JSON body; NO_CACHE still sends every
                // attempt to the network.
                new PostRequest<>(url).tag(callback.getTag())
                        .cacheKey(TextUtil.newBuilderPair(url, "_").append(json.toString()).toString())
                        .upJson(json)
                        .cacheMode(CacheMode.NO_CACHE).execute(callback);
            }
        });
        //监听登录结果的LiveData
        if (loginModel.loginLive == null) {
            loginModel.loginLive = new MutableLiveData<>();
        }
        loginModel.loginLive.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseRes res = (BaseRes) o;
                // On success, res.getData() is cast to UserInfo, so the response must carry that
                // type.
                if (res.getCode() == 200) {
                    //登录成功:保存token，关闭当前页面
                    if (!TextUtils.isEmpty(((UserInfo) res.getData()).getToken())) {
                        String token = ((UserInfo) res.getData()).getToken();
                        // apply() writes the preference asynchronously, so finishing right
                        // afterwards does not wait for the disk.
                        SpUtils.getInstance().prefs.edit().putString("token", token).apply();
                    }
                    // Closes the host activity, which dismisses both the login and the register
                    // pages together.
                    getActivity().finish();
                } else {
                    ToastUtils.getInstance().showError(res.getMsg());
                }
            }
        });
    }

    public String getPassword() {
        return binding.passwordInput.getText().toString().trim();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 因为OKGO都是异步加载回调的可能导致内存泄露，
        // 所以当界面销毁的时候，把该界面相关的请求全部销毁，不让其进行回调
        OkHttpClient okHttpClient = AppUtils.getOkHttpClient();
        if (okHttpClient != null) {
            // Queued and running calls are scanned separately, because the dispatcher keeps them
            // in separate lists.
            for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                if (("login").equals(call.request().tag()))
                    call.cancel();
            }
            for (Call call : okHttpClient.dispatcher().runningCalls()) {
                if (("login").equals(call.request().tag()))
                    call.cancel();
            }
        }
    }

}
