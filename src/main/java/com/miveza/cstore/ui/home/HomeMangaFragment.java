/*
 * Shows a paged three-column grid of comics with ad rows mixed in. Refresh, load-more and retry
 * set the shared page counter and then call loadData. loadData asks for 20 comics per page,
 * inserts ad rows at the interval set for the comics ad slot, and replaces the adapter's list on
 * page 1 or appends to it on later pages. Failed and empty loads roll the counter back or mark the
 * end of the list.
 */
package com.miveza.cstore.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.AppUtils;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.bean.ComicBaseBean;
import com.miveza.cstore.bean.MangaRecommendBean;
import com.miveza.cstore.databinding.FragmentHomeOtherBinding;
import com.miveza.cstore.ui.home.adapter.MangaThreeAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.util.AdManager;
import app.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeMangaFragment extends LazyFragment<FragmentHomeOtherBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page number sent with each request; it starts at 1 and is raised by onLoadMore before
     * loading, then lowered again when that load fails.
     */
    public int page = 1;
    public MangaThreeAdapter adapter;

    public static HomeMangaFragment newInstance() {
        Bundle args = new Bundle();
        HomeMangaFragment fragment = new HomeMangaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_other;
    }

    @Override
    public void initViews() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        adapter = new MangaThreeAdapter();
        // A fixed three-column grid, so every ad row takes one cell, the same as a comic.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setPadding(AppUtils.dp2px(7), 0, AppUtils.dp2px(7), 0);
        // Retry always restarts from page 1, whichever page failed.
        binding.statusLayout.setOnRetryListener(v -> {
            page = 1;
            loadData();
        });

        // Loads page 1 right away, once the views are ready.
        loadData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
        loadData();
    }

    public void loadData() {
        // With no network the no-net state is shown, the pull is ended and a load-more gives its
        // page back; no request is made.
        if (!AppUtils.isNetworkAvailable()) {
            binding.statusLayout.showNoNet();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // The counter is only lowered above page 1, so it never falls to 0.
            if (page > 1) {
                page--;
            }
            return;
        }
        binding.statusLayout.showLoading();
        // Unlike the funny feed, this URL has no type parameter, only the page size and page
        // number.
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/comics/base/findList?pageSize=20&page=" + page;
        BaseJsonCallback<BaseRes<MangaRecommendBean>> callback = new BaseJsonCallback<BaseRes<MangaRecommendBean>>("") {
            @Override
            public void onLvSuccess(BaseRes<MangaRecommendBean> res) {
                // UI updates are skipped when the binding is null at callback time.
                if (binding != null) {
                    binding.statusLayout.hideLoading();
                    // Both the refresh and the load-more indicators are finished, whichever one
                    // started the load.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (res.getCode() == 200) {
                        if (res.getData() != null && res.getData().getData() != null && res.getData().getData().size() > 0) {
                            // The response list is copied before ads go in, and the loop bound
                            // below still reads the response's size, not the growing copy's.
                            List<ComicBaseBean> dataList = new ArrayList<>(res.getData().getData());
                            //获取后台阈值
                            int num = AdManager.getInstance().getIntervalNum("COMICS_INSERT");
                            //判断是否有广告
                            AdInfoBean ad = AdManager.getInstance().pickWeightedAd("COMICS_INSERT", 0, 0);
                            // This pick is only a check that some comics ad is available; each
                            // inserted row gets its own pick.
                            if (ad != null) {
                                int relationInt = 0;
                                // After every num comics an ad row is inserted at the current
                                // index. With num=2 and 6 comics, ads go in at i=2 and i=5, which
                                // gives c0 c1 AD c2 c3 AD c4 c5.
                                for (int i = 0; i < res.getData().getData().size(); i++) {
                                    if (relationInt == num) {
                                        // 随机获取一条广告
                                        AdInfoBean ad1 = AdManager.getInstance().pickWeightedAd("COMICS_INSERT", 0, 0);
                                        dataList.add(i, new ComicBaseBean(ad1));
                                        //重置插屏的变量
                                        relationInt = 0;
                                    } else {
                                        ++relationInt;
                                    }
                                }
                            }
                            if (page == 1) {
                                // A first page replaces everything and reopens load-more, which an
                                // earlier no-more-data end may have closed.
                                adapter.setData(dataList);
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                adapter.addData(dataList);
                            }
                        } else {
                            if (page == 1) {
                                binding.statusLayout.showEmpty();
                            } else {
                                // An empty later page ends paging and keeps the raised counter as
                                // it is.
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A non-200 code shows the error state on page 1 and only a toast on later
                        // pages, which give their page back to be asked again.
                        if (page == 1) {
                            binding.statusLayout.showError();
                        } else {
                            ToastUtils.getInstance().showFailure(res.getMsg());
                            page--;
                        }
                    }
                }
            }
        };
        // Tagged with the callback's tag, and NO_CACHE makes every call go to the network.
        OkGo.<BaseRes<MangaRecommendBean>>get(url)
                .tag(callback.getTag())
                .cacheKey(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
    }

}
