/*
 * Exposes the web page layout's container, toolbar and back text as final fields, set once by the
 * constructor in the order its subclass passes bindings slots 1 to 3.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Web page screen: the web view is added into linWeb.
 */
public abstract class ActivityWebViewLayoutBinding extends ViewDataBinding {
  /**
   * The field type is LinearLayout, so the layout's lin_web element must be one or the subclass
   * cast fails.
   */
  @NonNull
  public final LinearLayout linWeb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  public ActivityWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linWeb, Toolbar toolbar, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linWeb = linWeb;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
  }
}
