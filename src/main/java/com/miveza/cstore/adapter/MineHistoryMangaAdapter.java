/*
 * Turns a list of MangaHistory records into rows built from the item_mine_history_manga layout.
 * onCreateViewHolder hands off to createHolder, which inflates a row and wraps it in a
 * MangaHistoryHolder. bindItem later casts the holder back and passes the record at that position
 * to the holder's bind, which fills the cover, title and description. The public baseUrl is read
 * during each bind and prefixed to the cover path, so it has to be set before rows are bound.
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

import app.AppUtils;

public class MineHistoryMangaAdapter extends BaseRecyclerAdapter<MangaHistory, BaseRecyclerHolder> {

    public String baseUrl;

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void bindItem(@NonNull BaseRecyclerHolder holder, int position) {
        // The cast holds because every holder this adapter makes comes from createHolder;
        // returning another holder type from onCreateViewHolder would throw ClassCastException
        // here.
        MangaHistoryHolder manhuaHolder = (MangaHistoryHolder) holder;
        MangaHistory mangaHistory = getItem(position);
        manhuaHolder.bind(mangaHistory);
    }

    @NonNull
    public MangaHistoryHolder createHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is still
        // passed so the row's layout params are resolved against it.
        return new MangaHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_history_manga, parent, false));
    }

    public class MangaHistoryHolder extends BaseRecyclerHolder {

        public ImageView coverView;
        public TextView descView;
        public TextView titleView;

        public MangaHistoryHolder(View view) {
            super(view);
            final RelativeLayout contentLayout = view.findViewById(R.id.rl_content);
            coverView = view.findViewById(R.id.iv_cover);
            TextView seedNumView = view.findViewById(R.id.tv_read_num);
            TextView timeLongView = view.findViewById(R.id.tv_timeLong);
            titleView = view.findViewById(com.just.agentweb.R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);
        }

        public void bind(MangaHistory mangaHistory) {
            // A null or empty cover path skips the URL load and shows the default image instead,
            // with the same corner radius of 6 in both branches.
            if (!TextUtils.isEmpty(mangaHistory.getCoverImg())) {
                AppUtils.loadRoundImage(baseUrl + mangaHistory.getCoverImg(), 6, coverView);
            } else {
                AppUtils.loadDefaultImage(6, coverView);
            }
            titleView.setText(mangaHistory.getMangaTitle());
            // A finished series shows the fixed label 已完結; otherwise the chapter count is wrapped
            // in text, so a chapterNewNum of 12 gives 共12话.
            if (mangaHistory.getIsEnd()) {
                descView.setText("已完結");
            } else {
                descView.setText("共" + mangaHistory.getChapterNewNum() + "话");
            }
        }
    }
}
