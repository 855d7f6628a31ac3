/*
 * Handles a tap on a home-screen entry, after the adapter's shared one-second throttle. It posts
 * the entry id as JSON to the click-report endpoint through OkGo, which does not block the
 * navigation. It then opens the first non-empty target in this order: the inner link in
 * WebViewActivity, the APK link through ApkDownloader, or the plain link in an external viewer.
 */
package app.home.click;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.miveza.cstore.bean.HomeOtherBean;
import com.miveza.cstore.bean.ReqId;
import com.miveza.cstore.ui.home.WebViewActivity;
import com.miveza.cstore.ui.home.adapter.HomeOtherAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.util.ToastUtils;
import app.video.dialog.ApkDownloader;
import util.text.TextUtil;

public class HomeOtherClickListener implements View.OnClickListener {
    public final HomeOtherAdapter.HomeOtherHolder holder;
    public final HomeOtherBean.HomeOtherData data;

    public HomeOtherClickListener(HomeOtherAdapter.HomeOtherHolder holder, HomeOtherBean.HomeOtherData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        HomeOtherAdapter adapter = holder.adapter;
        long currentTimeMillis = System.currentTimeMillis();
        // The last-click stamp lives on the adapter, so all its items share it. It advances only
        // once more than 1000 ms have passed. With throttleClick on, any tap within a second of
        // the last accepted one is dropped before anything is reported.
        long elapsed = currentTimeMillis - adapter.lastClickTime;
        if (elapsed > 1000L) {
            adapter.lastClickTime = currentTimeMillis;
        }
        // ignore clicks that follow too quickly
        if (adapter.throttleClick ? elapsed <= 1000L : elapsed < 0L) {
            return;
        }
        // report the click to the server
        String id = data.getId();
        // The URL is the shared ApiConfig instance's base with the report path appended; the body
        // is a ReqId holding only the entry id.
        String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/sys/partner/click/report");
        ReqId reqId = new ReqId();
        reqId.setId(id);
        String json = new com.google.gson.Gson().toJson(reqId);
        // The request carries the callback's tag, a cache key of the URL joined to the JSON body,
        // and NO_CACHE. Its response reaches ClickReportCallback, which ignores success.
        BaseJsonCallback callback = new ClickReportCallback(adapter, "clickReport");
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).tag(callback.getTag()))
                .cacheKey(url + "_" + json)).upJson(json)).cacheMode(CacheMode.NO_CACHE)).execute(callback);

        // Only one branch runs, with the inner link ahead of the APK link and the APK link ahead
        // of the plain link. If all three are empty, the tap only sends the report.
        if (!TextUtils.isEmpty(data.getInnerLink())) {
            Intent intent = new Intent(holder.adapter.context, WebViewActivity.class);
            intent.putExtra("web_view_url", data.getInnerLink());
            intent.putExtra("title",data.getName());
            v.getContext().startActivity(intent);
        } else if (!TextUtils.isEmpty(data.getApkLink())) {
            ToastUtils.getInstance().showSuccess("开始下载");
            // The downloader is created on first use as a static instance and reused for later
            // downloads.
            if(ApkDownloader.instance == null) ApkDownloader.instance = new ApkDownloader();
            ApkDownloader.instance.download(holder.adapter.context, data.getApkLink());
        } else if (!TextUtils.isEmpty(data.getLink())) {
            // A failure to launch the viewer is caught and printed, not passed on.
            try {
                Intent action = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(data.getLink()));
                v.getContext().startActivity(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
