/*
 * Receives the result of a permission request as a consumer callback. On a grant it saves the held
 * bitmap through the shared app utility; a refusal shows an error toast instead.
 */
package app.mine.listeners;

import android.graphics.Bitmap;

import com.miveza.cstore.ui.mine.ShareActivity;

import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class SharePermissionCallback implements Consumer {
    public final ShareActivity activity;
    public final Bitmap bitmap;

    public SharePermissionCallback(ShareActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void accept(Object granted) {
        // granted tells whether the permission was granted
        if ((boolean) granted) {
            app.AppUtils.saveBitmap(activity, bitmap);
        } else {
            ToastUtils.getInstance().showError("未授權權限，請在設置中允許權限");
        }
    }
}
