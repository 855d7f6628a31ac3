/*
 * Shows the business cooperation screen. initView wires the back button and issues a no-cache GET
 * for the cooperation list, which TeamworkInfoCallback handles with this activity and the
 * "getCooperation" key. On destroy the activity walks the shared OkHttp client's queued and
 * running calls and cancels those whose request tag equals the string "getCooperation".
 */
package com.miveza.cstore.ui.mine;

import android.view.View;

import app.AppUtils;

import com.android.app.R;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.databinding.ActivityTeamworkBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.mine.listeners.TeamworkInfoCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class TeamworkActivity extends BaseActivity<ActivityTeamworkBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamwork;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = ApiConfig.ApiConfigHolder.instance.baseUrl + "/api/business/cooperation/list";
        BaseJsonCallback callback = new TeamworkInfoCallback(this, "getCooperation");
        new GetRequest(url).tag(callback.getTag()).cacheKey(url).cacheMode(CacheMode.NO_CACHE).execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkHttpClient client = AppUtils.getOkHttpClient();
        // If the client is null, nothing is cancelled.
        if (client != null) {
            // Queued and running calls are kept in separate dispatcher lists, so both lists are
            // scanned to catch a matching call in either state.
            for (Call call : client.dispatcher().queuedCalls()) {
                if ("getCooperation".equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if ("getCooperation".equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
