/*
 * Data-binding implementation that finds the views of the posts player layout once and passes them
 * to LayoutPostsPlayerBinding. The static table gives each view id a slot in a 17-entry array that
 * mapBindings fills, with slot 0 for the root. The private constructor hands those slots to the
 * superclass in its parameter order. The layout has no variables or observables, so binding state
 * is a single dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.miveza.cstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.kof1699405564724090604.R;

public class LayoutPostsPlayerBindingImpl extends LayoutPostsPlayerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // Each slot number here must match the index the private constructor reads for that view.
        // The ids come from two R classes, so a slot changed here must also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surface_container, 1);
        sViewsWithIds.put(R.id.thumb, 2);
        sViewsWithIds.put(R.id.layout_bottom, 3);
        sViewsWithIds.put(R.id.current, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.total, 6);
        sViewsWithIds.put(R.id.fullscreen, 7);
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(com.just.agentweb.R.id.back, 9);
        sViewsWithIds.put(com.just.agentweb.R.id.loading, 10);
        sViewsWithIds.put(R.id.tv_netspeed, 11);
        sViewsWithIds.put(com.just.agentweb.R.id.start, 12);
        sViewsWithIds.put(R.id.small_close, 13);
        sViewsWithIds.put(R.id.lock_screen, 14);
        sViewsWithIds.put(R.id.coverView, 15);
        sViewsWithIds.put(R.id.playTime, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public LayoutPostsPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 for the root plus the 16 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private LayoutPostsPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below. The lock guards it against
                // executeBindings clearing it at the same time.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing here stores variables, so any id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
