/*
 * Shows a list of home entries, each with an icon, a name, an optional label badge and a click
 * listener. A relative icon path gets the stored domain put in front, and an empty one falls back
 * to a default image. The badge is chosen again on every bind from the label type. The holder
 * keeps a reference to the adapter, so the click listener can reach its throttle fields and
 * context.
 */
package com.miveza.cstore.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.cstore.bean.HomeOtherBean;

import app.home.click.HomeOtherClickListener;
import app.util.SpUtils;

import app.AppUtils;

public class HomeOtherAdapter extends BaseRecyclerAdapter<HomeOtherBean.HomeOtherData, HomeOtherAdapter.HomeOtherHolder> {

    public boolean throttleClick = true;
    public long lastClickTime;
    /**
     * Set only through the constructor and not read in this adapter; it is public for code that
     * reaches the adapter through a holder.
     */
    public Context context;

    public HomeOtherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindItem(@NonNull HomeOtherHolder holder, int position) {
        HomeOtherBean.HomeOtherData rowsBean = getItem(position);

        // TextUtils.isEmpty treats both null and "" as missing, so neither is turned into a URL
        // made of the domain alone.
        if (!TextUtils.isEmpty(rowsBean.getIcon())){
            String url = SpUtils.getInstance().prefs.getString("domain", "") + rowsBean.getIcon();
            AppUtils.loadImage(holder.cover,url,320,8);
        }else {
            AppUtils.loadDefaultImage(8,holder.cover);
        }

        holder.title.setText(rowsBean.getName());
        // Label type 0 clears the badge with resource id 0, so a recycled holder does not keep a
        // badge from an earlier entry. Type 1 shows the free badge and type 2 the hot badge.
        if (rowsBean.getLabelType() == 0) {
            holder.tag.setImageResource(0);
        }
        if (1 == rowsBean.getLabelType()) {
            holder.tag.setImageResource(R.drawable.ic_free);
        }
        if (2 == rowsBean.getLabelType()) {
            holder.tag.setImageResource(R.drawable.ic_hot);
        }
        // The listener receives both the holder and the bean, which gives it the adapter's shared
        // state and the entry that was tapped.
        holder.root.setOnClickListener(new HomeOtherClickListener(holder,rowsBean));
    }

    @NonNull
    @Override
    public HomeOtherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @NonNull
    public HomeOtherHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_other, parent, false);
        return new HomeOtherHolder(view);
    }

    public class HomeOtherHolder extends BaseRecyclerHolder {

        public LinearLayout root;
        public ImageView cover;
        public TextView title;
        public ImageView tag;
        public final HomeOtherAdapter adapter = HomeOtherAdapter.this;

        public HomeOtherHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            tag = itemView.findViewById(R.id.iv_tag);
            root = itemView.findViewById(R.id.ll_root);
        }
    }
}
