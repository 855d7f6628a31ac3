/*
 * Binds a two-column feed of cards, where each card is either a post or an ad. A post is either an
 * image post or a video post. The cover height comes from half the screen width less a 20dp
 * gutter, scaled by the item's own height-to-width ratio, or by a fixed ratio when the size is
 * missing. Each bind first hides the play icon, the picture count and the watch count, then shows
 * only what the item's kind needs, because holders are reused across kinds.
 */
package com.miveza.cstore.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.cstore.bean.FunnyListBean;

import app.util.SpUtils;

import app.AppUtils;

public class FunnyAdapter extends BaseRecyclerAdapter<FunnyListBean.FunnyData, FunnyAdapter.FunnyHolder> {
    @Override
    public void bindItem(@NonNull FunnyHolder holder, int position) {
        FunnyListBean.FunnyData rowsBean = dataList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.cover.getLayoutParams();
        if (TextUtils.isEmpty(rowsBean.getImgHeight()) || TextUtils.isEmpty(rowsBean.getImgWidth())){
            // Uses a fixed 182:145 ratio when either dimension is missing. For example, at a
            // 1080px width and a 60px gutter: (1080 - 60) / 2 = 510, 510 * 182 = 92820, and 92820
            // / 145 = 640. The integer steps run left to right, so the halving truncates first.
            layoutParams.height = (AppUtils.getScreenWidth() - AppUtils.dp2px(20)) / 2 * 182 / 145;
        }else {
            // Both strings are parsed with Integer.valueOf. Text that is not an integer throws,
            // and a width of "0" divides by zero. For example, a height of 400 and a width of 300
            // give 510 * 400 / 300 = 680.
            layoutParams.height = (AppUtils.getScreenWidth() -AppUtils.dp2px(20))/2*Integer.valueOf(rowsBean.getImgHeight())/Integer.valueOf(rowsBean.getImgWidth());
        }
        holder.cover.setLayoutParams(layoutParams);

        // 初始化为空，防止复用
        holder.playIcon.setVisibility(View.GONE);
        holder.picNum.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the watch-count space in the layout, so ad cards keep the
        // same text row height as posts.
        holder.watchNum.setVisibility(View.INVISIBLE);

        // A null ad bean marks an ordinary post, and any non-null ad bean makes the card an ad.
        if (rowsBean.getAdInfoBean() == null){
            holder.watchNum.setVisibility(View.VISIBLE);

            holder.title.setText(rowsBean.getContent() + "");
            holder.watchNum.setText(AppUtils.formatCount(rowsBean.getFakeWatchTimes())+"次观看");
            // Type 1 is an image post. Every other value is treated as a video, and getVideo() is
            // dereferenced without a null check.
            if(1 == rowsBean.getDynamicType()){
                holder.picNum.setVisibility(View.VISIBLE);
                if (rowsBean.getDynamicImg() != null && rowsBean.getDynamicImg().size() > 0){
                    // Shows the image count with the "张" suffix, and uses the first image as the
                    // cover.
                    holder.picNum.setText(rowsBean.getDynamicImg().size()+"张");
                    // Image paths are relative. The domain stored in preferences under "domain" is
                    // put in front, with an empty string as the default.
                    String url = SpUtils.getInstance().prefs.getString("domain", "") + rowsBean.getDynamicImg().get(0);
                    AppUtils.loadImage(holder.cover,url,320,0);
                }else {
                    AppUtils.loadImage(holder.cover,"",320,0);
                }
            }else {
                holder.playIcon.setVisibility(View.VISIBLE);

                if (rowsBean.getVideo().getCoverImg() != null && rowsBean.getVideo().getCoverImg().size() > 0){
                    String url = SpUtils.getInstance().prefs.getString("domain", "") + rowsBean.getVideo().getCoverImg().get(0);
                    AppUtils.loadImage(holder.cover,url,320,0);
                }else {
                    AppUtils.loadImage(holder.cover,"",320,0);
                }
            }
        }else {
            AdInfoBean adInfoBean = rowsBean.getAdInfoBean();
            if (adInfoBean != null){
                String coverPic = SpUtils.getInstance().prefs.getString("domain", "") + adInfoBean.getAdImage();
                AppUtils.loadRoundImage(coverPic,6,holder.cover);
                // Ads show only the "广告" title over a rounded cover. The watch count stays
                // invisible and the play icon and picture count stay gone, from the reset above.
                holder.title.setText("广告");
            }
        }
    }

    @NonNull
    @Override
    public FunnyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @NonNull
    public FunnyHolder createHolder(@NonNull ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_funny, parent, false);
        return new FunnyHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull FunnyHolder holder) {
        // Only defers to the base class, so no image load is cancelled when a card is recycled.
        super.onViewRecycled(holder);
    }

    public class FunnyHolder extends BaseRecyclerHolder{

         public ImageView cover;
         public TextView watchNum;
         public TextView title;
         public ImageView playIcon;
         public TextView picNum;

        public FunnyHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            watchNum = itemView.findViewById(R.id.tv_watch_num);
            playIcon = itemView.findViewById(R.id.iv_play);
            picNum = itemView.findViewById(R.id.tv_pic_num);
            LinearLayout llRoot = itemView.findViewById(R.id.ll_root);
        }
    }

}
