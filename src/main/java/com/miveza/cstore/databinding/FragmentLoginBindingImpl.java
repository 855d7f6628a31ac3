/*
 * Builds the login binding from an inflated root. mapBindings walks the view tree, the id table
 * picks out the three views by slot, and the private constructor hands them up and tags the root.
 * The layout has no variables, so the dirty-flag methods only track whether a first pass is still
 * pending.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.kof1699405564724090604.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor: 1 is account, 2 is commit,
        // 3 is password, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_input, 1);
        sViewsWithIds.put(R.id.commit_view, 2);
        sViewsWithIds.put(R.id.password_input, 3);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 4 is the array size: the root at slot 0 plus the three mapped views.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (EditText) bindings[1], (TextView) bindings[2], (EditText) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view carries no stale
        // binding marker.
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        // Replaces the -1 set above with 1 and schedules a rebind, so hasPendingBindings stays
        // true until the first executeBindings.
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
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
     * No observable fields exist, so every change is rejected with false.
     */
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
