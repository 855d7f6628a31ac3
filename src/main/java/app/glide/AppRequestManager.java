package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import d.d.a.f_2;
import d.d.a.g_2;
import d.d.a.l.h_2;
import d.d.a.l.m;
import d.d.a.o.d_2;

/**
 * Request manager that builds AppRequestBuilder instances so requests carry the typed builders and
 * options.
 */
public class AppRequestManager extends g_2 {
    public AppRequestManager(@NonNull d.d.a.c_2 glide, @NonNull h_2 lifecycle,
                             @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> f_2<ResourceType> i(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is created here, so k(), j(), m() and n() can safely cast their
        // results to AppRequestBuilder.
        return new AppRequestBuilder<>(h, this, resourceClass, j);
    }

    @NonNull
    @CheckResult
    @Override
    public f_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public f_2<Drawable> k() {
        return (AppRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public f_2<Drawable> m(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (AppRequestBuilder<Drawable>) k().J(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public f_2<Drawable> n(@Nullable String url) {
        // L is called for its effect on the builder; the builder itself is returned.
        f_2<Drawable> builder = k();
        builder.L(url);
        return (AppRequestBuilder<Drawable>) builder;
    }

    @Override
    public void q(@NonNull d_2 requestOptions) {
        // Plain options are merged into a new AppRequestOptions so the stored options are always
        // of this type.
        if (requestOptions instanceof AppRequestOptions) {
            super.q(requestOptions);
        } else {
            super.q(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
