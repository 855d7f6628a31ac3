/*
 * Binds the manga picture layout's eight id-tagged views into the fields of
 * ActivityMangaPicBinding and tracks whether a rebind is pending. The public constructor has
 * mapBindings walk the inflated tree into a nine-slot array. Slot 0 is the root and slots 1 to 8
 * are the views whose ids sViewsWithIds lists. The private constructor then casts each slot into
 * the base class in that order. With no variables declared, the dirty flag only moves between
 * pending and clear: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.view.StatusControlLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMangaPicBindingImpl extends ActivityMangaPicBinding {

    /**
     * Maps each view id to its slot in the bindings array. The numbers must match the indexes the
     * private constructor casts, so swapping two entries would hand a view to the wrong field or
     * make the cast fail.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.statusLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.subtitle_view, 7);
        sViewsWithIds.put(R.id.ad_image, 8);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMangaPicBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
    }

    private ActivityMangaPicBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[3],
                (StatusControlLayout) bindings[4], (Toolbar) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8]);
        // Starts as all ones; invalidateAll at the end of this constructor narrows it to the
        // single pending bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
