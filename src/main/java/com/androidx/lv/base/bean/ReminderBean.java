/*
 * Read-only holder of a content text, an APK link and a second link; it has getters only.
 */
package com.androidx.lv.base.bean;

public class ReminderBean {

    private String content;
    private String apkLink;
    private String link;

    public String getContent() {
        return content;
    }

    public String getApkLink() {
        return apkLink;
    }

    public String getLink() {
        return link;
    }
}
