/*
 * Handles a tap on an ad in NovelAdapter, with no click throttle. It opens the ad link externally
 * or through a router cached on the adapter. It then starts AdClickService with the ad id.
 */
package app.home.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.service.AdClickService;
import com.miveza.cstore.ui.home.adapter.NovelAdapter;

import app.link.UrlRouter;

public class NovelAdClickListener implements View.OnClickListener {

    public final NovelAdapter.NovelHolder holder;
    public final AdInfoBean ad;

    public NovelAdClickListener(NovelAdapter.NovelHolder holder, AdInfoBean ad) {
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (ad == null) {
            return;
        }
        // Type 2 opens an ACTION_VIEW intent, and launch failures are caught and printed so the
        // click is still reported. Every other type goes to the router.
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
            // The router is created lazily from the first tapped view's context and then shared by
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
