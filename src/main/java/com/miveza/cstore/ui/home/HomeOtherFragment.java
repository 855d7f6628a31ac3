/*
 * Shows a four-column grid of partner entries for one station, fetched from the partner list
 * endpoint with that station's id. newInstance stores the id in the arguments, and the overridden
 * setArguments copies it into stationId straight away, so the id is set before initViews calls
 * loadData. Each load moves the status layout through loading, content, empty, error or no-network
 * states. onDestroy cancels a still-pending request by rebuilding the same tag the load used.
 */
package com.miveza.cstore.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.AppUtils;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.bean.HomeOtherBean;
import com.miveza.cstore.databinding.FragmentHomeOtherBinding;
import com.miveza.cstore.ui.home.adapter.HomeOtherAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import util.text.TextUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HomeOtherFragment extends LazyFragment<FragmentHomeOtherBinding> implements OnRefreshListener, OnLoadMoreListener {
    public int stationId;
    public HomeOtherAdapter adapter;

    /**
     * Stores the id under "data" as a boxed Integer, and setArguments reads it back with getInt,
     * so both sides must use the same key.
     */
    public static HomeOtherFragment newInstance(int stationId) {
        Bundle args = new Bundle();
        args.putSerializable("data", stationId);
        HomeOtherFragment fragment = new HomeOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_other;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Pull-to-refresh and load-more are both switched off here, which leaves the retry button and
     * the call at the end of this method as this class's triggers for loadData.
     */
    @Override
    public void initViews() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        adapter = new HomeOtherAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.setAdapter(adapter);
        binding.statusLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    public void loadData() {
        if (!AppUtils.isNetworkAvailable()) {
            binding.statusLayout.showNoNet();
            return;
        }
        binding.statusLayout.showLoading();
        // Joins the base address and the query, so stationId 5 gives an address ending in
        // "/api/sys/partner/list?stationId=5".
        String url = TextUtil.appendNameAndInt(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/sys/partner/list?stationId=", stationId);
        // The callback tag is "getHomeOther" followed by the id, for example "getHomeOther5".
        // onDestroy has to build the identical string to find and cancel this request.
        BaseJsonCallback lvCallback = new BaseJsonCallback<BaseRes<HomeOtherBean>>(TextUtil.newBuilder("getHomeOther").append(stationId).toString()) {
            @Override
            public void onLvSuccess(BaseRes<HomeOtherBean> res) {
                // The response can arrive when binding is already null, and the whole screen
                // update is then skipped.
                if (binding != null) {
                    binding.statusLayout.hideLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (res.getCode() == 200) {
                        // A 200 code with a non-empty list fills the grid. A 200 code with null
                        // data or an empty list shows the empty state, and any other code shows
                        // the error state.
                        if (res.getData() != null && res.getData().getData() != null && res.getData().getData().size() > 0) {
                            adapter.setData(res.getData().getData());
                        } else {
                            binding.statusLayout.showEmpty();
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        binding.statusLayout.showError();
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        };
        GetRequest getRequest = new GetRequest(url);
        getRequest.tag(lvCallback.getTag());
        getRequest.cacheKey(url);
        // NO_CACHE makes every load go to the network.
        getRequest.cacheMode(CacheMode.NO_CACHE);
        getRequest.execute(lvCallback);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        String tag = TextUtil.newBuilder("getHomeOther").append(stationId).toString();
        OkHttpClient okHttpClient = AppUtils.getOkHttpClient();
        if (okHttpClient != null && tag != null) {
            // Both the waiting queue and the in-flight set are scanned, because the request may be
            // in either one when the fragment is destroyed. Matching uses equals on each request's
            // tag.
            for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : okHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // A missing key yields 0.
            stationId = args.getInt("data");
        }
    }
}
