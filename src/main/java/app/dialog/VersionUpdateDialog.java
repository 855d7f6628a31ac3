/*
 * Shows an update prompt whose title, content and download link come from the constructor, and
 * starts the APK download through the MainActivity's versionModel when confirm is pressed with a
 * link beginning with "http". The forceUpdate flag drives the rest: it makes the dialog
 * uncancelable, hides the close area, turns an empty or non-http link into a process exit through
 * exitOrDismiss, and lets a quick double back press finish the activity. The callback is cast to
 * MainActivity both on confirm and on dismiss, where an optional update tells versionModel that
 * the prompt has closed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.R;
import com.miveza.cstore.ui.MainActivity;

import app.util.ToastUtils;

/**
 * Update prompt. With forceUpdate set, the dialog cannot be cancelled and a bad link on the confirm
 * button ends the process.
 */
public class VersionUpdateDialog extends Dialog {
    /**
     * Handlers read this field when they run, so a later change affects confirm, dismiss and back
     * press, but not the cancelable flags or the close-area visibility set in the constructor.
     */
    public boolean forceUpdate;
    public String url;
    public String title;
    public String content;
    public TextView titleView;
    public TextView contentView;
    public LinearLayout closeLayout;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView confirmButton;
    /**
     * Must be a MainActivity when confirm is pressed with an http link or when an optional update
     * is dismissed, since both paths cast it to reach versionModel.
     */
    public UpdateCallback callback;

    public interface UpdateCallback {
        void restartApp();
    }

    /**
     * Time in milliseconds of the last recorded back press. It starts at 0, so the first press is
     * always more than 1000 ms after it and is only recorded.
     */
    public long lastBackPressTime;

    public VersionUpdateDialog(@NonNull Context context, String title, String content, String url, boolean forceUpdate, UpdateCallback callback) {
        super(context, R.style.ForceUpdateAppDialog);
        setContentView(R.layout.dialog_version_update_layout);

        this.url = url;
        this.title = title;
        this.content = content;
        this.forceUpdate = forceUpdate;
        this.callback = callback;

        // set dialog gravity to center
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        // A forced update ignores both back-key cancel and outside touches, while an optional one
        // allows both.
        if (forceUpdate) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }

        titleView = findViewById(R.id.dialog_version_update_title);
        closeButton = findViewById(R.id.dialog_version_update_close);
        closeLayout = findViewById(R.id.ll_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView = findViewById(R.id.dialog_version_update_content);
        progressBar = findViewById(R.id.version_update_progress_bar);
        progressText = findViewById(R.id.version_update_progress_txt);
        confirmButton = findViewById(R.id.dialog_version_update_confirm_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, and either case goes through
                // exitOrDismiss.
                if (TextUtils.isEmpty(VersionUpdateDialog.this.url)) {
                    exitOrDismiss(VersionUpdateDialog.this);
                    ToastUtils.getInstance().showFailure("無效下載鏈接");
                } else {
                    // Only links starting with "http" are downloaded, with the progress shown in this
                    // dialog by MainDownloadObserver; anything else is rejected as an illegal link.
                    if (VersionUpdateDialog.this.url.startsWith("http")) {
                        ((MainActivity) VersionUpdateDialog.this.callback).versionModel.downloadApk(VersionUpdateDialog.this.url);
                    } else {
                        exitOrDismiss(VersionUpdateDialog.this);
                        ToastUtils.getInstance().showFailure("下載鏈接非法");
                    }
                }
            }
        });
        // Content is checked before title, and the texts and close-area visibility are set only
        // when both are non-empty.
        if (TextUtils.isEmpty(content)) {
            dismiss();
        } else {
            contentView.setText(content);
            if (TextUtils.isEmpty(title)) {
                dismiss();
            } else {
                titleView.setText(title);
                if (forceUpdate) {
                    // Removes the close button from the layout for a forced update.
                    closeLayout.setVisibility(View.GONE);
                } else {
                    closeLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Registered after the checks above, so a dismiss() during construction does not reach it.
        // For an optional update, it tells versionModel that the prompt has closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!VersionUpdateDialog.this.forceUpdate) {
                    if (VersionUpdateDialog.this.callback != null) {
                        ((MainActivity) VersionUpdateDialog.this.callback).versionModel.onUpdateDialogDismissed();
                    }
                }
            }
        });
    }

    // A forced update ends the process; otherwise the dialog just closes.
    public static void exitOrDismiss(VersionUpdateDialog versionUpdateDialog) {
        // Reads the flag from the dialog passed in, so both failure paths of the confirm button
        // make the same choice.
        if (versionUpdateDialog.forceUpdate) {
            Process.killProcess(Process.myPid());
            System.exit(1);
        } else {
            versionUpdateDialog.dismiss();
        }
    }

    // With a forced update, a second back press within a second finishes the activity.
    @Override
    public void onBackPressed() {
        // The first press, or one more than 1000 ms after the last, only records the time. A press
        // within 1000 ms finishes the activity, the base of the dialog's themed context.
        if (forceUpdate) {
            if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                lastBackPressTime = System.currentTimeMillis();
            } else {
                if (getContext() != null) {
                    ((Activity) ((ContextWrapper) getContext()).getBaseContext()).finish();
                }
            }
        } else {
            // An optional update falls back to the default handling, which cancels the dialog
            // because it is cancelable.
            super.onBackPressed();
        }
    }
}
