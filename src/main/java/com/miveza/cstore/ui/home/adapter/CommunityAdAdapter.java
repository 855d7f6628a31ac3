/*
 * Shows a list of text-only ad labels, each styled by its position in the list and given its own
 * click listener. The host calls setData on the base adapter, and bindItem styles and wires each
 * row. The throttle fields live on the adapter, and each holder keeps a reference to it, so code
 * given a holder can reach them.
 */
package com.miveza.cstore.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;

import app.home.click.CommunityAdClickListener;

public class CommunityAdAdapter extends BaseRecyclerAdapter<AdInfoBean, CommunityAdAdapter.CommunityAdHolder> {

    /**
     * Throttle state is public and is not read in this adapter; code that receives a holder
     * reaches it through the holder's adapter field.
     */
    public boolean throttleClick = true;
    public long lastClickTime;

    @Override
    public void bindItem(@NonNull CommunityAdHolder holder, int position) {
        AdInfoBean rowsBean = getItem(position);
        // Positions 0 to 4 have set colours and position 5 and every later one are red, so a
        // recycled holder never keeps the style of the position it showed before.
        if (position == 0){
            holder.adName.setBackgroundResource(R.drawable.bg_community_ad_red);
            holder.adName.setTextColor(0xFFF5114C);
        }else if (1 == position){
            holder.adName.setBackgroundResource(R.drawable.bg_community_ad_blue);
            holder.adName.setTextColor(0xFF54AEFF);
        }else if (2 == position){
            holder.adName.setBackgroundResource(R.drawable.bg_community_ad_green);
            holder.adName.setTextColor(0xFF05CD09);
        }else if (3 == position){
            holder.adName.setBackgroundResource(R.drawable.bg_community_ad_blue);
            holder.adName.setTextColor(0xFF54AEFF);
        }else if (4 == position){
            holder.adName.setBackgroundResource(R.drawable.bg_community_ad_green);
            holder.adName.setTextColor(0xFF05CD09);
        }else{
            holder.adName.setBackgroundResource(R.drawable.bg_community_ad_red);
            holder.adName.setTextColor(0xFFF5114C);
        }
        // Concatenating with an empty string turns a null ad name into the text "null" instead of
        // passing null to setText.
        holder.adName.setText(rowsBean.getAdName() + "");
        // A new listener is made on every bind, so it always carries the bean for the position
        // just bound, not one left over from a recycled row.
        holder.adName.setOnClickListener(new CommunityAdClickListener(holder,rowsBean));
    }

    @NonNull
    @Override
    public CommunityAdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is ignored because every row uses the same layout.
        return createHolder(parent);
    }

    @NonNull
    public CommunityAdHolder createHolder(@NonNull ViewGroup parent){
        // Inflating with attachToRoot false lets the parent's layout params apply while leaving
        // RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_ad, parent, false);
        return new CommunityAdHolder(view);
    }

    public class CommunityAdHolder extends BaseRecyclerHolder {

        public TextView adName;
        /**
         * Captures the enclosing adapter instance so a listener given only the holder can still
         * reach the adapter's throttle fields.
         */
        public final CommunityAdAdapter adapter = CommunityAdAdapter.this;

        public CommunityAdHolder(View itemView) {
            super(itemView);
            adName = itemView.findViewById(R.id.tv_ad_name);
            RelativeLayout rlRoot = itemView.findViewById(R.id.rl_root);
        }
    }
}
