/*
 * Shows comic page images, loading each one through Glide as a bitmap into a MangaPicTarget built
 * from its holder. When a holder is recycled, its pending or finished load is cleared.
 */
package com.miveza.cstore.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.just.agentweb.R;

import app.util.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.home.click.MangaPicTarget;

public class MangaPicAdapter extends BaseRecyclerAdapter<String, MangaPicAdapter.MangaPicHolder> {
    @Override
    public void bindItem(@NonNull MangaPicHolder holder, int position) {
        String imagePath = dataList.get(position);
        // The placeholder drawable comes from the imported com.just.agentweb R class, while the
        // layout and view id use the app's own R class by full name. The URL is the stored domain,
        // then the page path, then a fixed query string.
        Glide.with(holder.cover.getContext()).asBitmap()
                .placeholder(R.drawable.base_ic_default_video)
                .load(SpUtils.getInstance().prefs.getString("domain", "") + imagePath + "?m=1&w=320")
                .into(new MangaPicTarget(holder));
    }

    @NonNull
    @Override
    public MangaPicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @NonNull
    public MangaPicHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.android.kof1699405564724090604.R.layout.item_manga_pic, parent, false);
        return new MangaPicHolder(view);
    }

    public class MangaPicHolder extends BaseRecyclerHolder{

        public ImageView cover;

        public MangaPicHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(com.android.kof1699405564724090604.R.id.iv_cover);
        }
    }

    /**
     * Glide's clear cancels any request still running for the view and releases its bitmap, so a
     * load that finishes late cannot draw an old page into a reused view.
     */
    @Override
    public void onViewRecycled(@NonNull MangaPicHolder holder) {
        super.onViewRecycled(holder);
        ImageView cover = holder.cover;
        if (cover != null) {
            RequestManager requestManager = Glide.with(cover.getContext());
            requestManager.clear(cover);
        }
    }
}
