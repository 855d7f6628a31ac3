/*
 * Shows MangaHistory records as picture tiles from the item_mine_history_pic layout, each with a
 * content area whose height is computed once when the adapter is built. Holders come from
 * createHolder and are filled by bindItem, which casts the holder and calls its bind to load the
 * cover and set the title. Cover URLs are baseUrl followed by each record's cover path, so baseUrl
 * must be set before binding.
 */
package com.miveza.cstore.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.MangaHistory;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;

import java.util.ArrayList;

import app.AppUtils;

public class MineHistoryPicAdapter extends BaseRecyclerAdapter<MangaHistory, BaseRecyclerHolder> {
    public String baseUrl;
    /**
     * Read only when a holder is constructed, so changing it later affects only holders created
     * afterwards; for example, a 1080 px screen with 90 px of margins gives a half width of 495
     * and a height of about 569.
     */
    public double coverHeight;

    /**
     * dataList is replaced with a fresh empty ArrayList, so the adapter starts out holding no
     * items.
     */
    public MineHistoryPicAdapter() {
        this.dataList = new ArrayList();
        // half the screen width minus margins, at a 180:207 aspect ratio
        coverHeight = (AppUtils.getScreenWidth() - AppUtils.dp2px(30)) / 2 * 207 / 180;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void bindItem(@NonNull BaseRecyclerHolder holder, int position) {
        // Valid only because createHolder made every holder this adapter uses; any other holder
        // type would fail this cast.
        PicHistoryHolder picHolder = (PicHistoryHolder) holder;
        MangaHistory mangaHistory = getItem(position);
        picHolder.bind(mangaHistory);
    }

    @NonNull
    public PicHistoryHolder createHolder(@NonNull ViewGroup parent) {
        return new PicHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_history_pic, parent, false));
    }

    public class PicHistoryHolder extends BaseRecyclerHolder {
        public RelativeLayout contentLayout;
        public ImageView coverView;
        public TextView titleView;

        public PicHistoryHolder(View view) {
            super(view);
            contentLayout = itemView.findViewById(R.id.rl_content);
            coverView = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(com.just.agentweb.R.id.tv_title);
            TextView statusView = itemView.findViewById(R.id.tv_status);
            TextView watchNumView = itemView.findViewById(R.id.tv_watch_num);

            // Each tile's content area gets the computed height, truncated by the int cast so
            // 569.25 becomes 569, and the params are set back on the view so it re-measures with
            // them.
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            layoutParams.height = (int) coverHeight;
            contentLayout.setLayoutParams(layoutParams);
        }

        public void bind(MangaHistory mangaHistory) {
            // A null or empty cover path falls back to the default image at the same radius of 6.
            if (!TextUtils.isEmpty(mangaHistory.getCoverImg())) {
                AppUtils.loadRoundImage(baseUrl + mangaHistory.getCoverImg(), 6, coverView);
            } else {
                AppUtils.loadDefaultImage(6, coverView);
            }
            titleView.setText(mangaHistory.getMangaTitle());
        }
    }
}
