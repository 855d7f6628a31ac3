/*
 * Maps the splash layout onto ActivitySplashLayoutBinding. mapBindings fills a four-slot array
 * with the root FrameLayout at slot 0 and the three ids of sViewsWithIds at slots 1 to 3, and the
 * private constructor casts those into the base class. With no variables, a rebind only resets the
 * pending flag.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.kof1699405564724090604.R;

public class ActivitySplashLayoutBindingImpl extends ActivitySplashLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ad, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }

    public long mDirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;

    public ActivitySplashLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    private ActivitySplashLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ImageView) bindings[1], (Toolbar) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Slot 0 is cast to FrameLayout, so the layout's root element must be a FrameLayout or
        // construction fails with ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so any variable a caller tries to set is reported as unknown to
     * this binding.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
