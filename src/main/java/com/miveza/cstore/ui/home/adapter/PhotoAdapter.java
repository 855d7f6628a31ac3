/*
 * Lays out a post's images as image-only cells. setDatas stores the URL list, sizes every cell
 * through one shared LayoutParams object and refreshes the list. Each cell is a plain ImageView
 * that loads a rounded image, and a click listener receives the adapter and the cell's position.
 * postPosition and adCallback are kept public so that listener can reach them through the adapter.
 */
package com.miveza.cstore.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;

import app.ui.listener.AdCallback;
import app.util.SpUtils;
import app.home.click.PhotoItemClickListener;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setDatas gets a non-null list, and getItemCount calls size() on it without
     * a check.
     */
    public List<String> urls;
    public int postPosition;
    public AdCallback adCallback;
    /**
     * Read once when the adapter is built, so a later change to the stored domain does not reach
     * this adapter.
     */
    public String domainUrl = SpUtils.getInstance().prefs.getString("domain", "");
    /**
     * Every ImageView made by onCreateViewHolder is given this same instance, so the height and
     * margins set by setDatas are held in one object shared by all cells.
     */
    public RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);

    public PhotoAdapter(int postPosition) {
        this.postPosition = postPosition;
    }

    public void setDatas(List<String> list) {
        if (list != null) {
            this.urls = list;
            int cellHeight;
            // Fewer than three images get tall 178dp cells, and three or more get 104dp cells. For
            // example, two images give 178dp and five give 104dp.
            if (list.size() < 3) {
                cellHeight = AppUtils.dp2px(178);
            } else {
                cellHeight = AppUtils.dp2px(104);
            }
            layoutParams.height = cellHeight;
            // The 5dp right and bottom margins make the gaps between cells.
            layoutParams.setMargins(0, 0, AppUtils.dp2px(5), AppUtils.dp2px(5));
            // The whole list is refreshed, so a change of size is reported too.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        String url = domainUrl + urls.get(position);
        AppUtils.loadRoundImage(url,6,imageView);
        // The listener gets the adapter, not just the URL, so it can read urls, postPosition and
        // adCallback for the tapped position.
        imageView.setOnClickListener(new PhotoItemClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);

        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the image
        // view.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }
}
