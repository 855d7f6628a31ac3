/*
 * Stores the list layout's four views, including the constraint root itself, as final non-null
 * fields set once by the subclass constructor.
 */
package com.miveza.cstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.lv.base.view.StatusControlLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A refreshable list with a status layout inside a constraint layout root.
 */
public abstract class LayoutDataListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same view as the binding's root, kept as a field so callers can reach it typed as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StatusControlLayout statusLayout;

  /**
   * Parameter order is recyclerView, refreshLayout, rootLayout, statusLayout. This differs from
   * slot order, where the root is slot 0, so the subclass reorders its casts to match.
   */
  public LayoutDataListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ConstraintLayout rootLayout,
      StatusControlLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.statusLayout = statusLayout;
  }
}
