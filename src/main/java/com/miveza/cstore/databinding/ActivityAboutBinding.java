/*
 * Declares the views and the two string variables, version and title, of the about screen's
 * binding. ActivityAboutBindingImpl supplies the setters: each stores its value, marks it dirty
 * and asks for a rebind so that the text views refresh.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public String version;

  @Bindable
  public String title;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }

  public abstract void setVersion(@Nullable String version);

  public abstract void setTitle(@Nullable String title);
}
