/*
 * ViewModel that posts an empty JSON object to the user-base-info endpoint and sets the reply on
 * userInfoLiveData. The LiveData is not created here, so a caller must assign it before the reply
 * arrives.
 */
package com.androidx.lv.base.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;

import app.http.ApiConfig;
import app.http.HttpManager;
import app.http.callback.BaseJsonCallback;
import util.text.TextUtil;

public class UserInfoModel extends ViewModel {

    public MutableLiveData<BaseRes<UserInfo>> userInfoLiveData;

    /**
     * Fetches the current user into userInfoLiveData, which the caller has created.
     */
    public void requestUserInfo() {
        String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/user/base/info");
        HttpManager.HttpManagerHolder.instance.postJson(url, "{}", new BaseJsonCallback<BaseRes<UserInfo>>("userInfo") {
            @Override
            public void onLvSuccess(BaseRes<UserInfo> res) {
                // setValue must run on the main thread and throws if userInfoLiveData was never
                // assigned; only onLvSuccess is overridden here.
                userInfoLiveData.setValue(res);
            }
        });
    }
}
