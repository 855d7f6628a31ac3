/*
 * Builds the list binding. mapBindings fills four slots, the id table places the three inner
 * views, and the root fills slot 0 and the parent's rootLayout field. No variables exist, so the
 * dirty flag only records the pending first pass.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.view.StatusControlLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LayoutDataListBindingImpl extends LayoutDataListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout has its own slot here because the root is the constraint layout, not
        // the refresh layout.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.statusLayout, 3);
    }

    public long mDirtyFlags;

    public LayoutDataListBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 4 slots: the root at 0, the list at 1, refresh at 2, status at 3.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    private LayoutDataListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 0 goes third because the parent takes rootLayout third.
        super(_bindingComponent, _root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[2], (ConstraintLayout) bindings[0], (StatusControlLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clears the root tag mapBindings used; rootLayout is the parent field set by the super
        // call just above.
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
     * No fields or variables are observed; this method and setVariable return false for every id.
     */
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
