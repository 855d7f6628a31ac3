/*
 * Shows an advertisement as a full-screen dialog that back presses and outside touches cannot
 * cancel. The constructor inflates the layout and loads the ad image from the stored "domain"
 * preference plus the bean's image path. It then wires three views: the ad image opens the ad's
 * target and reports the click, while the dismiss button and the loading view both close the
 * dialog. Clicks on the image are throttled by isOnClick.
 */
package com.miveza.cstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.request.ReqAd;
import com.google.gson.Gson;
import com.just.agentweb.R;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import app.AppUtils;
import app.link.UrlRouter;
import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.util.SpUtils;
import util.text.TextUtil;

public class DialogActivity extends Dialog {

    /**
     * Created on the first in-app jump and reused for later clicks on the same dialog.
     */
    public UrlRouter appLink;
    public ImageView iv_activity;
    private boolean clickLimit = true; //是否限制点击速度
    private long lastClickTime;
    public ImageView iv_dismiss;

    public DialogActivity(@NonNull Context context, AdInfoBean bean) {
        super(context, R.style.ForceUpdateAppDialog);
        setContentView(com.android.kof1699405564724090604.R.layout.dialog_activity);
        //获取对话框所在的窗体
        Window dialogWindow = this.getWindow();
        //设置Window对话框大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Both dimensions are MATCH_PARENT, so the window covers the screen under the
        // ForceUpdateAppDialog style.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        iv_activity = findViewById(com.android.kof1699405564724090604.R.id.iv_activity);

        iv_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click within a second of the last accepted one does nothing at all, neither a
                // jump nor a report.
                if (isOnClick()) return;
                // Jump type 2 opens the target URI with whatever app handles ACTION_VIEW for it;
                // every other type goes through UrlRouter. A failure here, such as no app to
                // handle the URI, is printed, and the click report below still runs.
                if (bean.getJumpType() == 2) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(bean.getAdJump());
                        intent.setData(content_url);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (appLink == null) {
                        appLink = new UrlRouter(getContext());
                    }
                    appLink.route(bean.getAdJump());
                }
                // An ad id of 0 skips the report. Otherwise a JSON body holding only the ad id is
                // posted to /api/sys/click/upload on the configured API base.
                if (bean.getAdId() != 0) {
                    String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/sys/click/upload");
                    ReqAd reqAd = new ReqAd();
                    reqAd.setAdId(bean.getAdId());
                    String json = new Gson().toJson(reqAd);
                    BaseJsonCallback<BaseRes> callback = new BaseJsonCallback<BaseRes>("AdClick") {
                        @Override
                        public void onLvSuccess(BaseRes res) {
                            // 上报结果无需处理
                        }
                    };
                    // Caching is off, and the cache key joins the URL and the body. The response
                    // is ignored, and the dialog stays open after the click.
                    new PostRequest<BaseRes>(url).tag(callback.getTag())
                            .cacheKey(url + "_" + json)
                            .upJson(json)
                            .cacheMode(CacheMode.NO_CACHE)
                            .execute(callback);
                }
            }
        });
        // A missing domain preference gives an empty prefix, so the bean's image path is used as
        // it is.
        AppUtils.loadImage(SpUtils.getInstance().prefs.getString("domain", "") + bean.getAdImage(), iv_activity);
        iv_dismiss = findViewById(com.android.kof1699405564724090604.R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        View view = findViewById(com.android.kof1699405564724090604.R.id.dialog_loading_view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns true when the click should be ignored. An accepted click, one more than 1000 ms
     * after the last accepted one, records its time. For example, after a click at 5000, a click
     * at 5600 is ignored and one at 6200 is accepted. lastClickTime starts at 0, so the first
     * click passes. With clickLimit false, it returns true only for a negative gap.
     */
    public boolean isOnClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD > 1000) {
            lastClickTime = time;
        }
        if (clickLimit) {
            return timeD <= 1000;
        }
        return !(timeD >= 0);
    }
}
