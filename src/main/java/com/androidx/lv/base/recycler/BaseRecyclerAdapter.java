/*
 * Base RecyclerView adapter that keeps its items in the public dataList. Subclasses create holders
 * and implement bindItem, and onBindViewHolder attaches the optional whole-item click listener
 * before calling it. setData replaces the items and addData appends them, each followed by a full
 * notifyDataSetChanged.
 */
package com.androidx.lv.base.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.OnItemClickListener;

/**
 * List adapter over dataList; a set onItemClickListener gets taps on whole items.
 */
public abstract class BaseRecyclerAdapter<T, H extends BaseRecyclerHolder> extends RecyclerView.Adapter<H> {

    public List<T> dataList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public abstract void bindItem(@NonNull H holder, int position);

    @Override
    public void onBindViewHolder(@NonNull final H holder, int position) {
        if (onItemClickListener != null) {
            // The position is read at tap time, so it stays right after moves; it can be
            // NO_POSITION (-1) if the item has been removed. A listener set later reaches only
            // rows bound after that.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to size - 1.
        return dataList.get(position);
    }

    /**
     * Replaces the items; null leaves the list empty.
     */
    public void setData(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Unlike setData, a null list throws NullPointerException from addAll.
        dataList.addAll(list);
        notifyDataSetChanged();
    }
}
