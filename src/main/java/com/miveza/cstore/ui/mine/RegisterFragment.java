/*
 * Lets a user create an account. Tapping loginView checks the network and the inputs, then posts
 * the account and password as JSON to the register endpoint. LoginInfoCallback receives the
 * response with the LoginModel, and the observer on the model's registerResult closes the host
 * activity on code 200 or shows the server's message otherwise. When the fragment is destroyed,
 * OkHttp calls whose request tag is "register" are cancelled.
 */
package com.miveza.cstore.ui.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.databinding.FragmentRegisterBinding;
import com.just.agentweb.R;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import app.http.ApiConfig;
import app.http.RequestParams;
import app.http.callback.BaseJsonCallback;
import app.net.callback.LoginInfoCallback;
import app.util.ToastUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class RegisterFragment extends LazyFragment<FragmentRegisterBinding> {
    public static final int firstPage = 0;
    public LoginModel model;

    @Override
    public int getLayoutId() {
        return com.android.kof1699405564724090604.R.layout.fragment_register;
    }

    @Override
    public void initView() {
        model = new ViewModelProvider(this).get(LoginModel.class);
        binding.loginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown: network, empty
                // account, empty password, confirmation mismatch, account length, then password
                // length.
                if (isFastClick()) return;
                if (!AppUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showAlert(AppUtils.getString(R.string.hit_no_net));
                } else if (TextUtils.isEmpty(getAccount())) {
                    ToastUtils.getInstance().showError("请输入账号");
                } else if (TextUtils.isEmpty(getPassword())) {
                    ToastUtils.getInstance().showError("请输入密码");
                } else if (!getPassword().equals(binding.confirmPasswordInput.getText().toString().trim())) {
                    ToastUtils.getInstance().showError("密码不一致,请重新输入");
                }else if (getAccount().length() < 2 || getAccount().length() > 12) {
                    ToastUtils.getInstance().showError("账号请设置在2-12位之间");
                } else if (getPassword().length() <= 5) {
                    // Reached when the trimmed password has 5 or fewer characters, for example
                    // "12345"; 6 characters pass.
                    ToastUtils.getInstance().showError("密码不能少于6位");
                }else {
                    String account = getAccount();
                    String password = getPassword();
                    FragmentActivity activity = getActivity();
                    // The endpoint is appended to the base URL held by ApiConfig's shared
                    // instance.
                    String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/user/register";
                    // RequestParams is a shared instance. The account and password are put into it
                    // before its JSON is read for the body.
                    RequestParams params = RequestParams.getInstance();
                    params.put("account", account);
                    params.put("password", password);
                    // The body is taken from the static RequestParams.params after the puts above,
                    // and the same JSON is used in the cache key.
                    JSONObject json = RequestParams.params;
                    BaseJsonCallback callback = new LoginInfoCallback(model, "register", activity);
                    // The same JSON text forms part of the cache key, and with CacheMode.NO_CACHE
                    // the request is sent without using the cache.
                    new PostRequest<Object>(url)
                            .tag(callback.getTag())
                            .cacheKey(url + "_" + json.toString())
                            .upJson(json)
                            .cacheMode(CacheMode.NO_CACHE)
                            .execute(callback);
                }
            }
        });
        // Created only once per model, so the observer below stays attached to a single LiveData.
        if (model.registerResult == null) {
            model.registerResult = new MutableLiveData<>();
        }
        model.registerResult.observe(this, new Observer<BaseRes<Object>>() {
            @Override
            public void onChanged(BaseRes<Object> res) {
                // Only code 200 counts as success; any other code shows the message from the
                // response.
                if (res.getCode() == 200) {
                    getActivity().finish();
                } else {
                    ToastUtils.getInstance().showError(res.getMsg());
                }
            }
        });
    }

    public String getAccount() {
        // Both inputs are trimmed, so leading and trailing spaces are neither counted by the
        // length checks nor sent.
        return binding.accountInput.getText().toString().trim();
    }

    public String getPassword() {
        return binding.passwordInput.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel any register request that is still queued or running
        OkHttpClient client = AppUtils.getOkHttpClient();
        // The dispatcher keeps queued and running calls in separate lists, so both are scanned.
        if (client != null) {
            for (Call call : client.dispatcher().queuedCalls()) {
                // The literal is compared first, so a request whose tag is not the exact string
                // "register" is left alone.
                if ("register".equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if ("register".equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
