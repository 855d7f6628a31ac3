/*
 * Shows a paged two-column feed of funny posts with ad rows mixed in, and opens a gallery, a video
 * dialog or an ad link when a row is tapped. Pull-to-refresh, load-more and the status layout's
 * retry all change the shared page counter and then call loadData. loadData fetches 20 items for
 * that page, inserts ad rows at a server-given interval, and then either replaces the adapter's
 * list (page 1) or appends to it. Failed or empty loads roll the counter back or mark the end of
 * the list, so the next load-more asks for the right page.
 */
package com.miveza.cstore.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.bean.FunnyListBean;
import com.miveza.cstore.databinding.FragmentHomeOtherBinding;
import com.miveza.cstore.ui.home.adapter.FunnyAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import app.AppUtils;
import app.home.callbacks.HomeFunnyCallback;
import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.link.UrlRouter;
import app.ui.listener.OnItemClickListener;
import app.util.AdManager;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.video.dialog.VideoDialogHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFunnyFragment extends LazyFragment<FragmentHomeOtherBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The 1-based page of the latest request: onLoadMore raises it before the request is made, and
     * the no-network and non-200 paths lower it again, so a retried load-more asks for the same
     * page.
     */
    public int page = 1;
    public FunnyAdapter adapter;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static HomeFunnyFragment newInstance() {
        Bundle args = new Bundle();
        HomeFunnyFragment fragment = new HomeFunnyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created on the first tap of a non-external ad and reused for later taps.
     */
    public UrlRouter urlRouter;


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
        // With this set, the footer stays right below the last item once
        // finishLoadMoreWithNoMoreData marks the end.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        adapter = new FunnyAdapter();
        // Two staggered columns, so rows of different heights pack without gaps; the 7dp side
        // padding is set on the list itself.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setPadding(AppUtils.dp2px(7), 0, AppUtils.dp2px(7), 0);
        binding.recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter list mixes content rows and ad rows; a row that carries an
                // AdInfoBean is an ad and takes the second branch.
                FunnyListBean.FunnyData funnyData = adapter.getItem(position);
                if (funnyData.getAdInfoBean() == null) {
                    // A dynamicType of 1 is an image post and opens the gallery; any other value
                    // is handled as a video.
                    if (1 == funnyData.getDynamicType()) {
                        //点击详情跳转
                        Intent intent = new Intent(view.getContext(), GalleryActivity.class);
                        // The gallery gets the image URLs and caption, plus a fixed position of 1
                        // and a type of 2 alongside the post id.
                        intent.putStringArrayListExtra("urls", funnyData.getDynamicImg());
                        intent.putExtra("title", funnyData.getContent());
                        intent.putExtra("position", 1);
                        intent.putExtra("id", funnyData.getId());
                        intent.putExtra("type", 2);
                        view.getContext().startActivity(intent);
                    } else {
                        // The click report is sent as its own request before the dialog opens, and
                        // playback does not wait for its result.
                        reportClick(funnyData.getId());
                        VideoDialogHelper.getInstance().showPlayDialog(getActivity(), funnyData.getVideo(), funnyData.getContent());
                    }
                } else {
                    AdInfoBean ad = funnyData.getAdInfoBean();
                    if (ad == null) {
                        return;
                    }
                    // 尝试直接跳转到广告链接
                    if (ad.getJumpType() == 2) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(ad.getAdJump());
                            intent.setData(content_url);
                            view.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (urlRouter == null) {
                            urlRouter = new UrlRouter(view.getContext());
                        }
                        urlRouter.route(ad.getAdJump());
                    }
                    // 调用广告点击记录服务
                    Intent intentAd = new Intent(view.getContext(), AdClickService.class);
                    intentAd.putExtra("adId", ad.getAdId());
                    view.getContext().startService(intentAd);
                }
            }
        };
        // Retry from the status layout always starts again from the first page.
        binding.statusLayout.setOnRetryListener(v -> {
            page = 1;
            loadData();
        });

        // The first load starts as soon as the views are set up.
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
            // Page 1 is never lowered, so a failed first load is retried as page 1 and not as page
            // 0.
            if (page > 1) {
                page--;
            }
            return;
        }
        binding.statusLayout.showLoading();
        // Each page holds 20 items; type=2 picks the funny-post list from the dynamic endpoint.
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/dynamic/list?pageSize=20&page=" + page + "&type=2";
        BaseJsonCallback<BaseRes<FunnyListBean>> callback = new BaseJsonCallback<BaseRes<FunnyListBean>>("") {
            @Override
            public void onLvSuccess(BaseRes<FunnyListBean> res) {
                // If the view binding is gone when the response arrives, all UI work is skipped.
                if (binding != null) {
                    // Both the refresh and the load-more indicators are finished, because one
                    // callback serves both kinds of load.
                    binding.statusLayout.hideLoading();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (res.getCode() == 200) {
                        // A null body and an empty list are handled the same way, as "no items".
                        if (res.getData() != null && res.getData().getData() != null && res.getData().getData().size() > 0) {
                            // The video domain from each non-empty page is saved to shared
                            // preferences under "videoDomain".
                            SpUtils.getInstance().prefs.edit().putString("videoDomain", res.getData().getVideoDomain()).apply();
                            // The list is copied so that ad rows can be inserted without changing
                            // the response, and the loop below keeps using the response's own
                            // size.
                            List<FunnyListBean.FunnyData> dataList = new ArrayList<>(res.getData().getData());
                            //获取后台阈值
                            int num = AdManager.getInstance().getIntervalNum("CURIOUS_INSERT");
                            //判断是否有广告
                            AdInfoBean ad = AdManager.getInstance().pickWeightedAd("CURIOUS_INSERT", 0, 0);
                            // This first pick only checks that any ad exists; each slot then picks
                            // its own ad.
                            if (ad != null) {
                                int relationInt = 0;
                                // An ad goes in after every num content rows. With num=3 and 8
                                // items, ads are inserted at i=3 and i=7, which gives a0 a1 a2 AD
                                // a3 a4 a5 AD a6 a7. A negative num never matches, so no ads are
                                // added.
                                for (int i = 0; i < res.getData().getData().size(); i++) {
                                    if (relationInt == num) {
                                        // 随机获取一条广告
                                        AdInfoBean ad1 = AdManager.getInstance().pickWeightedAd("CURIOUS_INSERT", 0, 0);
                                        dataList.add(i, new FunnyListBean.FunnyData(ad1));
                                        //重置插屏的变量
                                        relationInt = 0;
                                    } else {
                                        ++relationInt;
                                    }
                                }
                            }
                            if (page == 1) {
                                // Page 1 replaces the list and clears the no-more-data flag, so
                                // loading more works again after an earlier end.
                                adapter.setData(dataList);
                                binding.refreshLayout.setNoMoreData(false);
                            } else {
                                adapter.addData(dataList);
                            }
                        } else {
                            if (page == 1) {
                                binding.statusLayout.showEmpty();
                            } else {
                                // An empty later page marks the end of the list and keeps the
                                // raised page counter.
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A non-200 code shows the error state on page 1 and only a toast with the
                        // server message on later pages, which give their page back to be asked
                        // again.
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
        // The request carries the callback's tag, and NO_CACHE means each call goes to the
        // network.
        OkGo.<BaseRes<FunnyListBean>>get(url)
                .tag(callback.getTag())
                .cacheKey(url)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 上报点击
     */
    private void reportClick(String id) {
        // Builds the report URL from the post id with a fixed type of 2 and sends it as a GET,
        // with HomeFunnyCallback, which is given this fragment, handling the reply.
        String url = ApiConfig.ApiConfigHolder.instance.reportUrl(id, 2);
        BaseJsonCallback callback = new HomeFunnyCallback(HomeFunnyFragment.this, "");
        OkGo.<BaseRes>get(url)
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
