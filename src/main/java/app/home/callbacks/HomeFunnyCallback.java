package app.home.callbacks;

import app.http.callback.BaseJsonCallback;
import com.miveza.cstore.ui.home.HomeFunnyFragment;

/**
 * The response is not used; no view changes on success.
 */
public class HomeFunnyCallback extends BaseJsonCallback {
    public HomeFunnyCallback(HomeFunnyFragment homeFunnyFragment, String taskTag) {
        super(taskTag);
    }

    @Override
    public void onLvSuccess(Object res) {
    }
}
