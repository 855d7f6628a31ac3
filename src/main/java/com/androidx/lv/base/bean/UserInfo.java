/*
 * Read-only holder of the user's token, image domain, invite code and nickname; with no setters or
 * constructor, the fields stay null unless written directly.
 */
package com.androidx.lv.base.bean;

public class UserInfo {

    private String token;
    private String imgDomain;
    private String inviteCode;
    private String nickName;

    public String getToken() {
        return token;
    }

    public String getImgDomain() {
        return imgDomain;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNickName() {
        return nickName;
    }
}
