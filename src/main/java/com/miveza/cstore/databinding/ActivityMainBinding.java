/*
 * Declares the main screen's binding: the find tab and the bottom menu layout, bindable activity
 * and tabIndex variables, and a flag setter. The implementation uses tabIndex to choose which tab
 * looks selected, and uses the activity to switch fragments when a tab is clicked.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miveza.cstore.ui.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout findTab;

  @NonNull
  public final LinearLayout menuLayout;

  @Bindable
  public MainActivity activity;

  @Bindable
  public Integer tabIndex;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout findTab, FrameLayout frameLayout, LinearLayout menuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findTab = findTab;
    this.menuLayout = menuLayout;
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  public abstract void setTabIndex(@Nullable Integer tabIndex);

  public abstract void setFlag(@Nullable Boolean flag);
}
