/*
 * Wraps a single-text row layout, exposing its time label and root so an item can be inflated and
 * filled.
 */
package io.norvaza.tvliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvliveplayer.R;

public final class PlayerDateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private, so instances come only from bind once the label has been found.
   */
  private PlayerDateItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added below only on request, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.player_date_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDateItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the one lookup fails, the break skips the return and the throw below names
    // time_text_view.
    missingId: {
      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast fails with a ClassCastException.
      return new PlayerDateItemLayoutBinding((LinearLayout) rootView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
