/*
 * Holds the login layout's three views as final fields, so callers reach them without lookups. A
 * subclass resolves the views and passes them in, and this class only stores them.
 */
package com.miveza.cstore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Login page: account and password inputs and the submit view.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Non-null for the life of the binding. No binding expression writes to it here.
   */
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final TextView commitView;

  @NonNull
  public final EditText passwordInput;

  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, TextView commitView, EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.commitView = commitView;
    this.passwordInput = passwordInput;
  }
}
