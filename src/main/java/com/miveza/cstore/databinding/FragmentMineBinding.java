/*
 * Holds the mine layout's seven fixed views plus a bindable userInfo. The subclass resolves the
 * views, stores them here through the constructor, and implements setUserInfo to push the nickname
 * to the screen.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.androidx.lv.base.bean.UserInfo;

/**
 * Mine page: the bound user, one entry per screen, and the MINE ad image.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvEditPass;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWatchHistory;

  /**
   * Public, but only setUserInfo in the subclass also marks it dirty and requests a rebind;
   * assigning the field directly changes nothing on screen until some other rebind runs.
   */
  @Bindable
  public UserInfo userInfo;

  /**
   * Argument order is fixed. Six TextViews sit side by side, so swapping two of them compiles but
   * wires the wrong view.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, TextView tvAbout, TextView tvEditPass, TextView tvGroup, TextView tvLogin,
      TextView tvShare, TextView tvWatchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.tvAbout = tvAbout;
    this.tvEditPass = tvEditPass;
    this.tvGroup = tvGroup;
    this.tvLogin = tvLogin;
    this.tvShare = tvShare;
    this.tvWatchHistory = tvWatchHistory;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
