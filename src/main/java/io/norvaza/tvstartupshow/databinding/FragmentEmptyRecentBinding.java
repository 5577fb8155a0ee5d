/*
 * Binds the empty-recent layout, which has no child ids to look up, so only the LinearLayout root
 * is kept. inflate builds the tree, optionally attaches it, and passes the root to bind, which
 * only checks for null and casts.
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

public final class FragmentEmptyRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEmptyRecentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching to it is done separately and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_empty_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyRecentBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check; a null root throws here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentEmptyRecentBinding((LinearLayout) rootView);
  }
}
