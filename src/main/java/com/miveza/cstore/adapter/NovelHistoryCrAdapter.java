/*
 * Rows are inflated from item_cr_novel by createHolder, whose NovelHistoryHolder looks up four
 * TextViews once. bindItem then casts the holder and writes the record's title, info and two
 * counts into those views, passing both counts through AppUtils.formatCount before display.
 */
package com.miveza.cstore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;

import app.AppUtils;

/**
 * Adapter for the novel history list, reusing the shared novel item layout. It binds title, info,
 * view count and like count directly in bindItem.
 */
public class NovelHistoryCrAdapter extends BaseRecyclerAdapter<NovelHistory, BaseRecyclerHolder> {

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void bindItem(@NonNull BaseRecyclerHolder holder, int position) {
        // The cast holds only because createHolder made every holder; any other holder type would
        // throw ClassCastException.
        NovelHistoryHolder novelHolder = (NovelHistoryHolder) holder;
        NovelHistory novelHistory = getItem(position);

        novelHolder.titleView.setText(novelHistory.getFictionTitle());
        novelHolder.infoView.setText(novelHistory.getInfo());
        // The view count carries the 次观看 suffix while the like count below is shown bare;
        // prefixing "" turns whatever formatCount returns into a String for setText.
        novelHolder.seeNumView.setText(AppUtils.formatCount(novelHistory.getFakeWatchTimes()) + "次观看");
        novelHolder.favoritesNumView.setText("" + AppUtils.formatCount(novelHistory.getFakeLikes()));
    }

    @NonNull
    public NovelHistoryHolder createHolder(@NonNull ViewGroup parent) {
        return new NovelHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cr_novel, parent, false));
    }

    public class NovelHistoryHolder extends BaseRecyclerHolder {

        public TextView titleView;
        public TextView favoritesNumView;
        public TextView infoView;
        public TextView seeNumView;

        /**
         * Views are found once here so that each later bind only sets text and does no lookups.
         */
        public NovelHistoryHolder(View view) {
            super(view);
            titleView = view.findViewById(com.just.agentweb.R.id.tv_title);
            infoView = view.findViewById(R.id.tv_content_info);
            seeNumView = view.findViewById(R.id.tv_see_num);
            favoritesNumView = view.findViewById(R.id.tv_favorites_num);

        }

    }
}
