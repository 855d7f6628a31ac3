/*
 * Holds the server base address in one shared instance and builds endpoint URLs by appending a
 * fixed path and query to it, e.g. base X with type 2 gives X/api/sys/station/list?type=2.
 */
package app.http;

import android.text.TextUtils;

import app.util.SpUtils;

public class ApiConfig {


    public static class ApiConfigHolder {
        public static final ApiConfig instance = new ApiConfig();
    }


    private ApiConfig() {
    }

    /**  站点 */
    public String stationListUrl (int type) {
        return baseUrl + "/api/sys/station/list?type=" + type;
    }

    /** 章节介绍 */
    public String chapterInfoUrl (int chapterId) {
        return baseUrl + "/api/comics/base/chapterInfo?chapterId=" + chapterId;
    }

    public String reportUrl (String id, int type) {
        return baseUrl + "/api/dynamic/report?id=" + id + "&type=" + type;
    }


    public String baseUrl = "";

    public String getBaseUrl() {
        // When the field is empty it is refilled from the value setBaseUrl last saved to
        // preferences; the URL builders read the field without this step.
        if (TextUtils.isEmpty(baseUrl))
            baseUrl = SpUtils.getInstance().prefs.getString("baseUrl", "");
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        SpUtils.getInstance().prefs.edit().putString("baseUrl", this.baseUrl).apply();
    }
}
