/*
 * Read-only version record; the boolean's getter is named isIsForceUpdate, and code relying on
 * bean naming must match that name.
 */
package com.androidx.lv.base.bean;

public class VersionBean {

    private String versionNum;
    private String link;
    private String info;
    private boolean isForceUpdate;

    public String getVersionNum() {
        return versionNum;
    }

    public String getLink() {
        return link;
    }

    public String getInfo() {
        return info;
    }

    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }
}
