/*
 * Stores the post row's four views, passed by the subclass constructor, as final non-null fields.
 * The nested RecyclerView is a separate list inside each row.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One post: its text, a grid of pictures, and for videos a play icon and the duration.
 */
public abstract class ItemPostsPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeView;

  /**
   * Parameter order is contentView, playView, recyclerView, timeView. Content and time are both
   * TextViews, so swapping them compiles but puts text in the wrong place.
   */
  public ItemPostsPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, ImageView playView, RecyclerView recyclerView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.playView = playView;
    this.recyclerView = recyclerView;
    this.timeView = timeView;
  }
}
