/*
 * Supplies a youth banner with one full-size ImageView per AdInfoBean. onCreateHolder delegates to
 * createHolder, which builds the ImageView in code rather than from a layout. onBindView delegates
 * to bindImage, which loads the ad image with Glide and shows a default drawable until it arrives.
 */
package com.miveza.cstore.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.lv.base.bean.AdInfoBean;
import com.just.agentweb.R;
import com.youth.banner.adapter.BannerAdapter;

import app.util.SpUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class RadiusBannerAdapter extends BannerAdapter<AdInfoBean, RadiusBannerAdapter.BannerHolder> {

    public RadiusBannerAdapter(List<AdInfoBean> datas) {
        super(datas);
    }

    public BannerHolder createHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为匹配父布局，即MATCH_PARENT
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole slide and cuts off whatever overflows, so images of any
        // aspect ratio leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerHolder(imageView);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindView(BannerHolder holder, AdInfoBean data, int position, int size) {
        bindImage(holder, data);
    }

    public void bindImage(BannerHolder holder, AdInfoBean data) {
        // The image URL is the stored domain preference followed by the ad's image path; the
        // preference is read on every bind, so a new domain applies from the next bind on.
        String uri = SpUtils.getInstance().prefs.getString("domain", "") + data.getAdImage();

        Glide.with(holder.imageView.getContext()).load(uri)
                .placeholder(R.drawable.base_ic_default_video)
                .into(holder.imageView);
    }

    /**
     * The item view itself is the ImageView, so the holder just keeps a typed reference to it.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
