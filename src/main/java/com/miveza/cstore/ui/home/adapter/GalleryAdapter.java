/*
 * Pages through full-size images, one per item in the given URL list. Each image is loaded through
 * Glide as a bitmap into a GalleryImageTarget, which receives both the holder and its PhotoView.
 * Each holder reads the domain prefix once, and it is put before every relative URL at bind time.
 */
package com.miveza.cstore.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.luck.picture.lib.photoview.PhotoView;

import app.home.click.GalleryImageTarget;
import app.util.SpUtils;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter{

    /**
     * Must be non-null before the RecyclerView asks for a count, because getItemCount calls size()
     * without a check.
     */
    public List<String> urls;

    public GalleryAdapter(List<String> urls) {
        this.urls = urls;
    }

    @NonNull
    public GalleryAdapter.GalleryHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new GalleryHolder(view);
    }


    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a GalleryHolder.
        GalleryHolder galleryHolder = (GalleryHolder) holder;
        String url = urls.get(position);
        // The Glide request is tied to the item view's context, and its result goes to the custom
        // target instead of straight into the view. That target also receives the holder, whose
        // progress bar it can reach.
        com.bumptech.glide.Glide.with(galleryHolder.context)
                .asBitmap()
                .load(galleryHolder.domainUrl+url)
                .into(new GalleryImageTarget(galleryHolder,galleryHolder.photoView));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createHolder(parent);
    }

    public static class GalleryHolder extends RecyclerView.ViewHolder{
        public String domainUrl;
        public Context context;
        public PhotoView photoView;
        /**
         * Not touched in this adapter; the image target reaches it through the holder passed to
         * it.
         */
        public ProgressBar progressBar;

        public GalleryHolder(@NonNull View itemView) {
            super(itemView);
            // The domain is read when the holder is created, so a later change to the stored
            // domain only reaches holders created after it.
            domainUrl = SpUtils.getInstance().prefs.getString("domain", "");
            context = itemView.getContext();
            photoView = itemView.findViewById(R.id.photoView);
            progressBar = itemView.findViewById(R.id.progressView);
        }
    }
}
