/*
 * Holds the splash layout's ad image, toolbar and countdown text as final fields, assigned once in
 * the constructor in the order its subclass passes bindings slots 1 to 3.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Splash screen: the start ad image and the countdown that skips it.
 */
public abstract class ActivitySplashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTime;

  /**
   * Nothing here is bindable, and the subclass passes a local field count of 0.
   */
  public ActivitySplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAd, Toolbar toolbar, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAd = imgAd;
    this.toolbar = toolbar;
    this.tvTime = tvTime;
  }
}
