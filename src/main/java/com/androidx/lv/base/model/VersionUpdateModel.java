/*
 * Holds the results of the update flow for a screen. onNoNewVersion, also reached when the update
 * dialog is dismissed, fetches the reminder with an uncached GET and puts it on reminderLiveData.
 * downloadApk streams an APK into a file and reports each stage on downloadLiveData: 0 at start,
 * repeated 1 with progress, then 3 with the file or 2 on error. None of the LiveData fields are
 * created here, so they must be assigned before these calls.
 */
package com.androidx.lv.base.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.bean.DownLoadBean;
import com.androidx.lv.base.bean.ReminderBean;
import com.androidx.lv.base.bean.VersionBean;
import com.androidx.lv.base.http.BaseRes;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.AppUtils;
import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import okhttp3.Response;
import util.text.TextUtil;

/**
 * Version check result, then the reminder, and the APK download of an update; MainActivity
 * creates the three LiveData before observing them.
 */
public class VersionUpdateModel extends ViewModel {

    public MutableLiveData<BaseRes<VersionBean>> versionLiveData;
    public MutableLiveData<DownLoadBean> downloadLiveData;
    public MutableLiveData<BaseRes<ReminderBean>> reminderLiveData;

    public void onNoNewVersion() {
        String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/sys/reminder");
        BaseJsonCallback<BaseRes<ReminderBean>> callback = new BaseJsonCallback<BaseRes<ReminderBean>>("reminder") {
            @Override
            public void onLvSuccess(BaseRes<ReminderBean> res) {
                reminderLiveData.setValue(res);
            }
        };
        // NO_CACHE makes OkGo neither read nor store a cached reply, so every call goes to the
        // network; the tag ties the request to the callback's tag.
        new GetRequest<BaseRes<ReminderBean>>(url).tag(callback.getTag()).cacheKey(url).cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    public void onUpdateDialogDismissed() {
        // Dismissing the update dialog leads to the same reminder fetch as having no new version.
        onNoNewVersion();
    }

    /**
     * Saves the APK under the app's external files "apk" folder, posting codes 0 start, 1 progress,
     * 2 failure and 3 done with the file.
     */
    public void downloadApk(String url) {
        // The file name is the URL's last path segment, e.g. ".../files/app.apk" gives "app.apk".
        // With no slash, lastIndexOf returns -1 and the whole URL becomes the name. An existing
        // file of that name is overwritten.
        final File file = new File(AppUtils.appContext.getExternalFilesDir("apk"), url.substring(url.lastIndexOf("/") + 1));
        new GetRequest<File>(url).execute(new AbsCallback<File>() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                // OkGo delivers onStart, onSuccess and onError on the main thread, so setValue is
                // used there, while convertResponse below uses postValue.
                downloadLiveData.setValue(new DownLoadBean(0, null, null));
            }

            @Override
            public File convertResponse(Response response) throws IOException {
                // A non-2xx reply throws, so OkGo calls onError and code 2 is posted instead of an
                // error page being saved as the APK.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                Progress progress = new Progress();
                // OkHttp reports -1 when the length is unknown, so totalSize can be -1 and a
                // percentage made from it would be meaningless.
                progress.totalSize = response.body().contentLength();
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                // currentSize grows by each read, e.g. three full 8192-byte reads give 24576.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    // postValue keeps only the latest pending value, so observers may skip
                    // progress steps; the same Progress object is posted each time.
                    downloadLiveData.postValue(new DownLoadBean(1, progress, null));
                }
                out.close();
                response.close();
                return file;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                // The body is the file returned by convertResponse.
                downloadLiveData.setValue(new DownLoadBean(3, null, response.body()));
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                // Failure carries neither progress nor a file.
                downloadLiveData.setValue(new DownLoadBean(2, null, null));
            }
        });
    }
}
