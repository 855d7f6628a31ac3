/*
 * Closes the given custom dialog when the bound view is clicked.
 */
package app.video.dialog;

import android.view.View;

import com.miveza.cstore.view.CustomDialog;

public class DismissClickListener implements View.OnClickListener {
    public final CustomDialog dialog;

    public DismissClickListener(VideoDialogHelper helper, CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
