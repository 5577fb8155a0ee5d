/*
 * Binds a search history hint item whose FrameLayout root is also exposed as the container field,
 * next to a MaterialTextView for the hint. inflate builds the tree and calls bind. bind needs only
 * one lookup, so it returns a binding as soon as the hint text is found.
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

public final class SearchHistoryHintItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private root that getRoot returns, exposed under its own name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView hintText;

  private SearchHistoryHintItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull MaterialTextView hintText) {
    this.rootView = rootView;
    this.container = container;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryHintItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_hint_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryHintItemLayoutBinding bind(@NonNull View rootView) {
    // The root view doubles as the container; only the hint text has to be looked up.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new SearchHistoryHintItemLayoutBinding((FrameLayout) rootView, container, hintText);
    }
    // id can only hold hintText's ID here, since that is the one lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
