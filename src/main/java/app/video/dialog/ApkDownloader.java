/*
 * Downloads an installer package to a fixed folder under external storage and installs it when the
 * download finishes. The folder path is built once from the app's package name. Each download
 * first empties the folder, then points the downloader at a file named after the last URL segment.
 * The install library does the transfer and reports back through callbacks: completion starts
 * installation, and failures show toasts.
 */
package app.video.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.maning.updatelibrary.InstallUtils;

import app.util.ToastUtils;

import java.io.File;
import java.text.DecimalFormat;

public class ApkDownloader {

    /**
     * Shared instance, created on first use by the download click listener rather than here.
     */
    public static ApkDownloader instance;
    /**
     * Holds the folder at first, then is reassigned to the target file, so its value depends on
     * how far the last download got.
     */
    public static File apkDir;

    /**
     * Relative path appended to the storage root; evaluating it requires the app context to be set
     * when this class loads.
     */
    public static final String apkDirPath = new StringBuilder("/Android/data/").append(app.AppUtils.appContext.getPackageName()).append("/apk/").toString();

    public void download(Context context, String apkUrl) {
        // No external storage to save the package in
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.getInstance().showFailure("下载失败");
            return;
        }
        String storagePath = Environment.getExternalStorageDirectory().toString();
        apkDir = new File(new StringBuilder().append(storagePath).append(apkDirPath).toString());
        if (!apkDir.exists()) {
            try {
                apkDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Remove any previously downloaded packages
        File[] oldFiles = apkDir.listFiles();
        // listFiles returns null when the folder could not be created or read, so the cleanup is
        // skipped in that case.
        if (oldFiles != null && oldFiles.length != 0) {
            for (File file : oldFiles) {
                file.delete();
            }
        }
        // Example: a URL ending in /pkg/app.apk gives the file name app.apk; a URL with no slash
        // gives lastIndexOf -1 plus 1, so the whole string is used.
        apkDir = new File(apkDir, apkUrl.substring(apkUrl.lastIndexOf("/") + 1));
        try {
            if (apkDir.exists()) {
                apkDir.delete();
            }
            InstallUtils.with(context)
                    .setApkUrl(apkUrl)
                    .setApkPath(apkDir.getPath())
                    .setCallBack(new InstallUtils.DownloadCallBack(){
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(String path) {
                            // The context is cast to Activity, so callers must pass an activity.
                            InstallUtils.installAPK((Activity) context, path, new InstallUtils.InstallCallBack() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ToastUtils.getInstance().showFailure("安装失败");
                                }
                            });
                        }

                        @Override
                        public void onLoading(long total, long current) {
                            // The progress value is calculated but not shown anywhere; an unknown total gives 0
                            int progress = total <= 0 ? 0 : (int)(Float.parseFloat(new DecimalFormat("0.00").format((1.0 * current) / total)) * 100.0f)+3;
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.getInstance().showFailure("下载失败");
                        }

                        @Override
                        public void cancle() {

                        }
                    }).startDownload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
