package app.net.callback;

import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.VersionUpdateModel;

import app.http.callback.BaseJsonCallback;

/**
 * Publishes a successful version check response to versionResult on the model.
 */
public class VersionUpdateCallback extends BaseJsonCallback {


    public final VersionUpdateModel model;

    public VersionUpdateCallback(VersionUpdateModel model, String url) {
        super(url);
        this.model = model;
    }

    @Override
    public void onLvSuccess(Object response) {
        // Cast assumes the response is always a BaseRes.
        BaseRes res = (BaseRes) response;
        model.versionResult.setValue(res);
    }


}
