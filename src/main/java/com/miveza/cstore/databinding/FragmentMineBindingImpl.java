/*
 * Binds the mine layout. mapBindings fills nine slots, and the constructor hands seven of them to
 * the parent and keeps the root and a name view itself. userInfo flows through setUserInfo into
 * mDirtyFlags and on to executeBindings, which writes the nickname. Bit 1 comes from setUserInfo
 * and bit 2 from invalidateAll; either one makes the next pass rewrite the name.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.UserInfo;

/**
 * Dirty bits: 1 means userInfo changed, 2 means full rebind. Only the nickname view is bound.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Uses slots 2 to 8. Slot 1 is absent because the name view has no id and is found by its
        // binding tag instead.
        sViewsWithIds.put(R.id.ad_image, 2);
        sViewsWithIds.put(R.id.tv_about, 3);
        sViewsWithIds.put(R.id.tv_edit_pass, 4);
        sViewsWithIds.put(R.id.tv_group, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
        sViewsWithIds.put(R.id.tv_watchHistory, 8);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 9 slots: the root at 0, the name view at 1, and the seven id views at 2 to 8.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        // Clears the binding tag once the view is captured.
        this.nameView.setTag(null);
        this.setRootTag(_root);
        // Sets the flags to 2, so the first pass fills the name even if userInfo is never set;
        // with userInfo null, the text becomes null.
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setUserInfo racing with the pass is
            // either seen now or kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserInfo userInfo = this.userInfo;
        // Mask 3 covers both bits. After construction the flags are 2, and after setUserInfo they
        // are at least 1, so either case rewrites the text.
        if ((dirtyFlags & 3L) != 0L) {
            // A null user gives null text, which clears the name.
            TextViewBindingAdapter.setText(this.nameView, userInfo != null ? userInfo.getNickName() : null);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // ORs in bit 1, so a pending full rebind (2) is kept, giving 3.
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        // Uses the same id that setVariable accepts, so listeners on userInfo are told before the
        // rebind runs.
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Only id 66 (userInfo) is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (66 == variableId) {
            this.setUserInfo((UserInfo) variable);
            return true;
        }
        return false;
    }
}
