/*
 * Reacts to the reminder response. A 200 with data builds a cancelable reminder dialog whose
 * dismiss, submit and cancel actions go through VideoDialogHelper listeners. Any other result
 * tells the home fragment to load its bullet ads instead. The dialog's dismiss listener wraps a
 * ReminderDismissListener that points back to this observer.
 */
package app.launch;

import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.ReminderBean;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.ui.MainActivity;
import com.miveza.cstore.view.CustomDialog;

import app.video.dialog.DismissClickListener;
import app.video.dialog.DownloadClickListener;
import app.video.dialog.PlayerDismissListener;
import app.video.dialog.VideoDialogHelper;

/**
 * 作用：提醒数据观察者
 * 意义：数据变化时执行：
 *      - Code=200 且有数据：弹出 Reminder 对话框
 *      - 否则：调用 homeFragment.loadBulletAds()
 * 关联页面：MainActivity
 * 关联数据：ReminderBean
 */
public class MainReminderObserver implements Observer {

    public final MainActivity activity;

    public MainReminderObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object baseRes) {
        BaseRes<ReminderBean> res = (BaseRes<ReminderBean>) baseRes;
        if (res.getCode() == 200 && res.getData() != null) {
            ReminderBean bean = res.getData();
            VideoDialogHelper helper = VideoDialogHelper.getInstance();
            ReminderDismissListener dismissListener = new ReminderDismissListener(this);
            CustomDialog dialog = new CustomDialog(activity, R.style.custom_dialog_style, R.layout.dialog_reminder, false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Showing is skipped while the activity is finishing, but the dialog is still built
            // and its listeners are still attached below.
            if (!activity.isFinishing()) {
                dialog.show();
                // 全宽、自适应高度显示
                Window window = dialog.getWindow();
                // Removes the decor view's padding so the full-width layout params reach the
                // screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
            }
            dialog.setOnDismissListener(new PlayerDismissListener(helper, dismissListener));
            ((TextView) dialog.findViewById(com.just.agentweb.R.id.tv_content)).setText("" + bean.getContent());
            dialog.findViewById(R.id.tv_submit).setOnClickListener(new DownloadClickListener(helper, bean, activity, dialog));
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(helper, dialog));
        } else {
            // Reached for any non-200 code and also for a 200 with null data.
            activity.homeFragment.loadBulletAds();
        }
    }
}
