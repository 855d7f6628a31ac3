/*
 * Builds the password screen binding from a six-slot view array, finding the root layout by its
 * binding tag and the other five views by id. It has no variables and no observed fields, so its
 * dirty-flag cycle only records whether a refresh is pending.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.just.agentweb.R;

public class ActivityEditpasswordBindingImpl extends ActivityEditpasswordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5. The constructor passes slot 3 as passwordEdit, 4 as
        // confirmPasswordEdit, 2 as the back icon, 1 as the toolbar and 5 as the submit view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.iv_back, 2);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.et_login_password, 3);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.et_login_password2, 4);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.tv_submit, 5);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityEditpasswordBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }

    private ActivityEditpasswordBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (EditText) bindings[3], (EditText) bindings[4], (ImageView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public void executeBindings() {
        // Nothing is bound, so executing only clears the flags, after which hasPendingBindings
        // reports false.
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
            // Bit 1 is the only flag, and it means a full refresh.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
