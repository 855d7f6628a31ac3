/*
 * Holds the home page's banner, notice list container, tab layout, view flipper and view pager as
 * final fields. The constructor assigns them once, in the order its subclass passes bindings slots
 * 1 to 5.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Home page: banner, scrolling notices, and the station tabs over their pages.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llNewsList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Nothing here links tabLayout to viewPager; each is stored exactly as passed.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llNewsList, TabLayout tabLayout, ViewFlipper viewFlipper,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llNewsList = llNewsList;
    this.tabLayout = tabLayout;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewPager;
  }
}
