/*
 * Fetches pages of posts and reports plays. loadList unwraps the response into listData;
 * reportPlay sends a report and discards the reply.
 */
package com.miveza.cstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.http.BaseRes;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.miveza.cstore.bean.PostsBean;

import java.util.List;

import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.video.dialog.IgnoreResultCallback;

public class RecreationViewModel extends ViewModel {

    public MutableLiveData<List<PostsBean>> listData = new MutableLiveData<>();

    public LiveData<List<PostsBean>> getListData() {
        return listData;
    }

    /** 帖子列表 (type 1); a failed request gives null */
    public void loadList(int page, int pageSize) {
        // type=1 is fixed; page and pageSize pass through unchanged.
        String url = ApiConfig.ApiConfigHolder.instance.getBaseUrl() + "/api/dynamic/list?pageSize=" + pageSize + "&page=" + page + "&type=1";
        OkGo.<BaseRes<PostsList>>get(url).tag("getPostsList").cacheKey(url).cacheMode(CacheMode.NO_CACHE)
                .execute(new BaseJsonCallback<BaseRes<PostsList>>("getPostsList") {
                    @Override
                    public void onLvSuccess(BaseRes<PostsList> res) {
                        // For example, code 200 with data holding a list publishes that list,
                        // while code 500, or 200 with null data, publishes null, which observers
                        // must handle. The inner list itself may also be null.
                        listData.setValue(res.getCode() == 200 && res.getData() != null ? res.getData().data : null);
                    }
                });
    }

    /** 上报播放 */
    public void reportPlay(String id, int type) {
        String url = ApiConfig.ApiConfigHolder.instance.reportUrl(id, type);
        // IgnoreResultCallback takes the reply, and no LiveData is written for a report.
        OkGo.<BaseRes>get(url).tag("reportPlay").cacheKey(url).cacheMode(CacheMode.NO_CACHE)
                .execute(new IgnoreResultCallback(null, "reportPlay"));
    }

    /**
     * Mirrors the response's data object, whose own data field is the list of posts.
     */
    public static class PostsList {
        public List<PostsBean> data;
    }
}
