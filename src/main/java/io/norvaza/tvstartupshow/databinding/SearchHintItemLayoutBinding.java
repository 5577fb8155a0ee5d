/*
 * Binds a search hint item: a FrameLayout root with a MaterialTextView for the hint and a plain
 * View stored as rippleView. inflate and bind follow the same path as the other bindings here, and
 * bind fails with a NullPointerException naming the first child it cannot find.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class SearchHintItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView hintText;

  /**
   * Typed as plain View, so any view class the layout places at this ID is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View rippleView;

  private SearchHintItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView hintText, @NonNull View rippleView) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent without
    // adding it; attachToParent decides that next.
    View root = inflater.inflate(R.layout.search_hint_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHintItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // hintText is checked before rippleView, so that order decides which ID appears in the
    // exception when both are missing.
    missingId: {
      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.rippleView;
      View rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      return new SearchHintItemLayoutBinding((FrameLayout) rootView, hintText, rippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
