/*
 * Drives the update dialog on MainActivity from download status updates. Status 0 switches the
 * dialog into progress mode and 1 updates the bar and the percentage. Status 2 closes the dialog
 * with a no-network alert. Status 3 closes it, opens the system installer for the downloaded APK
 * and then kills the app's own process. Nothing happens while the bean or activity.dialog is null,
 * and any other code is ignored.
 */
package app.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.androidx.lv.base.bean.DownLoadBean;
import com.miveza.cstore.ui.MainActivity;
import com.just.agentweb.R;
import com.lzy.okgo.model.Progress;

import java.io.File;

import app.AppUtils;
import app.util.ToastUtils;

/**
 * 作用：APK 下载进度观察者
 * 意义：根据 DownLoadBean 的 code 更新下载弹窗：
 *      Code=0：开始下载，隐藏关闭区域和确认按钮，显示进度文字和进度条
 *      Code=1：下载中进度更新
 *      Code=2：下载失败提示网络错误
 *      Code=3：下载完成，弹出系统安装界面（FileProvider 适配 Android 7.0+）后结束进程
 * 关联页面：MainActivity / VersionUpdateDialog
 * 关联数据：DownLoadBean (com.androidx.lv.base.bean)
 */
public class MainDownloadObserver implements Observer {

    public final MainActivity activity;

    public MainDownloadObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onChanged(Object data) {
        DownLoadBean downLoadBean = (DownLoadBean) data;
        if (downLoadBean != null && activity.dialog != null) {
            if (downLoadBean.getCode() == 0) {
                activity.dialog.closeLayout.setVisibility(View.GONE);
                activity.dialog.confirmButton.setVisibility(View.GONE);
                activity.dialog.progressText.setVisibility(View.VISIBLE);
                activity.dialog.progressBar.setVisibility(View.VISIBLE);
            } else {
                // Read for every non-zero code, but used only by code 1.
                Progress progress = downLoadBean.getProgress();
                if (downLoadBean.getCode() == 1) {
                    // Percentage of bytes received, truncated to an int: 512 of 2048 bytes gives
                    // 0.25 × 100 = 25, shown as "25%".
                    int percent = (int) (progress.currentSize * 1.0 / (progress.totalSize * 1.0) * 100.0);
                    activity.dialog.progressBar.setProgress(percent);
                    activity.dialog.progressText.setText(percent + "%");
                } else if (downLoadBean.getCode() == 2) {
                    activity.dialog.dismiss();
                    ToastUtils.getInstance().showAlert(AppUtils.getString(R.string.hit_no_net));
                } else if (downLoadBean.getCode() == 3) {
                    File downloadedFile = downLoadBean.getFile();
                    activity.dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", downloadedFile);
                            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(downloadedFile);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        activity.startActivity(intent);
                        // Runs only if startActivity didn't throw. The process ends right after
                        // the installer is launched; an exception skips the kill and is only
                        // logged.
                        Process.killProcess(Process.myPid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
