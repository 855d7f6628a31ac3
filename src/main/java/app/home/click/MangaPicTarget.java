/*
 * Glide target that, once a bitmap arrives, sizes the holder's cover to the full screen width. The
 * height keeps the image's aspect ratio, and the bitmap is then shown. Clearing the load leaves
 * the cover untouched.
 */
package app.home.click;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miveza.cstore.ui.home.adapter.MangaPicAdapter;

import app.AppUtils;

public class MangaPicTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    public final MangaPicAdapter.MangaPicHolder holder;

    public MangaPicTarget(MangaPicAdapter.MangaPicHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        //这里我们拿到图片资源之后，我们要做的就计算的图片的等比缩放值
        int width = resource.getWidth();
        int height = resource.getHeight();
        //宽度取屏幕宽
        int w = AppUtils.getScreenWidth();
        ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
        params.width = w;
        //高度按原图宽高比计算
        int h = w * height / width;
        params.height = h;
        holder.cover.setLayoutParams(params);
        holder.cover.setImageBitmap(resource);
    }
}
