/*
 * Wraps the empty_focusable_view layout, which exposes no child views, so the binding holds only
 * its root. inflate builds the view, optionally adds it to a parent and calls bind, whose sole
 * check is that the root is not null.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.norvaza.tvstartupshow.R;

public final class EmptyFocusableViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyFocusableViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFocusableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFocusableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it, while
    // addView stays the caller's choice. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_focusable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFocusableViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case bind rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyFocusableViewBinding(rootView);
  }
}
