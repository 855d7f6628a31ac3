/*
 * Cancels OkHttp calls tagged "shareData" on the app's shared client, and exposes the share
 * response through a LiveData field.
 */
package com.miveza.cstore.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.AppUtils;

import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.ShareBean;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class ShareModel extends ViewModel {

    public MutableLiveData<BaseRes<ShareBean>> shareData;

    /**
     * Both the queued and the running lists are scanned, so a share request is cancelled whether
     * or not it has started. Calls with any other tag are left alone. Without a client, nothing is
     * cancelled.
     */
    public void cancelShareRequests() {
        OkHttpClient okHttpClient = AppUtils.getOkHttpClient();
        if (okHttpClient != null) {
            for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                if ("shareData".equals(call.request().tag())) {
                    // 取消请求
                    call.cancel();
                }
            }
            // 遍历正在执行的所有请求列表
            for (Call call : okHttpClient.dispatcher().runningCalls()) {
                if ("shareData".equals(call.request().tag())) {
                    // 取消请求
                    call.cancel();
                }
            }
        }
        super.onCleared();
    }
}
