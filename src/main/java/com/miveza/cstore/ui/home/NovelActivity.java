/*
 * Shows one novel. initView puts up a loading dialog, reads the novel id from the launching
 * intent, and sets up the scroll-dependent title and an optional bottom ad. initData registers two
 * LiveData observers and then requests the novel detail. When the detail arrives, the first
 * chapter is requested and a history record is written on an io thread. When the chapter arrives,
 * its text is fetched through an Observable whose subscription is held in chapterLoader.
 * onNewIntent reuses this instance for another novel id, and onDestroy dismisses the dialog and
 * disposes the pending chapter load.
 */
package com.miveza.cstore.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.bean.NovelDetailBean;
import com.miveza.cstore.databinding.ActivityNovelBinding;
import com.miveza.cstore.viewmodel.NovelModel;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.link.UrlRouter;
import app.dialog.LoadingDialog;
import app.util.AdManager;
import app.util.NovelHistoryManager;
import app.util.SpUtils;
import app.home.callbacks.DisposeAction;
import app.home.callbacks.NovelContentConsumer;
import app.home.callbacks.NovelContentSource;
import app.home.callbacks.NovelLoadErrorConsumer;
import app.AppUtils;

import me.jessyan.autosize.internal.CancelAdapt;

//小说页面
public class NovelActivity extends BaseActivity<ActivityNovelBinding> implements CancelAdapt {
    public NovelModel viewModel;
    public int novelId;
    /**
     * Id of the chapter last requested or shown; it is first set from the chapter list's first
     * entry and then overwritten by the id the chapter response carries.
     */
    public int chapterId;
    public static final int NO_CHAPTER = 0;
    /**
     * Holds the subscription of the current chapter text load; it is replaced on each chapter
     * response and disposed in onDestroy.
     */
    public CompositeDisposable chapterLoader;
    public NovelDetailBean novelDetail;
    public LoadingDialog loadingDialog;

