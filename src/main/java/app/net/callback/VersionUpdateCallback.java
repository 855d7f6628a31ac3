/*
 * Feeds the result of a version check request into a VersionUpdateModel, overriding only the
 * success path of the base JSON callback and passing the tag up unchanged.
 */
package app.net.callback;

import com.androidx.lv.base.bean.VersionBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.VersionUpdateModel;

import app.http.callback.BaseJsonCallback;

/**
 * Publishes a successful version check response to versionLiveData on the model.
 */
public class VersionUpdateCallback extends BaseJsonCallback<BaseRes<VersionBean>> {


    public final VersionUpdateModel model;

    public VersionUpdateCallback(VersionUpdateModel model, String tag) {
        super(tag);
        this.model = model;
    }

    @Override
    public void onLvSuccess(BaseRes<VersionBean> response) {
        // The whole response envelope is published, not just its VersionBean payload.
        model.versionLiveData.setValue(response);
    }


}
