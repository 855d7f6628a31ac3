/*
 * Connects the watch history layout to its abstract binding. mapBindings scans the inflated root
 * into a five-slot array, with slot 0 for the root LinearLayout and slots 1 to 4 for the ids
 * listed in sViewsWithIds. The private constructor hands slots 1 to 4 to the base class. There are
 * no variables or observables, so executeBindings only clears the pending flag that invalidateAll
 * set.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.kof1699405564724090604.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityMineHistoryVideoBindingImpl extends ActivityMineHistoryVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMineHistoryVideoBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The count of 5 covers slot 0 for the root and slots 1 to 4 from sViewsWithIds. Raising
        // the highest index in that map beyond 4 would need this count raised as well.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private ActivityMineHistoryVideoBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ImageView) bindings[1], (TabLayout) bindings[2], (Toolbar) bindings[3], (ViewPager) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that mapBindings matched on, before
        // setRootTag stores this binding on the root.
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
