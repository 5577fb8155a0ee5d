/*
 * Binds grid_fragment_layout, a FrameLayout root containing a FadingEdgeLayout and a
 * CoolScrollVerticalGridView. inflate builds the tree and passes the root to bind. bind resolves
 * both children by ID and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException that names the missing ID.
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

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.CoolScrollVerticalGridView;

public final class GridFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FadingEdgeLayout from the bosphere fadingedgelayout library; bind's generic lookup casts to
   * it, so the view under fel_layout must be of that class.
   */
  @NonNull
  public final FadingEdgeLayout felLayout;

  @NonNull
  public final CoolScrollVerticalGridView verticalGridView;

  private GridFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FadingEdgeLayout felLayout,
      @NonNull CoolScrollVerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.felLayout = felLayout;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fel_layout is checked before vertical_grid_view, so if both are missing the message names
   * fel_layout.
   */
  @NonNull
  public static GridFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fel_layout;
      FadingEdgeLayout felLayout = ViewBindings.findChildViewById(rootView, id);
      if (felLayout == null) {
        break missingId;
      }

      id = R.id.vertical_grid_view;
      CoolScrollVerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a FrameLayout.
      return new GridFragmentLayoutBinding((FrameLayout) rootView, felLayout, verticalGridView);
    }
    // Converts the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
