/*
 * Builds a video post row binding whose only slot is its FrameLayout root. No views have ids to
 * map, so the id table is null and mapBindings fills one slot. No variables exist, so the dirty
 * flag only tracks the pending first pass.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPostsVideoBindingImpl extends ItemPostsVideoBinding {

    /**
     * Null because no view but the root is captured.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;

    public ItemPostsVideoBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 1 slot: the root at 0.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, sViewsWithIds));
    }

    private ItemPostsVideoBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        // Replaces the -1 with 1 and schedules the pass that clears it.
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

    /**
     * No fields or variables are observed; this method and setVariable return false for any id.
     */
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
