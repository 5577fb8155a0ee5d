/*
 * Wraps a layout whose root is itself one MaterialCheckBox. checkbox and getRoot therefore refer
 * to the same view, and bind needs no child lookups.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import io.norvaza.tvstartupshow.R;

public final class LiveTvCategoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  private LiveTvCategoryItemBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the return value the check box itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.live_tv_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvCategoryItemBinding bind(@NonNull View rootView) {
    // With no children to find, this null check and the cast below are the only ways bind can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MaterialCheckBox.
    MaterialCheckBox checkbox = (MaterialCheckBox) rootView;

    return new LiveTvCategoryItemBinding((MaterialCheckBox) rootView, checkbox);
  }
}
