/*
 * Binds one sidebar button layout: a LinearLayoutCompat root holding a left indicator view, an
 * icon and a MaterialTextView label. inflate builds the tree and calls bind. bind finds the three
 * children in order and either returns the binding or throws a NullPointerException naming the
 * first ID that has no view.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class SideBarButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as plain View, so whatever view class the layout puts at this ID is accepted.
   */
  @NonNull
  public final View leftIndicator;

  @NonNull
  public final ImageView sideIcon;

  @NonNull
  public final MaterialTextView sideText;

  private SideBarButtonLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View leftIndicator, @NonNull ImageView sideIcon, @NonNull MaterialTextView sideText) {
    this.rootView = rootView;
    this.leftIndicator = leftIndicator;
    this.sideIcon = sideIcon;
    this.sideText = sideText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching means parent's layout params apply; the addView
    // below attaches only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.side_bar_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.left_indicator;
      View leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.side_icon;
      ImageView sideIcon = ViewBindings.findChildViewById(rootView, id);
      if (sideIcon == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.side_text;
      MaterialTextView sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      // Reached only when the indicator, icon and label were all found; the root must be a
      // LinearLayoutCompat for the cast to succeed.
      return new SideBarButtonLayoutBinding((LinearLayoutCompat) rootView, leftIndicator, sideIcon,
          sideText);
    }
    // The numeric ID from the failed step becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