    /**
     * Created on the first ad click that is not an external link and reused for later clicks.
     */
    public UrlRouter adRouter;
    /**
     * Any exception from the dismiss is swallowed, and the dialog reference is dropped instead.
     */
    public static void dismissDialog(NovelActivity activity) {
        try {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            activity.loadingDialog = null;
        }
    }
    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        // Cleared so the dialog shows no message.
        loadingDialog.hintView.setText("");
        loadingDialog.show();
        // A missing extra yields 0, which is passed to loadNovel unchanged.
        novelId = this.getIntent().getIntExtra("novelId", 0);
        binding.ivBack.setOnClickListener(view -> finish());
        viewModel = new ViewModelProvider(this).get(NovelModel.class);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar title is hidden only while the content sits at the very top.
                if (scrollY == 0) {
                    binding.tvTitle.setVisibility(View.GONE);
                } else {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        // A null result leaves no ad, and the ad view is hidden in the else branch.
        final AdInfoBean adInfo = AdManager.getInstance().pickWeightedAd("INFO_BOTTOM", 0, 0);
        if (adInfo != null) {
            binding.ivAd.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.ivAd.getLayoutParams();
            // Keeps a 360:54 ratio to screen width; for example, a screen 1080 px wide gives 1080
            // * 54 / 360 = 162 px high.
            layoutParams.height = AppUtils.getScreenWidth() * 54 / 360;
            binding.ivAd.setLayoutParams(layoutParams);
            // The ad image path is prefixed with the "domain" preference, or with nothing if that
            // preference is unset.
            AppUtils.loadImage(SpUtils.getInstance().prefs.getString("domain", "") + adInfo.getAdImage(), binding.ivAd);
            binding.ivAd.setOnClickListener(view -> {
                if (isFastClick()) {
                    return;
                }
                // Jump type 2 opens the link through an ACTION_VIEW intent, and a failure to start
                // it is only printed; every other type goes through UrlRouter.
                if (adInfo.getJumpType() == 2) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(adInfo.getAdJump()));
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (adRouter == null) {
                        adRouter = new UrlRouter(view.getContext());
                    }
                    adRouter.route(adInfo.getAdJump());
                }
                // The click is reported with the ad id whichever branch ran, even when the view
                // intent failed.
                Intent intent = new Intent(view.getContext(), AdClickService.class);
                intent.putExtra("adId", adInfo.getAdId());
                view.getContext().startService(intent);
            });
        } else {
            binding.ivAd.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog(this);
        if (chapterLoader != null) {
            chapterLoader.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog = null;
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The observers from initData stay attached, so a new detail load is enough to refresh the
        // screen; a missing id gives 0.
        loadingDialog.show();
        novelId = intent.getIntExtra("novelId", 0);
        viewModel.loadNovel(novelId);
    }
    @Override
    public void initData() {
        viewModel.getDetailLiveData().observe(this, resBaseRes -> {
            // Only a 200 code with data is handled; any other response leaves the screen and the
            // loading dialog as they are.
            if (200 == resBaseRes.getCode() && resBaseRes.getData() != null) {
                novelDetail = resBaseRes.getData();
                List<NovelDetailBean.Chapters> chapterList = resBaseRes.getData().getChapters();
                // Reading starts at the first chapter; with no chapters, nothing more will load,
                // so the dialog is dismissed here.
                if (chapterList != null && chapterList.size() > 0) {
                    chapterId = chapterList.get(0).getChapterId();
                    viewModel.loadNovelChapter(novelId, chapterId);
                } else {
                    dismissDialog(this);
                }
                binding.tvTitle.setText("" + resBaseRes.getData().getFictionTitle());
                // Falls back to an empty cover path when the detail has none.
                String coverImg = "";
                if (novelDetail.getCoverImg() != null && !TextUtils.isEmpty(novelDetail.getCoverImg())) {
                    coverImg = novelDetail.getCoverImg();
                }
                List<NovelDetailBean.TagList> tagList = novelDetail.getTagList();
                // Tag titles are kept in list order, and the list stays empty when there are no
                // tags.
                ArrayList<String> tagTitles = new ArrayList<>();
                if (tagList != null && tagList.size() > 0) {
                    for (int i = 0; i < tagList.size(); i++) {
                        tagTitles.add(tagList.get(i).getTitle());
                    }
                }
                //添加或更新小说浏览记录
                NovelHistory history = new NovelHistory(coverImg, novelDetail.getFakeLikes(), novelDetail.getFakeWatchTimes(),
                        novelDetail.getFictionId(), novelDetail.getFictionSpace(), novelDetail.getFictionTitle(),
                        novelDetail.getFictionType(), novelDetail.getInfo(), tagTitles);
                // Each detail response gets a fresh container; it is handed to DisposeAction and
                // receives the history write's subscription once subscribe returns.
                CompositeDisposable container = new CompositeDisposable();
                Disposable disposable = NovelHistoryManager.getInstance().insertOrUpdate(history)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposeAction(this, container));
                container.add(disposable);
            }
        });
        viewModel.getChapterLiveData().observe(this, resBaseRes -> {
            // A response without a play path is ignored, which leaves the previous chapter on
            // screen.
            if (200 == resBaseRes.getCode() && resBaseRes.getData() != null && !TextUtils.isEmpty(resBaseRes.getData().getPlayPath())) {
                // Scroll is reset and the old text cleared before the new content arrives.
                binding.scrollView.scrollTo(0, 0);
                String chapterTitle = resBaseRes.getData().getChapterTitle();
                binding.tvChapterTitle.setText("" + chapterTitle);
                binding.tvContent.setText("");
                chapterId = resBaseRes.getData().getChapterId();
                // A load still running for an earlier chapter is disposed first, so only the
                // latest chapter's text reaches the views.
                if (chapterLoader != null) {
                    chapterLoader.dispose();
                }
                chapterLoader = new CompositeDisposable();

                if (!TextUtils.isEmpty(resBaseRes.getData().getPlayPath())) {
                    // NovelContentSource runs on an io thread with the whole response, and content
                    // and errors come back on the main thread; each callback gets its own
                    // ChapterObserver, whose only member is this activity.
                    chapterLoader.add(Observable.create(new NovelContentSource(new ChapterObserver(), resBaseRes))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new NovelContentConsumer(new ChapterObserver()), new NovelLoadErrorConsumer(new ChapterObserver())));
                }
            }
        });
        // Starts the chain: the detail response above triggers the chapter request.
        viewModel.loadNovel(novelId);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies ImmersionBar to the toolbar so it sits correctly under the status bar.
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_novel;
    }

    /**
     * Passed to the content callbacks, which reach the activity only through its activity field.
     */
    public class ChapterObserver {
        public final NovelActivity activity = NovelActivity.this;
    }
}
