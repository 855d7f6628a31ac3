/*
 * Shows a comic grid, three cells to a row, where each cell is either a comic or an ad, chosen by
 * whether the bean carries an ad bean. A comic cell loads its cover, title and watch count and
 * gets a comic click listener. An ad cell shows the ad image with the "广告" title and gets an ad
 * click listener. Cover height is fixed once per holder from the screen width.
 */
package com.miveza.cstore.ui.home.adapter;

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
import com.miveza.cstore.bean.ComicBaseBean;

import app.link.UrlRouter;
import app.util.SpUtils;
import app.home.click.MangaThreeClickListener;
import app.home.click.MangaThreeAdClickListener;

import app.AppUtils;

public class MangaThreeAdapter extends BaseRecyclerAdapter<ComicBaseBean, MangaThreeAdapter.MangaThreeHolder> {

    public boolean throttleClick = true;
    public long lastClickTime;
    /**
     * Not set or read in this adapter; it is public for code that reaches the adapter through a
     * holder.
     */
    public UrlRouter adRouter;

    @Override
    public void bindItem(@NonNull MangaThreeHolder holder, int position) {
        ComicBaseBean rowsBean = dataList.get(position);

        if (rowsBean.getAdInfoBean() == null){
            // The cover path is relative, so the stored domain is put in front, with an empty
            // string as the default.
            String url = SpUtils.getInstance().prefs.getString("domain", "") + rowsBean.getCoverImg();
            AppUtils.loadImage(holder.cover,url ,320,6);

            // Putting an empty string first turns a null title into the text "null".
            holder.title.setText("" + rowsBean.getComicsTitle());
            holder.watchNum.setText(AppUtils.formatCount(rowsBean.getFakeWatchTimes())+"次观看");
            // Every bind replaces the click listener, so a holder that showed an ad and now shows
            // a comic opens the comic.
            holder.root.setOnClickListener(new MangaThreeClickListener(holder,rowsBean));
        }else {
            AdInfoBean adInfoBean = rowsBean.getAdInfoBean();
            if (adInfoBean != null){
                String coverPic = SpUtils.getInstance().prefs.getString("domain", "") + adInfoBean.getAdImage();
                AppUtils.loadRoundImage(coverPic,6,holder.cover);
                // The watch count is cleared for ads, so a reused holder does not show the count of
                // a previous comic.
                holder.title.setText("广告");
                holder.watchNum.setText("");

                holder.root.setOnClickListener(new MangaThreeAdClickListener(holder,adInfoBean));
            }
        }
    }

    @NonNull
    @Override
    public MangaThreeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @NonNull
    public MangaThreeHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manga_recommend, parent, false);
        return new MangaThreeHolder(view);
    }

    public class MangaThreeHolder extends BaseRecyclerHolder {

        public TextView watchNum;
        public ImageView cover;
        public TextView title;
        public LinearLayout root;
        public final MangaThreeAdapter adapter = MangaThreeAdapter.this;

        public MangaThreeHolder(View itemView) {
            super(itemView);
            watchNum = itemView.findViewById(R.id.tv_watch_num);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            root = itemView.findViewById(R.id.ll_root);

            // Uses a third of the screen width less a 20dp gutter, at a 162:122 ratio. For
            // example, at 1080px with a 60px gutter: (1080 - 60) / 3 = 340, 340 * 162 = 55080, and
            // 55080 / 122 = 451, with the integer division truncating. This depends only on the
            // screen, so the constructor sets it once instead of on every bind.
            int coverHeight = (AppUtils.getScreenWidth() - AppUtils.dp2px(20)) / 3 * 162 / 122;
            ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
            layoutParams.height = coverHeight;
            cover.setLayoutParams(layoutParams);
        }
    }
}
