/*
 * Declares the login screen's binding: the toolbar, the login and register tab layouts with their
 * labels, icons and underline views, the view pager, and a bindable TabListener handler.
 * ActivityLoginBindingImpl implements setHandler and wires the back button's click so that it
 * finishes that handler's activity.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.miveza.cstore.ui.mine.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIconLogin;

  @NonNull
  public final ImageView tabIconRegister;

  @NonNull
  public final RelativeLayout tabLoginLayout;

  @NonNull
  public final RelativeLayout tabRegisterLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tabLoginText;

  @NonNull
  public final TextView tabRegisterText;

  @NonNull
  public final View tabLoginLine;

  @NonNull
  public final View tabRegisterLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The implementation's back-button callback reads this when a click happens; while it is null, a
   * click does nothing.
   */
  @Bindable
  public LoginActivity.TabListener handler;

  /**
   * Each login view is paired with its register counterpart, and the implementation fills all of
   * them from fixed slots of its binding array.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIconLogin, ImageView tabIconRegister, RelativeLayout tabLoginLayout,
      RelativeLayout tabRegisterLayout, Toolbar toolbar, TextView tabLoginText,
      TextView tabRegisterText, View tabLoginLine, View tabRegisterLine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIconLogin = tabIconLogin;
    this.tabIconRegister = tabIconRegister;
    this.tabLoginLayout = tabLoginLayout;
    this.tabRegisterLayout = tabRegisterLayout;
    this.toolbar = toolbar;
    this.tabLoginText = tabLoginText;
    this.tabRegisterText = tabRegisterText;
    this.tabLoginLine = tabLoginLine;
    this.tabRegisterLine = tabRegisterLine;
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable LoginActivity.TabListener handler);
}
