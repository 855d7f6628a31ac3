package app.link;

import android.content.Context;
import android.text.TextUtils;

import app.util.SpUtils;

import common.util.url.AppUtils;

import java.util.Map;

public class UrlRouter {

    public UrlRouter(Context context) {

    }

    public void route(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Map<String, String> params = AppUtils.parseParams(url);
            if (url.contains("xhp://xh/video")) {
                int id = Integer.parseInt(params.get("videoId"));

                d.a.a.a.b.a_2 postcard = d.a.a.a.c.a_2.b().a("/app/VideoPlayActivity");
                postcard.l.putSerializable("videoId", id);
                postcard.b();
            } else if (url.contains("xhp://xh/rech")) {
                String marker = params.get("type");

                d.a.a.a.b.a_2 postcard = d.a.a.a.c.a_2.b().a("/app/VipMemberActivity");
                postcard.l.putString("backTitle", "返回");
                postcard.b();
            } else if (url.contains("xhp://xh/wall")) {
                d.a.a.a.b.a_2 postcard = d.a.a.a.c.a_2.b().a("/app/WalletActivity");
                postcard.b();
            } else if (url.contains("xhp://xh/share")) {
                d.a.a.a.b.a_2 postcard = d.a.a.a.c.a_2.b().a("/app/ShareActivity");
                postcard.b();
            } else if (url.contains("xhp://xh/group")) {
                String marker = params.get("type");
                d.a.a.a.b.a_2 postcard = d.a.a.a.c.a_2.b().a("/app/AddGroupActivity");
                postcard.l.putString("type", marker);
                postcard.b();
            } else if (url.contains("xhp://xh/activity")) {
                // The last parameter value is the page URL to open
                String name = "";
                String value;
                for (String key : params.keySet()) {
                    value = params.get(key);
                    name = value;
                }
                String webUrl;
                if (AppUtils.parseParams(name).entrySet().size() > 0) {
                   webUrl = name + "&token=" + SpUtils.getInstance().preferences.getString("token", "");
                } else {
                    webUrl = name + "?token=" + SpUtils.getInstance().preferences.getString("token", "");
                }

                d.a.a.a.b.a_2 postcard = d.a.a.a.c.a_2.b().a("/app/WebViewActivity");
                postcard.l.putString("web_view_url", webUrl);
                postcard.l.putString("title", "");
                postcard.b();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
