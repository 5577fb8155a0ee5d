/*
 * Binds home_section_item_layout, a LinearLayout root holding a title TextView and a horizontal
 * grid. inflate creates the tree and passes it to bind. bind resolves both children by ID and
 * builds the binding only when both are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView;
import io.norvaza.tvstartupshow.R;

public final class HomeSectionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CoolScrollHorizontalGridView from the io.norvaza.tvcoreui package, although its ID is
   * recycler_view; bind's lookup casts to this class.
   */
  @NonNull
  public final CoolScrollHorizontalGridView recyclerView;

  @NonNull
  public final TextView titleText;

  private HomeSectionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CoolScrollHorizontalGridView recyclerView, @NonNull TextView titleText) {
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
  public static HomeSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation; the root is added to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static HomeSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_section_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_view is checked before title_text, so when both are missing the exception names
   * recycler_view.
   */
  @NonNull
  public static HomeSectionItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      CoolScrollHorizontalGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout.
      return new HomeSectionItemLayoutBinding((LinearLayout) rootView, recyclerView, titleText);
    }
    // Reached only through a break; the resource name of the failing ID forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
