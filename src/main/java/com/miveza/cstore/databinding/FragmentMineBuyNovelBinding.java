/*
 * Stores the list, refresh and status views passed by the subclass constructor as final non-null
 * fields, each set once and never replaced.
 */
package com.miveza.cstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.lv.base.view.StatusControlLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A refreshable history list with a status layout; the refresh layout is the root.
 */
public abstract class FragmentMineBuyNovelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusControlLayout statusLayout;

  /**
   * Argument order is recyclerView, refreshLayout, statusLayout. The subclass passes slot 1, slot
   * 0 and slot 2 in that order.
   */
  public FragmentMineBuyNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusControlLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }
}
