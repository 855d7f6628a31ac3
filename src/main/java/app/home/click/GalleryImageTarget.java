package app.home.click;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.miveza.cstore.ui.home.adapter.GalleryAdapter;

/**
 * Image target that keeps the holder's progress bar in step with the load.
 */
public class GalleryImageTarget extends d.d.a.o.g.f_2 {

    public final GalleryAdapter.GalleryHolder holder;

    public GalleryImageTarget(GalleryAdapter.GalleryHolder holder, ImageView imageView) {
        super(imageView);
        this.holder = holder;
    }

    @Override
    public void c(@Nullable Drawable result) {
        j(null);
        ((ImageView) h).setImageDrawable(result);
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void d(@Nullable Drawable placeholder) {
        j(null);
        ((ImageView) h).setImageDrawable(placeholder);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void i(@Nullable Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            holder.photoView.setImageBitmap(bitmap);
        }
        holder.progressBar.setVisibility(View.GONE);
    }
}
