/*
 * Makes Glide hand out AppRequestBuilder instances and keep AppRequestOptions as its default
 * options. The typed factory as() creates every builder, and the asBitmap, asDrawable and load
 * overrides narrow the parent's results to that subclass. setRequestOptions wraps any plain
 * options in an AppRequestOptions before storing them.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                             @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is created here, so asDrawable(), asBitmap() and load() can safely cast their
        // results to AppRequestBuilder.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder asBitmap() {
        // The parent's asBitmap goes through as(), so the result is an AppRequestBuilder.
        return (AppRequestBuilder) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // Goes through this class's asDrawable, so the builder is already an AppRequestBuilder
        // before the resource id is set.
        return (AppRequestBuilder<Drawable>) asDrawable().load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable String url) {
        // load is called for its effect on the builder; the builder itself is returned.
        RequestBuilder<Drawable> builder = asDrawable();
        builder.load(url);
        return (AppRequestBuilder<Drawable>) builder;
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Plain options are copied into a new AppRequestOptions, so the stored defaults are
            // always this subclass. Options already of that type are stored as given.
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
