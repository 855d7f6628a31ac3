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
import d.d.a.c_2;
import d.d.a.g_2;
import app.home.click.MangaPicTarget;

/**
 * List of comic page images loaded through a custom target, with the request cancelled when the
 * view is recycled.
 */
public class MangaPicAdapter extends BaseRecyclerAdapter<String, MangaPicAdapter.MangaPicHolder> {
    @Override
    public void bindItem(@NonNull MangaPicHolder holder, int position) {
        // Each entry is a relative image path; the domain prefix and the width query "?m=1&w=320"
        // are added per bind.
        String rowsBean = dataList.get(position);
        ((d.d.a.f_2) c_2.d(holder.cover.getContext()).j()
                .p(R.drawable.base_ic_default_video))
                .L(SpUtils.getInstance().preferences.getString("domain", "") + rowsBean + "?m=1&w=320")
                .G(new MangaPicTarget(holder));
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

    @Override
    public void onViewRecycled(@NonNull MangaPicHolder holder) {
        // Clearing the request on recycle stops a late-finishing load from drawing an old page
        // into a reused cover.
        super.onViewRecycled(holder);
        ImageView cover = holder.cover;
        if (cover != null) {
            g_2 requestManager = c_2.d(cover.getContext());
            requestManager.l(new g_2.b_2(cover));
        }
    }
}
