/*
 * Builds a centered loading dialog from the dialog_loading layout that the user cannot dismiss,
 * either with the back key or by touching outside it. Callers change its text through hintView.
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

public class BlockingLoadingDialog extends Dialog {
    public TextView hintView;

    public BlockingLoadingDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // With both flags off, closing this dialog is left to the code that showed it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        hintView = findViewById(R.id.tv_hint);
    }
}
