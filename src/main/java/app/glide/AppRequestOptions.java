package app.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d.d.a.k.g_2;
import d.d.a.k.m;
import d.d.a.k.o.i_2;
import d.d.a.o.a_2;
import d.d.a.o.d_2;

/**
 * Typed options subclass: each override calls the parent and casts the result back to
 * AppRequestOptions so chained calls keep this type.
 */
public final class AppRequestOptions extends d_2 implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public a_2 A(boolean enabled) {
        return (AppRequestOptions) super.A(enabled);
    }

    /**
     * Merges another options object into this one; used by AppRequestManager to convert plain
     * options into this type.
     */
    @CheckResult
    @NonNull
    public AppRequestOptions applyOptions(@NonNull a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    /**
     * Clone goes through c_5 so the copy is also an AppRequestOptions.
     */
    @Override
    @CheckResult
    public Object clone() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 d(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 e(@NonNull i_2 cacheStrategy) {
        return (AppRequestOptions) super.e(cacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 g(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.g(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 h(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.h(resourceId);
    }

    /**
     * Sets the inherited A flag on this instance and returns it, with no copy and no cast.
     */
    @Override
    @NonNull
    public a_2 j() {
        // sets the inherited flag directly instead of calling super.j()
        A = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 o(int width, int height) {
        return (AppRequestOptions) super.o(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 p(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.p(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 q(@NonNull Priority priority) {
        return (AppRequestOptions) super.q(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@NonNull d.d.a.k.i_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.s(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 t(@NonNull g_2 key) {
        return (AppRequestOptions) super.t(key);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 u(boolean skip) {
        return (AppRequestOptions) super.u(skip);
    }

    /**
     * Delegates to w with true, not to super.v.
     */
    @Override
    @CheckResult
    @NonNull
    public a_2 v(@NonNull m transformation) {
        return (AppRequestOptions) w(transformation, true);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final a_2 z(@NonNull m... transformations) {
        return (AppRequestOptions) super.z(transformations);
    }

}
