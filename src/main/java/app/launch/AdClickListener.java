/*
 * Handles a click on the splash advert in two steps. It tries to open the advert's link in
 * whatever app accepts a view intent, and then it always starts AdClickService with the advert's
 * ID so the click is reported.
 */
package app.launch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.androidx.lv.base.service.AdClickService;
import com.miveza.cstore.ui.SplashActivity;

/**
 * 作用：启动广告点击监听器
 * 意义：广告点击时执行：
 *      1. 使用隐式 Intent 打开广告 URL
 *      2. 启动 AdClickService 上报点击
 * 持有成员：url（广告链接）、adId（广告 ID）
 */
public class AdClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final String url;
    public final int adId;

    public AdClickListener(SplashActivity activity, String url, int adId) {
        this.activity = activity;
        this.url = url;
        this.adId = adId;
    }

    @Override
    public void onClick(View v) {
        // If the link can't be opened, for example because no app handles the URI, the error is
        // only logged, so the report below still runs.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent adService = new Intent(activity, AdClickService.class);
        adService.putExtra("adId", adId);
        activity.startService(adService);
    }
}
