/*
 * Opens MangaPicActivity for a tapped comic, passing its comics id as "mangaId". The tap is
 * skipped when the adapter's shared click throttle drops it.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import com.miveza.cstore.bean.ComicBaseBean;
import com.miveza.cstore.ui.home.MangaPicActivity;
import com.miveza.cstore.ui.home.adapter.MangaThreeAdapter;

public class MangaThreeClickListener implements View.OnClickListener {
    public final MangaThreeAdapter.MangaThreeHolder holder;
    public final ComicBaseBean bean;

    public MangaThreeClickListener(MangaThreeAdapter.MangaThreeHolder holder, ComicBaseBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        MangaThreeAdapter adapter = holder.adapter;
        long currentTimeMillis = System.currentTimeMillis();
        // For example, take taps at 0, 500 and 1200 ms with throttleClick on. The 500 ms tap
        // leaves the stamp at 0 and is dropped. The 1200 ms tap moves the stamp to 1200 and
        // passes.
        long elapsed = currentTimeMillis - adapter.lastClickTime;
        if (elapsed > 1000L) {
            adapter.lastClickTime = currentTimeMillis;
        }
        // ignore clicks that follow too quickly
        if (adapter.throttleClick ? elapsed <= 1000L : elapsed < 0L) {
            return;
        }
        Intent intent = new Intent(v.getContext(), MangaPicActivity.class);
        intent.putExtra("mangaId", bean.getComicsId());
        v.getContext().startActivity(intent);
    }
}
