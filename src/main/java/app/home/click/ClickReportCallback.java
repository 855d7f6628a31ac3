/*
 * Callback for the click-report POST: it hands its tag to the base JSON callback and does nothing
 * on success.
 */
package app.home.click;

import com.miveza.cstore.ui.home.adapter.HomeOtherAdapter;

import app.http.callback.BaseJsonCallback;

public class ClickReportCallback extends BaseJsonCallback {
    public ClickReportCallback(HomeOtherAdapter adapter, String tag) {
        super(tag);
    }

    @Override
    public void onLvSuccess(Object res) {
    }
}
