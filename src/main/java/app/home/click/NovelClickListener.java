/*
 * Opens NovelActivity for a tapped novel, passing its fiction id as "novelId". The tap is skipped
 * when the adapter's shared click throttle drops it.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import com.miveza.cstore.bean.NovelDetailBean;
import com.miveza.cstore.ui.home.NovelActivity;
import com.miveza.cstore.ui.home.adapter.NovelAdapter;

public class NovelClickListener implements View.OnClickListener {
    public final NovelAdapter.NovelHolder holder;
    public final NovelDetailBean novel;

    public NovelClickListener(NovelAdapter.NovelHolder holder, NovelDetailBean novel) {
        this.holder = holder;
        this.novel = novel;
    }

    @Override
    public void onClick(View v) {
        NovelAdapter adapter = holder.adapter;
        long currentTimeMillis = System.currentTimeMillis();
        // The stamp advances only after more than 1000 ms. With throttleClick on, taps within a
        // second of the last accepted one are dropped. With it off, only a negative elapsed time
        // is dropped.
        long elapsed = currentTimeMillis - adapter.lastClickTime;
        if (elapsed > 1000L) {
            adapter.lastClickTime = currentTimeMillis;
        }
        // ignore clicks that follow too quickly
        if (adapter.throttleClick ? elapsed <= 1000L : elapsed < 0L) {
            return;
        }
        Intent intent = new Intent(v.getContext(), NovelActivity.class);
        intent.putExtra("novelId", novel.getFictionId());
        v.getContext().startActivity(intent);
    }
}
