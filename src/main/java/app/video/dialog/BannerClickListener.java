/*
 * Opens the target of a tapped banner ad and reports the click. Jump type 2 opens the link outside
 * the app through an implicit view intent, and any other type goes to the in-app URL router.
 * Afterwards a service is started with the ad id.
 */
package app.video.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.service.AdClickService;
import com.youth.banner.listener.OnBannerListener;

import app.link.UrlRouter;

public class BannerClickListener implements OnBannerListener {
    public final Context context;
    public long lastClickTime;

    public BannerClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        AdInfoBean adInfoBean = (AdInfoBean) data;
        // Ignore clicks within one second of the last accepted one
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastClickTime;
        // The first click always passes because lastClickTime starts at 0. A click 800 ms after an
        // accepted one is dropped and does not move the timestamp, so a click at 1100 ms passes.
        if (elapsed > 1000) {
            lastClickTime = currentTimeMillis;
        }
        if (elapsed <= 1000) return;

        if (adInfoBean == null) {
            return;
        }

        if (adInfoBean.getJumpType() == 2) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adInfoBean.getAdJump()));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new UrlRouter(context).route(adInfoBean.getAdJump());
        }
        // The click is reported on either path, even when starting the view intent threw.
        Intent intent = new Intent(context, AdClickService.class);
        intent.putExtra("adId", adInfoBean.getAdId());
        context.startService(intent);
    }
}
