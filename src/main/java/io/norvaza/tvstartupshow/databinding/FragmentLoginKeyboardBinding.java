/*
 * Binds the login keyboard layout, a LinearLayout root holding a login TextView, two FrameLayout
 * wrappers and two TextInputEditText fields for login and password. Both inflate overloads end in
 * bind, which looks up five children in sequence. It either constructs a binding with all of them
 * or throws, so no partially bound instance is ever returned. The fields are public and final, so
 * callers read the views directly for the binding's lifetime.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.norvaza.tvstartupshow.R;

public final class FragmentLoginKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final FrameLayout loginFrame;

  @NonNull
  public final FrameLayout passwordFrame;

  @NonNull
  public final TextInputEditText textLogin;

  @NonNull
  public final TextInputEditText textPassword;

  private FragmentLoginKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginButton, @NonNull FrameLayout loginFrame,
      @NonNull FrameLayout passwordFrame, @NonNull TextInputEditText textLogin,
      @NonNull TextInputEditText textPassword) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginFrame = loginFrame;
    this.passwordFrame = passwordFrame;
    this.textLogin = textLogin;
    this.textPassword = textPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but not attached. attachToParent true
    // then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Checks run login_button, login_frame, password_frame, text_login, text_password. If both
    // text fields are absent, only text_login is reported, because the break happens at the first
    // miss and id keeps its value.
    missingId: {
      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_frame;
      FrameLayout loginFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginFrame == null) {
        break missingId;
      }

      id = R.id.password_frame;
      FrameLayout passwordFrame = ViewBindings.findChildViewById(rootView, id);
      if (passwordFrame == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextInputEditText textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_password;
      TextInputEditText textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      return new FragmentLoginKeyboardBinding((LinearLayout) rootView, loginButton, loginFrame,
          passwordFrame, textLogin, textPassword);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; it is
    // reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
