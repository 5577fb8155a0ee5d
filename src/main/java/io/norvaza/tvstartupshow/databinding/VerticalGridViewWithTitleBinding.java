/*
 * Binds a layout made of a LinearLayout root, a leanback VerticalGridView and a title TextView,
 * and exposes the grid and the title as fields. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the grid first and then the title, and returns a binding only
 * when both exist. Otherwise it throws a NullPointerException naming the first id it failed to
 * find.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class VerticalGridViewWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalGridView recyclerView;

  @NonNull
  public final TextView titleText;

  private VerticalGridViewWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalGridView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalGridViewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalGridViewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching calls addView on the parent directly, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.vertical_grid_view_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalGridViewWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id set to the view that was missing. For example, with the
    // grid present but no title, the message carries title_text's resource name.
    missingId: {
      id = R.id.recycler_view;
      VerticalGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = io.norvaza.speedtesttv.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new VerticalGridViewWithTitleBinding((LinearLayout) rootView, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
