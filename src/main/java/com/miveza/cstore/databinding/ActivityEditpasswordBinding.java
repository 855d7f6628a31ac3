/*
 * Holds the password-change screen's view references: two password fields, a back icon, the
 * toolbar and a submit text view. It declares no bindable variables, so listeners and input
 * handling must be wired by the code that uses it.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditpasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitButton;

  /**
   * Each argument is stored as given, and the subclass passes them in from its mapped binding
   * array.
   */
  public ActivityEditpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordEdit, EditText confirmPasswordEdit, ImageView backButton, Toolbar toolbar,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
  }
}
