/*
 * Turns an app link string into an ARouter navigation to a screen. It picks the target by
 * substring match and passes on query parameters it parses. For web pages, it adds the stored
 * token only when the page is on the API's own host.
 */
package app.link;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.http.ApiConfig;
import app.util.SpUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import app.AppUtils;

import java.util.Map;

public class UrlRouter {

    /**
     * The context isn't kept, so routing has no per-instance state.
     */
    public UrlRouter(Context context) {

    }

    public void route(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Map<String, String> params = AppUtils.parseParams(url);
            if (url.contains("xhp://xh/video")) {
                // A missing or non-numeric videoId throws here. The catch below absorbs it, and
                // nothing opens.
                int id = Integer.parseInt(params.get("videoId"));

                Postcard postcard = ARouter.getInstance().build("/app/VideoPlayActivity");
                postcard.withSerializable("videoId", id);
                postcard.navigation();
            } else if (url.contains("xhp://xh/rech")) {
                Postcard postcard = ARouter.getInstance().build("/app/VipMemberActivity");
                postcard.withString("backTitle", "返回");
                postcard.navigation();
            } else if (url.contains("xhp://xh/wall")) {
                Postcard postcard = ARouter.getInstance().build("/app/WalletActivity");
                postcard.navigation();
            } else if (url.contains("xhp://xh/share")) {
                Postcard postcard = ARouter.getInstance().build("/app/ShareActivity");
                postcard.navigation();
            } else if (url.contains("xhp://xh/group")) {
                String type = params.get("type");
                Postcard postcard = ARouter.getInstance().build("/app/AddGroupActivity");
                postcard.withString("type", type);
                postcard.navigation();
            } else if (url.contains("xhp://xh/activity")) {
                // The last parameter value is the page URL to open
                String pageUrl = "";
                // With no parameters, pageUrl stays "", and the WebView receives an empty or
                // token-only URL.
                for (String key : params.keySet()) {
                    pageUrl = params.get(key);
                }
                String webUrl;
                if (!TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(ApiConfig.ApiConfigHolder.instance.getBaseUrl()).getHost())) {
                    // The session token goes only to pages on the app's own server
                    webUrl = pageUrl;
                } else if (AppUtils.parseParams(pageUrl).entrySet().size() > 0) {
                   webUrl = pageUrl + "&token=" + SpUtils.getInstance().prefs.getString("token", "");
                } else {
                    webUrl = pageUrl + "?token=" + SpUtils.getInstance().prefs.getString("token", "");
                }

                Postcard postcard = ARouter.getInstance().build("/app/WebViewActivity");
                postcard.withString("web_view_url", webUrl);
                postcard.withString("title", "");
                postcard.navigation();
            }
        } catch (Exception e) {
            // Any parse or navigation error is logged and dropped, so callers never see a failure.
            e.printStackTrace();
            return;
        }
    }
}
