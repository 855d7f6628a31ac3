package com.androidx.lv.base.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;

/**
 * Results of guest login, account login, register and password change; the screens post the
 * requests and create each LiveData before observing it.
 */
public class LoginModel extends ViewModel {

    /**
     * Each field stays null until its screen assigns a MutableLiveData, which must happen before
     * any result is set on it.
     */
    public MutableLiveData<BaseRes<UserInfo>> loginLiveData;
    public MutableLiveData<BaseRes<UserInfo>> loginLive;
    public MutableLiveData<BaseRes<Object>> registerResult;
    /**
     * Raw BaseRes: the password change result carries no typed payload.
     */
    public MutableLiveData<BaseRes> editPasswordLive;
}
