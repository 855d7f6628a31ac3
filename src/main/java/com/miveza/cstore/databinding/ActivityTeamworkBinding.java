/*
 * Keeps the contact text, back icon and toolbar of the cooperation layout as final fields, set
 * once by the constructor from bindings slots 1 to 3 of its subclass.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Cooperation screen showing the business contact.
 */
public abstract class ActivityTeamworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order is contact text, back icon, toolbar, and it must match the subclass casts.
   */
  public ActivityTeamworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactText, ImageView ivBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactText = contactText;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }
}
