/*
 * Binds the live TV favorites layout: a ConstraintLayout root with a background image, a
 * FadingEdgeLayout, an included card details sub-layout and a CoolScrollVerticalGridView. inflate
 * builds the tree and calls bind, which resolves four children in the order background_image,
 * fel_layout, main_details, vertical_grid_view. It returns a binding only when every lookup
 * succeeds. main_details is wrapped in its own CardDetailsLayoutBinding, so callers reach its
 * children through that nested binding.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.BackgroundImage;
import io.norvaza.tvstartupshow.ui.widget.CoolScrollVerticalGridView;

public final class FragmentLivetvFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final FadingEdgeLayout felLayout;

  /**
   * Nested binding over the main_details child, built in bind before the grid is looked up.
   */
  @NonNull
  public final CardDetailsLayoutBinding mainDetails;

  @NonNull
  public final CoolScrollVerticalGridView verticalGridView;

  private FragmentLivetvFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull FadingEdgeLayout felLayout,
      @NonNull CardDetailsLayoutBinding mainDetails,
      @NonNull CoolScrollVerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.felLayout = felLayout;
    this.mainDetails = mainDetails;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivetvFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivetvFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it after
    // inflation; false leaves the root unattached.
    View root = inflater.inflate(R.layout.fragment_livetv_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivetvFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For a tree lacking only vertical_grid_view, the
    // first three lookups succeed and CardDetailsLayoutBinding.bind has already run, then the
    // exception names vertical_grid_view.
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.fel_layout;
      FadingEdgeLayout felLayout = ViewBindings.findChildViewById(rootView, id);
      if (felLayout == null) {
        break missingId;
      }

      id = R.id.main_details;
      View mainDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainDetails == null) {
        break missingId;
      }
      CardDetailsLayoutBinding bindingMainDetails = CardDetailsLayoutBinding.bind(mainDetails);

      id = R.id.vertical_grid_view;
      CoolScrollVerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentLivetvFavoriteBinding((ConstraintLayout) rootView, backgroundImage,
          felLayout, bindingMainDetails, verticalGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
