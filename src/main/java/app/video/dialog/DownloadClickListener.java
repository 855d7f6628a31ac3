/*
 * Handles the action button of a reminder dialog. With no package link, it opens the reminder's
 * plain link outside the app. Otherwise it announces the download and hands the package link to
 * the shared downloader. The dialog closes in both cases.
 */
package app.video.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.androidx.lv.base.bean.ReminderBean;
import com.miveza.cstore.view.CustomDialog;

import app.util.ToastUtils;

public class DownloadClickListener implements View.OnClickListener {
    public final VideoDialogHelper helper;
    public final ReminderBean reminder;
    public final Activity activity;
    public final CustomDialog dialog;

    public DownloadClickListener(VideoDialogHelper helper, ReminderBean reminderBean, Activity activity, CustomDialog dialog) {
        this.helper = helper;
        this.reminder = reminderBean;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks within one second of the last accepted one
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp lives on the dialog helper, so every listener that holds the same helper
        // shares one debounce time.
        long lastClick = helper.lastClickTime;
        if (currentTimeMillis - lastClick > 1000) {
            helper.lastClickTime = currentTimeMillis;
        }
        // The comparison uses the old value read before the update. A click 1.5 s after the last
        // accepted one passes, and one 0.4 s after it returns here.
        if (currentTimeMillis - lastClick <= 1000) {
            return;
        }

        if (TextUtils.isEmpty(reminder.getApkLink())) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(reminder.getLink()));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        } else {
            ToastUtils.getInstance().showSuccess("开始下载");
            // The downloader is created on first use and reused afterwards.
            if (ApkDownloader.instance == null) {
                ApkDownloader.instance = new ApkDownloader();
            }
            ApkDownloader.instance.download(activity, reminder.getApkLink());
            dialog.dismiss();
        }
    }
}
