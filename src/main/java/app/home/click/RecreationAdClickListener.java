/*
 * Handles a tap on an ad in the recreation feed, with no click throttle. It opens the ad link
 * externally or through a new UrlRouter, then starts AdClickService with the ad id.
 */
package app.home.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.service.AdClickService;
import com.miveza.cstore.ui.home.adapter.RecreationAdapter;

import app.link.UrlRouter;

public class RecreationAdClickListener implements View.OnClickListener {

    public final AdInfoBean ad;

    public RecreationAdClickListener(RecreationAdapter.RecreationHolder holder, AdInfoBean ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (ad == null) {
            return;
        }
        // For jump type 2, launch failures of the external viewer are caught and printed, so the
        // service below still starts. Every other type builds a fresh router for each tap.
        if (ad.getJumpType() == 2) {
            try {
                Intent action = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(ad.getAdJump()));
                v.getContext().startActivity(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            new UrlRouter(v.getContext()).route(ad.getAdJump());
        }
        Intent intent = new Intent(v.getContext(), AdClickService.class);
        intent.putExtra("adId", ad.getAdId());
        v.getContext().startService(intent);
    }
}
