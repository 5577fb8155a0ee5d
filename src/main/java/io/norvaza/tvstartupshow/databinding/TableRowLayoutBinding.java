/*
 * Binds the table row layout, a LinearLayout root that holds a SmoothHorizontalGridView. The root
 * is also exposed as horizontalLayout, so bind looks up only the grid view by ID. Both inflate
 * methods delegate to bind after inflating the layout.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.SmoothHorizontalGridView;

public final class TableRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, set from the cast in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final SmoothHorizontalGridView horizontalRecycleView;

  private TableRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalLayout,
      @NonNull SmoothHorizontalGridView horizontalRecycleView) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.horizontalRecycleView = horizontalRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params; false keeps the inflated root as the returned
    // view.
    View root = inflater.inflate(R.layout.table_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the horizontal layout.
    LinearLayout horizontalLayout = (LinearLayout) rootView;

    int id;
    // The cast above runs before this block, so a root of the wrong type throws ClassCastException
    // before any lookup. A missing grid view breaks out to the error below.
    missingId: {
      id = R.id.horizontal_recycle_view;
      SmoothHorizontalGridView horizontalRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycleView == null) {
        break missingId;
      }

      return new TableRowLayoutBinding((LinearLayout) rootView, horizontalLayout,
          horizontalRecycleView);
    }
    // The message carries the resource name of horizontal_recycle_view, the only ID this block can
    // fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
