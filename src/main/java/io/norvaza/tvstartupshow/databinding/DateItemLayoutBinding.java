/*
 * Binds date_item_layout, whose whole tree is a single MaterialTextView that serves as both the
 * root and the text field. inflate builds it, optionally attaches it to a parent, and then calls
 * bind, which only rejects null and casts.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class DateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private DateItemLayoutBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemLayoutBinding bind(@NonNull View rootView) {
    // There are no children to search, so this null check is the only failure bind reports, apart
    // from a ClassCastException when the root is not a MaterialTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView end up as the same object; the field gives the root a typed name.
    MaterialTextView text = (MaterialTextView) rootView;

    return new DateItemLayoutBinding((MaterialTextView) rootView, text);
  }
}
