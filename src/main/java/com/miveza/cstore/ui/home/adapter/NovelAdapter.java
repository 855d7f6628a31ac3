/*
 * Shows a novel list that mixes three row kinds, chosen by the bean's type. Type 1 is a single ad
 * banner, type 2 is a nested three-column grid of community ads, and every other value is a novel
 * row. getItemViewType returns that type, and onCreateViewHolder, the NovelHolder constructor and
 * bindItem each switch on the same values. A holder therefore has only the views its layout
 * contains, and its other view fields stay null.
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

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.recycler.BaseRecyclerAdapter;
import com.androidx.lv.base.recycler.BaseRecyclerHolder;
import com.miveza.cstore.bean.NovelDetailBean;

import app.link.UrlRouter;
import app.util.AdManager;
import app.util.SpUtils;
import app.home.click.NovelAdClickListener;
import app.home.click.NovelClickListener;

import app.AppUtils;

public class NovelAdapter extends BaseRecyclerAdapter<NovelDetailBean, NovelAdapter.NovelHolder> {

    public boolean throttleClick = true;
    public long lastClickTime;
    public UrlRouter adRouter;

    @Override
    public void bindItem(@NonNull NovelHolder holder, int position) {
        NovelDetailBean rowsBean = dataList.get(position);
        // This switch has to match the one in the holder constructor. For example, a type 2 bean
        // bound to a novel-row holder would find recycler null.
        switch (rowsBean.getType()) {
            case 1:
                //广告
                AdInfoBean adInfoBean = rowsBean.getAdInfoBean();
                if (adInfoBean != null) {
                    String coverPic = SpUtils.getInstance().prefs.getString("domain", "") + adInfoBean.getAdImage();
                    AppUtils.loadRoundImage(coverPic,6,holder.adCover);
                    holder.adCover.setOnClickListener(new NovelAdClickListener(holder,adInfoBean));
                }
                break;

            case 2:
                //插入广告
                holder.recycler.setLayoutManager(new GridLayoutManager(
                        holder.recycler.getContext(), 3));
                CommunityAdAdapter adapter = new CommunityAdAdapter();
                holder.recycler.setAdapter(adapter);
                // The ads come from AdManager under the "COMMUNITY_WORD_INSERT" key. The data is
                // set after the adapter is attached, and the nested adapter styles each label by
                // its position in that list.
                adapter.setData(AdManager.getInstance().getSequenceAds("COMMUNITY_WORD_INSERT"));
                break;

            default:
                // Putting an empty string first turns a null title or description into the text
                // "null".
                holder.title.setText("" + rowsBean.getFictionTitle());
                holder.desc.setText("" + rowsBean.getInfo());
                holder.watchNum.setText(AppUtils.formatCount(rowsBean.getFakeWatchTimes()) + "次观看");
                // The novel listener receives the holder, which gives it the adapter's throttle
                // fields and adRouter.
                holder.root.setOnClickListener(new NovelClickListener(holder,rowsBean));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's type unchanged, so any value other than 1 or 2 falls through to the
        // novel layout in every switch.
        NovelDetailBean rowsBean = getItem(position);
        return rowsBean.getType();
    }

    @NonNull
    @Override
    public NovelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 1:
                //广告
                view = inflater.inflate(R.layout.item_insert_ad, parent, false);
                break;

            case 2:
                //插入广告
                view = inflater.inflate(R.layout.item_community_insert_ad, parent, false);
                break;

            default:
                view = inflater.inflate(R.layout.item_novel, parent, false);
                break;
        }
        // The viewType is passed on so the holder looks up only the views that exist in the layout
        // just inflated.
        return new NovelHolder(view,viewType);
    }

    public class NovelHolder extends BaseRecyclerHolder {

        public TextView watchNum;
        public TextView desc;
        public TextView title;
        public LinearLayout root;

        public ImageView adCover;
        public RelativeLayout adLayout;
        public LinearLayout adContainer;
        public RecyclerView recycler;
        public final NovelAdapter adapter = NovelAdapter.this;


        public NovelHolder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case 1:
                    //广告
                    adCover = itemView.findViewById(R.id.iv_ad_cover);
                    adLayout = itemView.findViewById(R.id.rl_ad);
                    adContainer  = itemView.findViewById(R.id.ll_ad);

                    ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
                    // Sets the banner to the screen width less 30dp at an 86:300 ratio. For
                    // example, at 1080px with a 90px margin: 990 * 86 = 85140, and 85140 / 300 =
                    // 283.
                    int height =(AppUtils.getScreenWidth() - AppUtils.dp2px(30)) * 86/300;
                    layoutParams.height = height;
                    adLayout.setLayoutParams(layoutParams);
                    adContainer.setPadding(0,0,0,AppUtils.dp2px(10));
                    break;

                case 2:
                    //插入广告
                    recycler  = itemView.findViewById(R.id.recycler_ad);
                    // The nested ad grid gets a 2dp bottom padding, set in code instead of in the
                    // layout.
                    recycler.setPadding(0,0,0,AppUtils.dp2px(2));
                    break;

                default:
                    watchNum = itemView.findViewById(R.id.tv_watch_num);
                    desc = itemView.findViewById(R.id.tv_desc);
                    title = itemView.findViewById(R.id.tv_title);
                    root = itemView.findViewById(R.id.ll_root);
                    break;
            }
        }
    }
}
