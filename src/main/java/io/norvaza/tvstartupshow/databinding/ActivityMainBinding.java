/*
 * Gives typed access to the main screen's fragment container, logo image, progress bar and Sidebar
 * widget. The inflate overloads create the layout and hand its root to bind. bind resolves each
 * view by ID in field order and either returns a complete binding or throws with the name of the
 * first ID it could not find. Instances hold only final view references that are set once in the
 * private constructor.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.sidebar.Sidebar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Sidebar sideBar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView logoImage,
      @NonNull ProgressBar progressBar, @NonNull Sidebar sideBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root, not the parent, comes back and goes to
    // bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById searches only below rootView, so an ID placed on the root view itself
      // would be reported as missing.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // This ID is taken from io.norvaza.tvprofiles.R, not this module's R. The progress bar in
      // activity_main must carry that same ID.
      id = io.norvaza.tvprofiles.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.side_bar;
      // The view found under side_bar must be a Sidebar; any other class fails the cast implied by
      // this assignment with ClassCastException.
      Sidebar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws for any other root type.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer, logoImage,
          progressBar, sideBar);
    }
    // id still holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
