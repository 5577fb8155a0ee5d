/*
 * Binds empty_search_layout, whose LinearLayout root is also exposed as emptyLayoutContainer; no
 * children are searched. inflate builds the tree, adds it to a parent only when asked, and calls
 * bind, which rejects a null root and casts it.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.norvaza.tvstartupshow.R;

public final class EmptySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayoutContainer;

  private EmptySearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayoutContainer) {
    this.rootView = rootView;
    this.emptyLayoutContainer = emptyLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and attachToParent decides whether addView runs afterwards;
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields reference one LinearLayout. A root of
    // another type fails this cast with ClassCastException.
    LinearLayout emptyLayoutContainer = (LinearLayout) rootView;

    return new EmptySearchLayoutBinding((LinearLayout) rootView, emptyLayoutContainer);
  }
}
