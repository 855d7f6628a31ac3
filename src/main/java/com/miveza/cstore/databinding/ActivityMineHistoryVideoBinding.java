/*
 * Holds the four views of the watch history layout as final fields. The constructor fills them
 * once from its subclass, in the order back icon, tab layout, toolbar, view pager.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Watch history screen: a back icon in the toolbar and tabs over a view pager of history pages.
 */
public abstract class ActivityMineHistoryVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The local field count goes straight to the base class, and the subclass passes 0 because
   * nothing in the layout is observed.
   */
  public ActivityMineHistoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
