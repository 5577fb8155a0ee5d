/*
 * Wraps the offline layout and exposes its image and its container. inflate creates the tree and
 * bind checks it. Only the image is looked up by ID, so getRoot and offlineLayoutContainer return
 * the same ConstraintLayout object.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class LayoutOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final ConstraintLayout offlineLayoutContainer;

  private LayoutOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView offlineImage,
      @NonNull ConstraintLayout offlineLayoutContainer) {
    this.rootView = rootView;
    this.offlineImage = offlineImage;
    this.offlineLayoutContainer = offlineLayoutContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done separately
    // so that the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.layout_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.offline_image;
      ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup can fail for it. Only offline_image can
      // lead to the exception below.
      ConstraintLayout offlineLayoutContainer = (ConstraintLayout) rootView;

      // Both arguments receive the same cast root. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutOfflineBinding((ConstraintLayout) rootView, offlineImage,
          offlineLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
