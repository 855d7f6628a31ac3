/*
 * Binds the share layout and copies shareLink and shareImage into two text views, rebinding only
 * the view whose value changed. mapBindings fills an eight-slot array. Slot 0 is the root, slots 1
 * and 2 are the bound text views found by their layout tags, and slots 3 to 7 are the ids in
 * sViewsWithIds. Each setter stores its value, ORs in its dirty bit, notifies its property id and
 * requests a rebind. executeBindings then takes and clears the bits and sets only the texts they
 * select.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.kof1699405564724090604.R;

/**
 * Dirty bits: 1 means shareLink changed, 2 means shareImage changed, 4 means full rebind.
 */
public class ActivityShareLayoutBindingImpl extends ActivityShareLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 1 and 2 go to shareLinkView and shareImageView,
        // which are located by tag rather than by id.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.iv_save_img, 5);
        sViewsWithIds.put(R.id.iv_save_link, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView shareLinkView, shareImageView;

    public ActivityShareLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, sViewsWithIds));
    }

    private ActivityShareLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (Toolbar) bindings[7]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareLinkView = (TextView) bindings[1];
        this.shareLinkView.setTag(null);
        this.shareImageView = (TextView) bindings[2];
        this.shareImageView.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed under the lock. A setter that runs meanwhile adds its bit
        // to the fresh value, so the next pass picks it up instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 5 is bit 1 or bit 4. After construction the flags are 4, so 4 & 5 = 4 and 4 & 6 = 4
        // and both texts are set. After only setShareLink the flags are 1, so 1 & 5 = 1 sets the
        // link text and 1 & 6 = 0 skips the other.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.shareLinkView, this.shareLink);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.shareImageView, this.shareImage);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setShareLink(@Nullable String shareLink) {
        this.shareLink = shareLink;
        synchronized (this) {
            // OR keeps bits that are already pending, so setting both strings before a rebind
            // gives 1 | 2 = 3 and both views update.
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setShareImage(@Nullable String shareImage) {
        this.shareImage = shareImage;
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Ids 32 (inviteCode) and 35 (link) map to shareLink and shareImage; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (32 == variableId) {
            // A non-null value that is not a String throws ClassCastException here, while null is
            // passed on to the setter.
            this.setShareLink((String) variable);
            return true;
        }
        if (35 == variableId) {
            this.setShareImage((String) variable);
            return true;
        }
        return false;
    }
}
