/*
 * Declares the share layout's five id views as final fields, plus two bindable strings, shareLink
 * and shareImage, that the layout reads. Callers change the strings through the abstract setters.
 * The subclass implements each setter by marking its dirty bit and requesting a rebind. Assigning
 * a public field directly skips both steps, so that on its own does not update the views.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Share screen: the QR code, the save and copy views, and the bound invite code and share link.
 */
public abstract class ActivityShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView ivSaveImg;

  @NonNull
  public final TextView ivSaveLink;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public String shareLink;

  @Bindable
  public String shareImage;

  public ActivityShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivQrCode, TextView ivSaveImg, TextView ivSaveLink, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.ivSaveImg = ivSaveImg;
    this.ivSaveLink = ivSaveLink;
    this.toolbar = toolbar;
  }

  public abstract void setShareLink(@Nullable String shareLink);

  public abstract void setShareImage(@Nullable String shareImage);
}
