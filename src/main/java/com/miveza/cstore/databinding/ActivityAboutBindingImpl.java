/*
 * Binds the about screen by finding the root layout and four text views by their binding tags, and
 * the toolbar and back icon by id. It then turns the title and version strings into the displayed
 * text. Each setter stores a value, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Bit 1 is version, bit 2 is title and bit 4 is a full refresh.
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

import com.just.agentweb.R;

import util.text.TextUtil;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 5 and 6 of the binding array, while slots 0 to 4 come from
        // tagged views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(com.android.kof1699405564724090604.R.id.iv_back, 6);
    }

    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView, versionView, commitmentView, introView;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (ImageView) bindings[6], (Toolbar) bindings[5]);
        // Starts with every bit set, but invalidateAll below replaces that with the full-refresh
        // bit 4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.versionView = (TextView) bindings[2];
        this.versionView.setTag(null);
        this.commitmentView = (TextView) bindings[3];
        this.commitmentView.setTag(null);
        this.introView = (TextView) bindings[4];
        this.introView.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter running during the
            // update adds its bit for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String version = this.version;
        String title = this.title;
        String commitmentText = null;
        // Mask 5 means version or full refresh; for example, version "1.2" gives "V-1.2".
        String versionText = (dirtyFlags & 5L) != 0L ? TextUtil.concatStrings("V-", version) : null;
        String introText;
        // Mask 6 means title or full refresh. After only setTitle the flags are 2, so 2 & 6 is
        // nonzero and 2 & 5 is zero, and only the title-based texts are rebuilt.
        if ((dirtyFlags & 6L) != 0L) {
            // The title is spliced into two fixed Chinese sentences: the commitment text has a
            // prefix before the title, and the intro text starts with the title itself.
            String commitmentPrefix = TextUtil.concatStrings("我们承诺", title);
            introText = TextUtil.concatStrings(title, "APP甄选全网正版应用软件，种类覆盖全网所有影视领域，为您提供多款优质正版产品服务，是当下软件最全的正版聚合平台。并且每天还在不断上架最新应用。");
            commitmentText = TextUtil.concatStrings(commitmentPrefix, "上架的每一款应用，都经过严格测试和安全把关后，保证您的手机安全无毒、无任何损害。");
        } else {
            introText = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.commitmentView, commitmentText);
            TextViewBindingAdapter.setText(this.introView, introText);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.versionView, versionText);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending single-field bits are folded into the full
            // refresh, which both masks cover.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        // 4 and 67 are the property ids that setVariable maps back to setTitle and setVersion.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setVersion(@Nullable String version) {
        this.version = version;
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (67 == variableId) {
            this.setVersion((String) variable);
        } else {
            if (4 != variableId) {
                return false;
            }
            this.setTitle((String) variable);
        }
        return true;
    }
}
