/*
 * Holds sixteen player control views as final non-null fields, each set once from the constructor
 * in parameter order and never replaced.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The post video player's controls, in the ids GSY's standard player looks up.
 */
public abstract class LayoutPostsPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Three LinearLayouts (bottom, top, loading) share a type, so passing them out of order compiles
   * but swaps the bars and the loading area.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvNetspeed;

  /**
   * Six ImageViews and four TextViews share parameter types. A caller that swaps two of them, for
   * example current and total, still compiles but wires the wrong control, so argument order must
   * follow the field list exactly.
   */
  public LayoutPostsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView coverView, TextView current, ImageView fullscreen,
      LinearLayout layoutBottom, LinearLayout layoutTop, LinearLayout loading, ImageView lockScreen,
      TextView playTime, SeekBar progress, ImageView smallClose, ImageView start,
      FrameLayout surfaceContainer, RelativeLayout thumb, TextView total, TextView tvNetspeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.coverView = coverView;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.playTime = playTime;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
    this.tvNetspeed = tvNetspeed;
  }
}
