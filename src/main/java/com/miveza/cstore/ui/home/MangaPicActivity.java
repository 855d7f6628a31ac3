/*
 * Shows a comic chapter as a vertically scrolling list of page images, adding the previous chapter
 * on pull-down and the next chapter on load-more. initView reads the comic and chapter ids from
 * the Intent, opens a loading dialog and requests the comic info, whose response goes to
 * MangaInfoCallback. fetchChapter sends a single chapter's request to MangaPicCallback. The
 * chapters on screen span from topChapterId to bottomChapterId within chapterIds, and isLoading
 * allows only one chapter fetch at a time. A bottom banner ad is picked at start, and onDestroy
 * cancels outstanding requests by their fixed tags.
 */
package com.miveza.cstore.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.bean.MangaInfoBean;
import com.miveza.cstore.bean.MangaPicBean;
import com.miveza.cstore.databinding.ActivityMangaPicBinding;
import com.miveza.cstore.ui.home.adapter.MangaPicAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import app.AppUtils;
import app.link.UrlRouter;
import app.dialog.LoadingDialog;
import app.http.ApiConfig;
import app.http.HttpManager;
import app.http.callback.BaseJsonCallback;
import app.util.AdManager;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.home.callbacks.MangaInfoCallback;
import app.home.callbacks.MangaPicCallback;
import util.text.TextUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class MangaPicActivity extends BaseActivity<ActivityMangaPicBinding> implements OnRefreshListener, OnLoadMoreListener, CancelAdapt {
    /**
     * Used for both the comic id and the chapter id when the Intent carries no such extra.
     */
    public static final int DEFAULT_ID = 0;

    public int mangaId;
    public List<MangaInfoBean.ChapterList> chapterList;
    public MangaInfoBean mangaInfo;
    public int currentChapterId;
    public MangaPicBean mangaPicBean;
    public MangaPicAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Chapter ids in order. onRefresh and onLoadMore step one position up or down this list,
     * starting from topChapterId or bottomChapterId.
     */
    public List<Integer> chapterIds = new ArrayList();
    /**
     * Set when a chapter fetch starts and cleared on each path that ends one, so repeated pull or
     * load gestures are ignored while a fetch runs.
     */
    public boolean isLoading;
    public int topChapterId;
    public int bottomChapterId;

    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manga_pic;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.hintView.setText("");
        // The dialog stays up until dismissLoading closes it, as the no-network branch of
        // fetchMangaInfo does.
        loadingDialog.show();
        mangaId = getIntent().getIntExtra("mangaId", DEFAULT_ID);
        currentChapterId = getIntent().getIntExtra("mangaChapterId", DEFAULT_ID);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MangaPicAdapter();
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        fetchMangaInfo(mangaId);
        AdInfoBean adInfo = AdManager.getInstance().pickWeightedAd("INFO_BOTTOM", 0, 0);
        if (adInfo != null) {
            binding.adImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.adImage.getLayoutParams();
            // Keeps a 360:54 width-to-height ratio. Integer math multiplies before dividing, so a
            // 1080 px wide screen gives 1080 * 54 / 360 = 162 px.
            layoutParams.height = AppUtils.getScreenWidth() * 54 / 360;
            binding.adImage.setLayoutParams(layoutParams);
            // The ad's image path is prefixed with the saved "domain" preference.
            String adImg = SpUtils.getInstance().prefs.getString("domain", "") + adInfo.getAdImage();
            AppUtils.loadImage(adImg, binding.adImage);
            binding.adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        return;
                    }
                    // Jump type 2 opens the jump address in an outside viewer through ACTION_VIEW,
                    // and a failure such as no app able to handle it is caught and printed. Any
                    // other type goes through a UrlRouter that is created on the first click and
                    // kept in adRouter.
                    if (adInfo.getJumpType() == 2) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(adInfo.getAdJump());
                            intent.setData(content_url);
                            v.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (adRouter == null) {
                            adRouter = new UrlRouter(v.getContext());
                        }
                        adRouter.route(adInfo.getAdJump());
                    }
                    // Whichever branch ran, the click is reported by starting AdClickService with
                    // the ad id. Only the fast-click guard skips this report.
                    Intent service = new Intent(v.getContext(), AdClickService.class);
                    service.putExtra("adId", adInfo.getAdId());
                    v.getContext().startService(service);
                }
            });
        } else {
            binding.adImage.setVisibility(View.GONE);
        }
    }

    /**
     * Without a network it closes the loading dialog and shows the no-network state instead, so
     * the dialog is not left up.
     */
    private void fetchMangaInfo(int mangaId) {
        if (AppUtils.isNetworkAvailable()) {
            String url = TextUtil.appendNameAndInt(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/comics/base/info?comicsId=", mangaId);
            BaseJsonCallback lvCallback = new MangaInfoCallback(this, "getMangaInfo");
            GetRequest getRequest = new GetRequest(url);
            getRequest.tag(lvCallback.getTag());
            getRequest.cacheKey(url);
            getRequest.cacheMode(CacheMode.NO_CACHE);
            getRequest.execute(lvCallback);
        } else {
            dismissLoading(this);
            binding.statusLayout.showNoNet();
        }

    }

    /**
     * Public and static, taking the activity as a parameter. The request is tagged
     * "getMangaChapterInfo" and its response goes to MangaPicCallback.
     */
    public static void fetchChapter(MangaPicActivity activity, int chapterId) {
        if (AppUtils.isNetworkAvailable()) {
            String url = ApiConfig.ApiConfigHolder.instance.chapterInfoUrl(chapterId);
            BaseJsonCallback lvCallback = new MangaPicCallback(activity, "getMangaChapterInfo");
            GetRequest getRequest = new GetRequest(url);
            getRequest.tag(lvCallback.getTag());
            getRequest.cacheKey(url);
            getRequest.cacheMode(CacheMode.NO_CACHE);
            getRequest.execute(lvCallback);
        } else {
            dismissLoading(activity);
            activity.binding.statusLayout.showNoNet();
        }

    }

    // Pulling down loads the chapter before the topmost one shown
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (chapterIds != null && chapterIds.size() > 0) {
            int chapterIndex = chapterIds.indexOf(topChapterId);
            // indexOf gives -1 when topChapterId is not in the list yet (its chapter has not
            // loaded), which is treated like the first chapter.
            if (chapterIndex > 0) {
                // For chapterIds [11, 12, 13] with topChapterId 12, index 1 becomes 0, and chapter
                // 11 is fetched as a top chapter.
                chapterIndex--;
                loadChapter(chapterIds.get(chapterIndex), true);
                return;
            }
        }
        // Already at the first chapter, or no chapters yet: clear the flag and end the refresh
        // without fetching.
        isLoading = false;
        binding.refreshLayout.finishRefresh();
    }

    // Loading more appends the chapter after the bottommost one shown
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (chapterIds != null && chapterIds.size() > 0) {
            // If bottomChapterId is not in the list, indexOf gives -1, and index 0 (the first
            // chapter) is fetched. For [11, 12, 13], a bottom of 12 fetches 13, while a bottom of
            // 13 is at the last index and ends with the "no more" toast.
            int chapterIndex = chapterIds.indexOf(bottomChapterId);
            if (chapterIndex != chapterIds.size() - 1) {
                loadChapter(chapterIds.get(chapterIndex + 1), false);
            } else {
                isLoading = false;
                ToastUtils.getInstance().showError("沒有更多了");
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // No chapters yet: clear the flag and end the load without fetching.
            isLoading = false;
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * isTopChapter decides where the pages go: true puts them in front and moves topChapterId,
     * false appends them and moves bottomChapterId. The request uses the same fixed tag as
     * fetchChapter, so the cancel in onDestroy covers both.
     */
    public final void loadChapter(int chapterId, boolean isTopChapter) {
        // When offline, both gestures are ended and isLoading is cleared so the next gesture can
        // try again.
        if (!AppUtils.isNetworkAvailable()) {
            binding.statusLayout.showNoNet();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            isLoading = false;
        } else {
            loadingDialog.show();
            String url = ApiConfig.ApiConfigHolder.instance.chapterInfoUrl(chapterId);
            BaseJsonCallback lvCallback = new BaseJsonCallback<BaseRes<MangaPicBean>>("getMangaChapterInfo") {
                @Override
                public void onLvSuccess(BaseRes<MangaPicBean> res) {
                    // The dialog, both gesture indicators and isLoading are reset before any
                    // content check, so a failed or empty response still lets the next gesture
                    // fetch.
                    dismissLoading(MangaPicActivity.this);
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    isLoading = false;
                    if (binding == null || binding.statusLayout == null) {
                        return;
                    }
                    binding.statusLayout.hideLoading();
                    if (res.getCode() == 200) {
                        if (res.getData() != null && res.getData().getImgList() != null && res.getData().getImgList().size() > 0) {
                            // currentChapterId follows whichever chapter loaded last, in either
                            // direction.
                            currentChapterId = res.getData().getChapterId();
                            if (isTopChapter) {
                                topChapterId = res.getData().getChapterId();
                                // Stack-from-end is switched on whenever pages are put in front,
                                // and it stays set for later loads.
                                layoutManager.setStackFromEnd(true);
                                // Earlier chapter: its pages go in front of the ones already shown
                                List<String> imgList = res.getData().getImgList();
                                if (imgList != null && imgList.size() != 0) {
                                    adapter.dataList.addAll(0, imgList);
                                    // Notifying only the inserted range at index 0 adds rows at
                                    // the top without rebinding the rows already shown.
                                    adapter.notifyItemRangeInserted(0, imgList.size());
                                }
                            } else {
                                bottomChapterId = res.getData().getChapterId();
                                adapter.addData(res.getData().getImgList());
                            }
                            mangaPicBean = res.getData();
                            onChapterLoaded();
                            // The title becomes "第", the chapter number, then "話", so chapter
                            // number 7 gives "第7話". A response whose code is not 200, or that has
                            // no images, changes nothing on screen beyond hiding the loading
                            // state.
                            binding.titleView.setText(TextUtil.newBuilder("第").append(res.getData().getChapterNum()).append("話").toString());
                        }
                    }
                }
            };
            GetRequest getRequest = new GetRequest(url);
            getRequest.tag(lvCallback.getTag());
            getRequest.cacheKey(url);
            getRequest.cacheMode(CacheMode.NO_CACHE);
            getRequest.execute(lvCallback);
        }
    }

    public final void onChapterLoaded() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels through HttpManager by tag, which covers chapter requests from both loadChapter
        // and fetchChapter as well as the comic info request.
        HttpManager.HttpManagerHolder.instance.cancelByTag("getMangaChapterInfo");
        HttpManager.HttpManagerHolder.instance.cancelByTag("getMangaInfo");
    }

    /**
     * Static so that code holding the activity can call it. If closing the dialog throws, the
     * dialog reference is dropped and later calls skip it.
     */
    public static void dismissLoading(MangaPicActivity activity) {
        try {
            if (activity.loadingDialog != null) {
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            activity.loadingDialog = null;
        }
    }

    /**
     * Created lazily by the ad click handler and reused on later clicks.
     */
    public UrlRouter adRouter;
}
