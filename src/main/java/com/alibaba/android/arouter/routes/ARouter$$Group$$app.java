/*
 * Registers five activity routes of the "app" group into ARouter's route table when that group is
 * loaded. Each key is the path callers navigate with. It maps to the activity class, the
 * lowercased path, the group name, optional parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miveza.cstore.ui.MainActivity;
import com.miveza.cstore.ui.SplashActivity;
import com.miveza.cstore.ui.home.WebViewActivity;
import com.miveza.cstore.ui.mine.LoginActivity;
import com.miveza.cstore.ui.mine.ShareActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of group "app", in the form arouter-compiler generates (paths to activities this app lacks stay unrouted).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    // The parameter map declares "videoId" with ARouter type code 3, an int; the anonymous HashMap
    // subclass fills itself in an instance initializer.
    atlas.put("/app/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/shareactivity", "app", new HashMap<String, Integer>(){{put("videoId", 3); }}, -1, -2147483648));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webviewactivity", "app", null, -1, -2147483648));
  }
}
