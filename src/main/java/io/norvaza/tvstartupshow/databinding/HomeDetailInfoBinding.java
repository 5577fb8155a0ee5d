/*
 * Binds home_detail_info, a FrameLayout root that holds a nested offline layout, a spinner and the
 * spinner's container. inflate creates the tree and calls bind. bind first wraps the
 * offline_layout child in a LayoutOfflineBinding, then finds the spinner and its container. A
 * missing child ends binding with a NullPointerException naming that ID.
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

import io.norvaza.spinner.Spinner;
import io.norvaza.tvstartupshow.R;

public final class HomeDetailInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built in bind from the offline_layout child. The guide layout uses the same
   * R.id.offline_layout, but each lookup searches only the tree under its own rootView.
   */
  @NonNull
  public final LayoutOfflineBinding offlineLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final FrameLayout spinnerContainer;

  private HomeDetailInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutOfflineBinding offlineLayout, @NonNull Spinner spinner,
      @NonNull FrameLayout spinnerContainer) {
    this.rootView = rootView;
    this.offlineLayout = offlineLayout;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The offline layout is resolved and bound first. If spinner_container alone is missing, that
   * work is discarded and the message names spinner_container.
   */
  @NonNull
  public static HomeDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.offline_layout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineBinding binding_offlineLayout = LayoutOfflineBinding.bind(offlineLayout);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new HomeDetailInfoBinding((FrameLayout) rootView, binding_offlineLayout, spinner,
          spinnerContainer);
    }
    // Turns the integer ID left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
