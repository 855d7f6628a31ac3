/*
 * Keeps the eight views of the novel reader layout as final fields, set once by the constructor.
 * The subclass supplies them in this order: content layout, ad image, back icon, scroll view,
 * toolbar, chapter title, content text, title text.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Novel reader: chapter title and text in a scroll view, the novel title in the toolbar and an ad image below.
 */
public abstract class ActivityNovelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the casts in ActivityNovelBindingImpl, which passes bindings
   * slots 1 to 8 in this sequence. Three TextView parameters share a type, so swapping two of them
   * would still compile but put text in the wrong view.
   */
  public ActivityNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView ivAd, ImageView ivBack, NestedScrollView scrollView,
      Toolbar toolbar, TextView tvChapterTitle, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvChapterTitle = tvChapterTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
