/*
 * Loads a novel's detail and one chapter from the backend and publishes each reply through its own
 * LiveData. Screens observe the getters and call the load methods, and each success callback
 * writes the whole response, code included, for the observer to check. Requests carry a tag, so
 * they can be cancelled by name, and bypass OkGo's cache.
 */
package com.miveza.cstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.http.BaseRes;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.miveza.cstore.bean.NovelChapterBean;
import com.miveza.cstore.bean.NovelDetailBean;

import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;

public class NovelModel extends ViewModel {

    /**
     * Public and mutable; the getters hand out the read-only LiveData view, so observers should
     * use those.
     */
    public MutableLiveData<BaseRes<NovelDetailBean>> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseRes<NovelChapterBean>> chapterLiveData = new MutableLiveData<>();

    public LiveData<BaseRes<NovelDetailBean>> getDetailLiveData() {
        return detailLiveData;
    }

    public LiveData<BaseRes<NovelChapterBean>> getChapterLiveData() {
        return chapterLiveData;
    }

    /** 小说详情 */
    public void loadNovel(int novelId) {
        // Only fictionId goes into the query string.
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/fiction/base/info?fictionId=" + novelId;
        // cacheKey is the URL, but NO_CACHE means the reply is neither read from nor stored in the
        // cache.
        OkGo.<BaseRes<NovelDetailBean>>get(url).tag("getNovelInfo").cacheKey(url).cacheMode(CacheMode.NO_CACHE)
                .execute(new BaseJsonCallback<BaseRes<NovelDetailBean>>("getNovelInfo") {
                    @Override
                    public void onLvSuccess(BaseRes<NovelDetailBean> res) {
                        // Uses setValue, not postValue, so this relies on the callback running on
                        // the main thread.
                        detailLiveData.setValue(res);
                    }
                });
    }

    /** 章节内容 */
    public void loadNovelChapter(int novelId, int chapterId) {
        // The chapter is looked up by chapterId in the query.
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/fiction/base/chapterInfo?chapterId=" + chapterId;
        OkGo.<BaseRes<NovelChapterBean>>get(url).tag("getNovelChapter").cacheKey(url).cacheMode(CacheMode.NO_CACHE)
                .execute(new BaseJsonCallback<BaseRes<NovelChapterBean>>("getNovelChapter") {
                    @Override
                    public void onLvSuccess(BaseRes<NovelChapterBean> res) {
                        // Each chapter load replaces the previous value, so an observer sees only
                        // the latest reply.
                        chapterLiveData.setValue(res);
                    }
                });
    }
}
