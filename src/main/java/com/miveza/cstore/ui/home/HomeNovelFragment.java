/*
 * Shows a paged single-column list of novels with two kinds of ad rows mixed in. Refresh,
 * load-more and retry set the shared page counter and call loadData. loadData asks for 20 novels
 * per page and makes two insertion passes: first weighted ads (row type 1) at one interval, then
 * sequence-ad placeholders (row type 2, with no ad object) at a second interval. It then replaces
 * the adapter's list on page 1 or appends to it. Failed and empty loads roll the counter back or
 * mark the end of the list.
 */
package com.miveza.cstore.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AppUtils;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.bean.NovelDetailBean;
import com.miveza.cstore.bean.NovelListBean;
import com.miveza.cstore.databinding.FragmentHomeOtherBinding;
import com.miveza.cstore.ui.home.adapter.NovelAdapter;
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

public class HomeNovelFragment extends LazyFragment<FragmentHomeOtherBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Current page, starting at 1; onLoadMore raises it before the request, and the no-network and
     * non-200 paths lower it again for pages above 1.
     */
    public int page = 1;
    public NovelAdapter adapter;

    public static HomeNovelFragment newInstance() {
        Bundle args = new Bundle();
        HomeNovelFragment fragment = new HomeNovelFragment();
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
        adapter = new NovelAdapter();
        // One column with 10dp side padding, unlike the 7dp used for the grid feeds.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setPadding(AppUtils.dp2px(10), 0, AppUtils.dp2px(10), 0);
        binding.recyclerView.setAdapter(adapter);
        // Retry always reloads from page 1.
        binding.statusLayout.setOnRetryListener(v -> {
            page = 1;
            loadData();
        });

        // Page 1 is requested as soon as the views exist.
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
            // Page 1 is never lowered, so the counter stays at 1 or more.
            if (page > 1) {
                page--;
            }
            return;
        }
        binding.statusLayout.showLoading();
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/fiction/base/findList?pageSize=20&page=" + page;
        BaseJsonCallback<BaseRes<NovelListBean>> callback = new BaseJsonCallback<BaseRes<NovelListBean>>("") {
            @Override
            public void onLvSuccess(BaseRes<NovelListBean> res) {
                // Skips all view work if the binding is null when the reply arrives.
                if (binding != null) {
                    binding.statusLayout.hideLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (res.getCode() == 200) {
                        if (res.getData() != null && res.getData().getData() != null && res.getData().getData().size() > 0) {
                            // Both insertion passes below add to this copy. Their loops run over
                            // the response's size, while their indices point into the copy as it
                            // grows.
                            List<NovelDetailBean> dataList = new ArrayList<>(res.getData().getData());
                            //获取后台阈值
                            int number = AdManager.getInstance().getIntervalNum("HORIZONTAL_INSERT");
                            //判断是否有广告
                            AdInfoBean ad = AdManager.getInstance().pickWeightedAd("HORIZONTAL_INSERT", 0, 0);

                            // 非顺序插屏广告
                            if (ad != null) {
                                int relationInt = 0;
                                for (int i = 0; i < res.getData().getData().size(); i++) {
                                    if (relationInt == number) {
                                        // 随机获取一条广告
                                        AdInfoBean ad1 = AdManager.getInstance().pickWeightedAd("HORIZONTAL_INSERT", 0, 0);
                                        dataList.add(i, new NovelDetailBean(ad1, 1));
                                        //重置插屏的变量
                                        relationInt = 0;
                                    } else {
                                        ++relationInt;
                                    }
                                }
                            }


                            // 获取顺序插屏信息
                            int number2 = AdManager.getInstance().getIntervalNumByType("COMMUNITY_WORD_INSERT", "SEQUENCE");

                            // 顺序插屏广告
                            if (AdManager.getInstance().getSequenceAds("COMMUNITY_WORD_INSERT") != null) {
                                int relationInt2 = 0;
                                for (int i = 0; i < res.getData().getData().size(); i++) {
                                    if (relationInt2 == number2) {
                                        dataList.add(i, new NovelDetailBean(null, 2));
                                        //重置插屏的变量
                                        relationInt2 = 0;
                                    } else {
                                        ++relationInt2;
                                    }
                                }
                            }

                            if (page == 1) {
                                // Page 1 replaces the list and clears the no-more-data state so
                                // that load-more works again.
                                adapter.setData(dataList);
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                adapter.addData(dataList);
                            }
                        } else {
                            if (page == 1) {
                                binding.statusLayout.showEmpty();
                            } else {
                                // An empty later page ends paging and keeps the raised counter.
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
        // Sent with the callback's tag, and NO_CACHE means each call goes to the network.
        OkGo.<BaseRes<NovelListBean>>get(url)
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
