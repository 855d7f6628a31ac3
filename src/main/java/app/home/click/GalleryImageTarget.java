/*
 * Glide target that loads a bitmap for a gallery page and drives the holder's progress bar. The
 * bar is shown when loading starts and hidden when the load fails or a result arrives.
 */
package app.home.click;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.miveza.cstore.ui.home.adapter.GalleryAdapter;

public class GalleryImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {

    public final GalleryAdapter.GalleryHolder holder;

    public GalleryImageTarget(GalleryAdapter.GalleryHolder holder, ImageView imageView) {
        super(imageView);
        this.holder = holder;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        // This override sets the bitmap on holder.photoView instead of letting the base class set
        // it. A null resource only hides the spinner.
        if (resource != null) {
            holder.photoView.setImageBitmap(resource);
        }
        holder.progressBar.setVisibility(View.GONE);
    }
}
