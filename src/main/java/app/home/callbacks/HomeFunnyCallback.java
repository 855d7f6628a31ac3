package app.home.callbacks;

import app.http.callback.BaseJsonCallback;
import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.ui.home.HomeFunnyFragment;

/**
 * The response is cast but not used; no view changes on success.
 */
public class HomeFunnyCallback extends BaseJsonCallback {
    public HomeFunnyCallback(HomeFunnyFragment homeFunnyFragment, String str) {
        super(str);
    }

    @Override
    public void onLvSuccess(Object o) {
        BaseRes baseRes = (BaseRes) o;
    }
}
