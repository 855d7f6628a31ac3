/*
 * Passes every successful share response to the shareData LiveData in ShareModel as it arrives.
 */
package app.mine;

import android.content.Context;

import com.androidx.lv.base.http.BaseRes;
import com.miveza.cstore.bean.ShareBean;
import com.miveza.cstore.model.ShareModel;

import app.http.callback.BaseJsonCallback;

/**
 * 作用：分享回调
 * 意义：请求成功后将 BaseRes 设置到 shareModel.shareData LiveData。
 */
public class ShareResultCallback extends BaseJsonCallback<BaseRes<ShareBean>> {

    public final ShareModel shareModel;

    public ShareResultCallback(ShareModel shareModel, String tag, Context context) {
        super(tag, context);
        this.shareModel = shareModel;
    }

    @Override
    public void onLvSuccess(BaseRes<ShareBean> data) {
        // The whole BaseRes is set without checking its code or data, so observers must handle
        // non-200 results themselves.
        shareModel.shareData.setValue(data);
    }
}
