/*
 * Binds the login screen, taking the root layout and back button from binding tags and the other
 * views from the id table. The back button gets a click listener that finishes the handler's
 * activity. Bit 1 of mDirtyFlags marks a new handler and bit 2 a full refresh. Only a full refresh
 * re-attaches the listener, because the callback reads the handler field at click time rather than
 * when bindings run.
 */
package com.miveza.cstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.miveza.cstore.ui.mine.LoginActivity;
import com.just.agentweb.R;

import app.view.click.ItemClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ItemClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix where mapBindings places each view. The constructor's casts depend on
        // slots 5 and 9 being icons, 3 and 7 relative layouts, 6 and 10 plain views, and 11 the
        // view pager.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.rl_tab_login, 3);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.tv_tab_login, 4);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.iv_tab_tag1, 5);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.v_bottom_line1, 6);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.rl_tab_register, 7);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.tv_tab_register, 8);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.iv_tab_tag2, 9);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.v_bottom_line2, 10);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.viewPager, 11);
    }

    /**
     * Starts fully set; the constructor's invalidateAll then replaces it with bit 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView backButton;

    @Nullable
    public final android.view.View.OnClickListener backClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ImageView) bindings[5], (ImageView) bindings[9], (RelativeLayout) bindings[3], (RelativeLayout) bindings[7], (Toolbar) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (View) bindings[6], (View) bindings[10], (ViewPager) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.setRootTag(_root);
        // Created before invalidateAll so the listener exists when executeBindings first attaches
        // it; 1 is the only source id this binding hands out.
        this.backClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnItemClick(final int sourceId, final View view) {
        // Reading the field once into a local means a concurrent setHandler cannot null it between
        // the check and the call. sourceId is ignored because only one listener exists.
        LoginActivity.TabListener tabListener = this.handler;
        if (tabListener != null) {
            tabListener.activity.finish();
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A handler change alone (bit 1) skips this step, which is enough because the listener
        // object never changes.
        if ((2L & dirtyFlags) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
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
    public void setHandler(@Nullable LoginActivity.TabListener handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        // 11 is the property id that setVariable also accepts; any other id returns false.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            this.setHandler((LoginActivity.TabListener) variable);
            return true;
        }
        return false;
    }
}
