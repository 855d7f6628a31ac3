/*
 * Builds the rows of a post feed in which each item's ad type picks one of three row kinds: a
 * single image ad, a three-column grid of ads, or a user post with a text body and a photo or
 * video-cover grid. getItemViewType, onCreateViewHolder and RecreationHolder.bind all switch on
 * the same values (1, 2, anything else), so they must be changed together. Each holder only looks
 * up the views for its own kind and leaves the others null. Post rows also carry the adapter's
 * adCallback down to each PhotoAdapter they create.
 */
package com.miveza.cstore.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.cstore.bean.PostsBean;

import app.home.click.RecreationAdClickListener;
import app.ui.listener.AdCallback;
import app.util.AdManager;
import app.util.SpUtils;

/**
 * 广场帖子适配器
 */
public class RecreationAdapter extends BaseRecyclerAdapter<PostsBean, BaseRecyclerHolder> {

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created; a holder
     * keeps the callback it was built with.
     */
    public AdCallback adCallback;

    @Override
    public int getItemViewType(int position) {
        // Uses the item's ad type directly as the view type: 1 and 2 are ad rows and any other
        // value is a post row.
        return getItem(position).getAdType();
    }

    @Override
    public void bindItem(@NonNull BaseRecyclerHolder holder, int position) {
        PostsBean postsBean = getItem(position);
        // The cast holds only because onCreateViewHolder always returns a RecreationHolder.
        RecreationHolder.bind((RecreationHolder) holder, postsBean, position);
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_insert_ad, parent, false);
                // The ad layouts get right and bottom padding, while post rows get bottom padding
                // only.
                view.setPadding(0, 0, AppUtils.dp2px(5), AppUtils.dp2px(15));
                break;
            case 2:
                view = inflater.inflate(R.layout.item_community_insert_ad, parent, false);
                view.setPadding(0, 0, AppUtils.dp2px(5), AppUtils.dp2px(5));
                break;
            default:
                view = inflater.inflate(R.layout.item_posts_photo, parent, false);
                view.setPadding(0, 0, 0, AppUtils.dp2px(15));
                break;
        }
        return new RecreationHolder(view,adCallback,viewType);
    }

    public static class RecreationHolder extends BaseRecyclerHolder {

        public static final int defaultType = 0;

        public TextView timeText;
        public ImageView playIcon;
        public RecyclerView photoRecycler;
        public TextView contentText;
        public AdCallback callback;
        public ImageView adCover;//图片
        public RelativeLayout adLayout;//点击区域
        public RecyclerView adRecycler;

        /**
         * Only the views for the given viewType are looked up; bind later switches on the item's
         * ad type and expects it to match, or it would touch null fields.
         */
        public RecreationHolder(@NonNull View view, AdCallback callback, int viewType) {
            super(view);
            switch (viewType) {
                case 1:
                    adCover = view.findViewById(R.id.iv_ad_cover);
                    adLayout = view.findViewById(R.id.rl_ad);
                    LinearLayout ll_ad = view.findViewById(R.id.ll_ad);
                    ViewGroup.LayoutParams params = adLayout.getLayoutParams();
                    // Sets the banner height from the screen width less 30dp, at a ratio of 86 to
                    // 300; multiplying before dividing keeps integer precision. For example, width
                    // 1080 with 30dp at 90px gives 990 * 86 / 300 = 283.
                    params.height = (AppUtils.getScreenWidth() - AppUtils.dp2px(30)) * 86 / 300;
                    adLayout.setLayoutParams(params);
                    break;
                case 2:
                    adRecycler = view.findViewById(R.id.recycler_ad);
                    break;
                default:
                    // Only post holders keep the callback; ad holders leave it null.
                    this.callback = callback;
                    timeText = view.findViewById(R.id.timeView);
                    playIcon = view.findViewById(R.id.playView);
                    photoRecycler = view.findViewById(R.id.recyclerView);
                    contentText = view.findViewById(R.id.contentView);
                    break;
            }
        }

        public static void bind(RecreationHolder holder, PostsBean postsBean, int position) {
            //广告数据
            switch (postsBean.getAdType()) {
                case 1://插入图片广告
                    AdInfoBean infoBean = postsBean.getAdInfoBean();
                    // With no ad info the cover gets the default image and no click listener, so a
                    // recycled holder drops its last ad.
                    if (infoBean != null) {
                        // The stored "domain" preference is prefixed to the ad's image path to
                        // form the URL that is loaded.
                        String fileName = SpUtils.getInstance().prefs.getString("domain", "") + infoBean.getAdImage();
                        AppUtils.loadRoundImage(fileName, 6, holder.adCover);//加载图片
                        holder.adCover.setOnClickListener(new RecreationAdClickListener(holder,infoBean));
                    } else {
                        AppUtils.loadDefaultImage(6, holder.adCover);
                        holder.adCover.setOnClickListener(null);
                    }
                    break;
                case 2://插入横向广告
                    // Each bind installs a fresh three-column layout manager and adapter, so a
                    // recycled holder never keeps its previous ad list.
                    holder.adRecycler.setLayoutManager(new GridLayoutManager(holder.adRecycler.getContext(), 3));
                    CommunityAdAdapter recommendAdapter = new CommunityAdAdapter();
                    holder.adRecycler.setAdapter(recommendAdapter);
                    recommendAdapter.setData(AdManager.getInstance().getSequenceAds("COMMUNITY_WORD_INSERT"));
                    break;
                default:
                    // Reset to the plain-post state first, so a holder recycled from a video post
                    // does not show a stale play icon or duration, nor a text-only post the grid of
                    // an earlier post.
                    holder.playIcon.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.GONE);
                    // Visible for any dynamic type above 0; type 1 also sets it again below.
                    holder.photoRecycler.setVisibility(postsBean.dynamicType > defaultType ? View.VISIBLE : View.GONE);
                    holder.contentText.setText(postsBean.content);
                    // Type 0 or lower is a text-only post: the photo grid is hidden and not given a
                    // new adapter.
                    if (postsBean.dynamicType > defaultType) {
                        int count = 0;
                        if (postsBean.dynamicType == 1) {//图片帖子
                            holder.photoRecycler.setVisibility(View.VISIBLE);
                            count = postsBean.dynamicImg.size();
                            // When more images remain than are shown, the count label reuses the
                            // duration text view.
                            if (postsBean.imgSurplus > 0) {
                                holder.timeText.setVisibility(View.VISIBLE);
                                holder.timeText.setText(String.format("%s张", postsBean.imgSurplus));
                            }
                        } else {//视频帖子
                            holder.timeText.setVisibility(View.VISIBLE);
                            holder.playIcon.setVisibility(View.VISIBLE);
                            count = postsBean.getVideoCover().size();
                            // The play time is multiplied by 1000 in long arithmetic before
                            // formatting, so 90 becomes 90000 with no int overflow.
                            holder.timeText.setText(String.valueOf(AppUtils.formatTime(postsBean.video.getPlayTime() * 1000L)));
                        }
                        // Caps the grid at three columns; a post with no images still gets one,
                        // since GridLayoutManager needs a span count of at least 1.
                        count = Math.max(Math.min(count, 3), 1);
                        // The row position goes to the photo adapter, and so does the callback the
                        // holder got when it was created.
                        PhotoAdapter photoAdapter = new PhotoAdapter(position);
                        photoAdapter.adCallback = holder.callback;
                        if (postsBean.dynamicType == 1) {
                            // When a surplus exists the grid shows newUrls instead of dynamicImg,
                            // though the column count was taken from dynamicImg.
                            photoAdapter.setDatas(postsBean.imgSurplus > 0 ? postsBean.newUrls : postsBean.dynamicImg);
                        } else {
                            photoAdapter.setDatas(postsBean.getVideoCover());
                        }
                        holder.photoRecycler.setAdapter(photoAdapter);
                        // A new GridLayoutManager is set on every bind, because the column count
                        // changes from post to post.
                        holder.photoRecycler.setLayoutManager(new GridLayoutManager(holder.contentText.getContext(), count));
                    }
                    break;
            }

        }

    }
}
