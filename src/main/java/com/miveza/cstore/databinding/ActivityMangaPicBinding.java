/*
 * Holds the view references of a screen with a toolbar, a back icon, title and subtitle text
 * views, an ad image, a recycler view, a SmartRefreshLayout and a StatusControlLayout. It declares
 * no bindable variables, so filling the list and handling refresh fall to the code that uses these
 * fields.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.lv.base.view.StatusControlLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMangaPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusControlLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView adImage;

  /**
   * Each argument is stored once in a final field, so the references stay fixed for the life of
   * the binding.
   */
  public ActivityMangaPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StatusControlLayout statusLayout, Toolbar toolbar, TextView titleView,
      TextView subtitleView, ImageView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.adImage = adImage;
  }
}
