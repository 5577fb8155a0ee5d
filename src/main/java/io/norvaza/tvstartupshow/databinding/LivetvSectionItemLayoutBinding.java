/*
 * Wraps a section row made of a title text and a horizontally scrolling grid inside a LinearLayout
 * root. inflate builds the tree, and bind resolves the grid and then the title. bind constructs
 * the binding only when both views exist. Otherwise it throws a NullPointerException with the
 * missing view's resource name.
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

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView;
import io.norvaza.tvstartupshow.R;

public final class LivetvSectionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoolScrollHorizontalGridView horizontalGrid;

  @NonNull
  public final MaterialTextView titleText;

  private LivetvSectionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CoolScrollHorizontalGridView horizontalGrid,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.horizontalGrid = horizontalGrid;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivetvSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater applies no container layout parameters to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivetvSectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livetv_section_item_layout, parent, false);
    // parent must be non-null here whenever attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivetvSectionItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Lookups run grid first, so if both views are missing, only horizontal_grid is named in the
    // exception.
    missingId: {
      id = R.id.horizontal_grid;
      CoolScrollHorizontalGridView horizontalGrid = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGrid == null) {
        break missingId;
      }

      id = io.norvaza.speedtesttv.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even after both
      // lookups succeed.
      return new LivetvSectionItemLayoutBinding((LinearLayout) rootView, horizontalGrid, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
