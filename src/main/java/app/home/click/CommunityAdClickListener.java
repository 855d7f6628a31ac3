/*
 * Handles a tap on a community ad. A tap can be dropped by the throttle, which uses a last-click
 * time shared on the adapter. Otherwise it opens the ad's link, either in an external viewer or
 * through the in-app router. It then starts AdClickService with the ad id so the click is
 * recorded.
 */
package app.home.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.service.AdClickService;
import com.miveza.cstore.ui.home.adapter.CommunityAdAdapter;

import app.link.UrlRouter;

public class CommunityAdClickListener implements View.OnClickListener {

    public final CommunityAdAdapter.CommunityAdHolder holder;
    public final AdInfoBean ad;

    public CommunityAdClickListener(CommunityAdAdapter.CommunityAdHolder holder, AdInfoBean ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        CommunityAdAdapter adapter = holder.adapter;
        long currentTimeMillis = System.currentTimeMillis();
        // The stamp moves only when more than 1000 ms have passed. With throttleClick on, a tap
        // 600 ms after the last accepted one leaves the stamp alone and is dropped. With it off,
        // only a negative elapsed time is dropped, which needs a clock that moved backwards.
        long elapsed = currentTimeMillis - adapter.lastClickTime;
        if (elapsed > 1000L) {
            adapter.lastClickTime = currentTimeMillis;
        }
        // ignore clicks that follow too quickly
        if (adapter.throttleClick ? elapsed <= 1000L : elapsed < 0L) {
            return;
        }
        if (ad == null) {
            return;
        }
        // Any exception from launching the external viewer is caught and printed, so the click is
        // still reported below.
        if (ad.getJumpType() == 2) {
            try {
                Intent action = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(ad.getAdJump()));
                v.getContext().startActivity(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new UrlRouter(v.getContext()).route(ad.getAdJump());
        }
        Intent intent = new Intent(v.getContext(), AdClickService.class);
        intent.putExtra("adId", ad.getAdId());
        v.getContext().startService(intent);
    }
}
