package com.miveza.cstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A video post row with no views of its own.
 */
public abstract class ItemPostsVideoBinding extends ViewDataBinding {
  /**
   * Only the root exists, so no views are passed.
   */
  public ItemPostsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
