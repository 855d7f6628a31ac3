/*
 * Builds a centered loading dialog from the dialog_loading layout, with hintView exposed so
 * callers can set its text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.R;

public class LoadingDialog extends Dialog {

    public TextView hintView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Unlike BlockingLoadingDialog, the back key cancels this dialog, while touches outside it
        // are still ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        hintView = findViewById(R.id.tv_hint);
    }
}
