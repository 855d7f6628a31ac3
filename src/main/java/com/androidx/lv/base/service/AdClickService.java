/*
 * Started service that, for each start, reads the int extra "adId" (0 if absent) and posts it as
 * JSON to the click-upload endpoint. It stops that start once the reply succeeds. Binding is
 * refused, since onBind returns null.
 */
package com.androidx.lv.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.request.ReqAd;
import com.google.gson.Gson;

import app.http.ApiConfig;
import app.http.HttpManager;
import app.http.callback.BaseJsonCallback;
import util.text.TextUtil;

/**
 * Reports one ad tap (extra "adId") to the server, then stops.
 */
public class AdClickService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/sys/click/upload");
        ReqAd reqAd = new ReqAd();
        reqAd.setAdId(intent.getIntExtra("adId", 0));
        HttpManager.HttpManagerHolder.instance.postJson(url, new Gson().toJson(reqAd), new BaseJsonCallback<BaseRes>("AdClick") {
            @Override
            public void onLvSuccess(BaseRes res) {
                // stopSelf(startId) stops the service only if this is the latest start, so
                // overlapping reports keep it running until the newest one succeeds.
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY means that if the process is killed, the service is not restarted and a
        // pending report is dropped.
        return START_NOT_STICKY;
    }
}
