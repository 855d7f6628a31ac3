/*
 * Handles a tap on an ad in MangaThreeAdapter, with no click throttle. It opens the ad link
 * externally or through a router cached on the adapter. It then starts AdClickService with the ad
 * id.
 */
package app.home.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.service.AdClickService;
import com.miveza.cstore.ui.home.adapter.MangaThreeAdapter;

import app.link.UrlRouter;

public class MangaThreeAdClickListener implements View.OnClickListener {

    public final MangaThreeAdapter.MangaThreeHolder holder;
    public final AdInfoBean ad;

    public MangaThreeAdClickListener(MangaThreeAdapter.MangaThreeHolder holder, AdInfoBean ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (ad == null) {
            return;
        }
        // Jump type 2 goes to an external ACTION_VIEW intent. Any exception from starting it is
        // caught and printed, so the click is still reported; every other type goes to the router.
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
            // The router is built on the first ad tap from that view's context and then reused for
            // every later ad tap in this adapter.
            if (holder.adapter.adRouter == null) {
                holder.adapter.adRouter = new UrlRouter(v.getContext());
            }
            holder.adapter.adRouter.route(ad.getAdJump());
        }
        Intent intent = new Intent(v.getContext(), AdClickService.class);
        intent.putExtra("adId", ad.getAdId());
        v.getContext().startService(intent);
    }
}
