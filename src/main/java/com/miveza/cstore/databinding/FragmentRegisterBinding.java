/*
 * Stores the register layout's four views, passed by the subclass constructor, as final non-null
 * fields that callers use directly.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Register page: account, password and confirmation inputs and the submit view.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final EditText passwordInput;

  /**
   * Three EditText parameters are interleaved with one TextView, so the order account, confirm,
   * login view, password must match the caller's casts; a swap among the inputs compiles and mixes
   * them up.
   */
  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, EditText confirmPasswordInput, TextView loginView,
      EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.loginView = loginView;
    this.passwordInput = passwordInput;
  }
}
