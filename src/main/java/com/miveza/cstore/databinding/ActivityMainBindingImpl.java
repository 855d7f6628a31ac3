/*
 * Drives the main screen's three-tab menu. Each tab layout gets a click listener carrying source
 * id 1, 2 or 3, and the shared callback turns that into switchFragment(0), (1) or (2) on the bound
 * activity. Setting tabIndex marks bit 1, and the rebind recomputes every tab's icon and text
 * colour. The tab whose index matches then shows the selected drawable and colour, and the others
 * show unselected ones. Bit 2 marks the activity, and bit 8 is a full refresh that also attaches
 * the listeners.
 */
package com.miveza.cstore.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.ui.MainActivity;

import app.view.click.ItemClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements ItemClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The frame layout and menu bar are mapped by id. Slots 1 to 9 are the three tabs' layouts, icons
        // and labels, with slot 4 being findTab.
        sViewsWithIds.put(R.id.main_frame_layout, 10);
        sViewsWithIds.put(R.id.menu_layout, 11);
    }

    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The recommend and mine tab layouts come from tagged slots, while the parent class holds the
     * find tab's layout.
     */
    @NonNull
    public final LinearLayout recommendTab, mineTab;
    @NonNull
    public final ImageView findIcon, recommendIcon, mineIcon;
    @NonNull
    public final TextView findText, recommendText, mineText;

    @Nullable
    public final android.view.View.OnClickListener findClickListener;
    @Nullable
    public final android.view.View.OnClickListener mineClickListener;
    @Nullable
    public final android.view.View.OnClickListener recommendClickListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (LinearLayout) bindings[4], (FrameLayout) bindings[10], (LinearLayout) bindings[11]);
        // All bits are set at first; invalidateAll below narrows this to bit 8.
        this.mDirtyFlags = -1L;
        // The parent constructor already assigned findTab from slot 4, so its tag can be cleared
        // here before the remaining views are read.
        this.findTab.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendTab = (LinearLayout) bindings[1];
        this.recommendTab.setTag(null);
        this.recommendIcon = (ImageView) bindings[2];
        this.recommendIcon.setTag(null);
        this.recommendText = (TextView) bindings[3];
        this.recommendText.setTag(null);
        this.findIcon = (ImageView) bindings[5];
        this.findIcon.setTag(null);
        this.findText = (TextView) bindings[6];
        this.findText.setTag(null);
        this.mineTab = (LinearLayout) bindings[7];
        this.mineTab.setTag(null);
        this.mineIcon = (ImageView) bindings[8];
        this.mineIcon.setTag(null);
        this.mineText = (TextView) bindings[9];
        this.mineText.setTag(null);
        this.setRootTag(_root);
        // Source ids tie each listener to a branch of _internalCallbackOnItemClick: 1 is
        // recommend, 2 is find and 3 is mine.
        this.findClickListener = new ItemClickListener(this, 2);
        this.mineClickListener = new ItemClickListener(this, 3);
        this.recommendClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnItemClick(final int sourceId, final View view) {
        block4:
        {
            block3:
            {
                MainActivity mainActivity;
                // The labelled blocks route id 1 to switchFragment(0) and id 2 to
                // switchFragment(1). Id 3 reaches switchFragment(2) here, and any other id returns
                // with no action. A null activity turns every click into a no-op.
                if (sourceId == 1) break block3;
                if (sourceId == 2) break block4;
                if (sourceId == 3 && (mainActivity = this.activity) != null) {
                    mainActivity.switchFragment(2);
                }
                return;
            }
            MainActivity mainActivity = this.activity;
            if (mainActivity != null) {
                mainActivity.switchFragment(0);
            }
            return;
        }
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            mainActivity.switchFragment(1);
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so that all three tabs are judged against the same value.
        Integer tabIndex = this.tabIndex;
        Drawable recommendDrawable = null;
        Drawable findDrawable;
        Drawable mineDrawable;
        int recommendColor = 0;
        int findColor;
        int mineColor;
        if ((dirtyFlags & 9L) != 0L) {
            // safeUnbox turns a null tabIndex into 0, so with no index set the recommend tab shows
            // as selected. An index outside 0 to 2, such as 5, leaves all three tabs unselected.
            int index = ViewDataBinding.safeUnbox(tabIndex);
            boolean recommendSelected = index == 0;
            boolean mineSelected = index == 2;
            boolean findSelected = index == 1;
            // mark which resource branch each tab takes
            if (recommendSelected) {
                dirtyFlags |= 512L | 8192L;
            } else {
                dirtyFlags |= 256L | 4096L;
            }
            if (mineSelected) {
                dirtyFlags |= 32L | 32768L;
            } else {
                dirtyFlags |= 16L | 16384L;
            }
            if (findSelected) {
                dirtyFlags |= 128L | 2048L;
            } else {
                dirtyFlags |= 64L | 1024L;
            }
            // Every tab follows the same rule: when selected it uses the plain drawable and the
            // mainSelect colour, otherwise the _no drawable and mainSelectNo. For example,
            // tabIndex 1 gives the find tab ic_main_find with mainSelect, and the other two tabs
            // their _no variants.
            recommendDrawable = AppCompatResources.getDrawable(this.recommendIcon.getContext(),
                    recommendSelected ? R.drawable.ic_main_recommend : R.drawable.ic_main_recommend_no);
            recommendColor = recommendSelected ? ViewDataBinding.getColorFromResource(this.recommendText, com.just.agentweb.R.color.mainSelect)
                    : ViewDataBinding.getColorFromResource(this.recommendText, com.just.agentweb.R.color.mainSelectNo);
            mineColor = mineSelected ? ViewDataBinding.getColorFromResource(this.mineText, com.just.agentweb.R.color.mainSelect)
                    : ViewDataBinding.getColorFromResource(this.mineText, com.just.agentweb.R.color.mainSelectNo);
            mineDrawable = AppCompatResources.getDrawable(this.mineIcon.getContext(),
                    mineSelected ? R.drawable.ic_main_mine : R.drawable.ic_main_mine_no);
            findDrawable = AppCompatResources.getDrawable(this.findIcon.getContext(),
                    findSelected ? R.drawable.ic_main_find : R.drawable.ic_main_find_no);
            findColor = findSelected ? ViewDataBinding.getColorFromResource(this.findText, com.just.agentweb.R.color.mainSelect)
                    : ViewDataBinding.getColorFromResource(this.findText, com.just.agentweb.R.color.mainSelectNo);
        } else {
            // These defaults are never applied, because the view updates below use the same mask
            // 9.
            mineDrawable = null;
            findDrawable = null;
            findColor = 0;
            mineColor = 0;
        }
        // Listeners are attached only on a full refresh. Bit 2 from setActivity alone triggers no
        // view update, because clicks read the activity field when they happen.
        if ((8L & dirtyFlags) != 0L) {
            this.findTab.setOnClickListener(this.findClickListener);
            this.recommendTab.setOnClickListener(this.recommendClickListener);
            this.mineTab.setOnClickListener(this.mineClickListener);
        }
        // Drawables and colours are pushed together so that an icon and its label always agree on
        // which tab is selected.
        if ((dirtyFlags & 9L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.recommendIcon, recommendDrawable);
            this.recommendText.setTextColor(recommendColor);
            ImageViewBindingAdapter.setImageDrawable(this.findIcon, findDrawable);
            this.findText.setTextColor(findColor);
            ImageViewBindingAdapter.setImageDrawable(this.mineIcon, mineDrawable);
            this.mineText.setTextColor(mineColor);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside mask 9, so a full refresh also repaints the tabs.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        // 39, 46 and 55 are the property ids that setVariable dispatches to setActivity,
        // setTabIndex and setFlag.
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
    }

    @Override
    public void setTabIndex(@Nullable Integer tabIndex) {
        this.tabIndex = tabIndex;
        synchronized (this) {
            // Marking bit 1 makes the next executeBindings recompute the tab icons and colours.
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (46 == variableId) {
            this.setTabIndex((Integer) variable);
            return true;
        }
        if (39 == variableId) {
            this.setActivity((MainActivity) variable);
            return true;
        }
        if (55 == variableId) {
            this.setFlag((Boolean) variable);
            return true;
        }
        // Returns false for any other id, so the caller can tell the variable was not handled.
        return false;
    }
}
