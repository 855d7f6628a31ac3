/*
 * Request callback whose success handler does nothing, for calls whose response is not used; only
 * the task tag reaches the base class.
 */
package app.video.dialog;

import com.androidx.lv.base.http.BaseRes;

import app.http.callback.BaseJsonCallback;

public class IgnoreResultCallback extends BaseJsonCallback<BaseRes> {
    public IgnoreResultCallback(VideoDialogHelper helper, String taskTag) {
        super(taskTag);
    }

    @Override // app.http.callback.BaseJsonCallback
    public void onLvSuccess(BaseRes baseRes) {
    }
}
