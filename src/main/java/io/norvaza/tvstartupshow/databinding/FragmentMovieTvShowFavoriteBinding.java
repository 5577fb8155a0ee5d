/*
 * Binds the favorites screen layout, which holds a background image, card and main detail panels,
 * and a vertical grid inside a fading-edge container. Inflate the layout with one of the inflate
 * overloads, or call bind on an existing view. bind checks each required id in turn and wraps the
 * two included panels in their own bindings. It stops at the first missing view and reports that
 * view's resource name.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.BackgroundImage;
import io.norvaza.tvstartupshow.ui.widget.CoolScrollVerticalGridView;

/**
 * Holds final references only. The private constructor is reached only through bind.
 */
public final class FragmentMovieTvShowFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final CardDetailsLayoutBinding cardDetails;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FadingEdgeLayout felLayout;

  @NonNull
  public final MainDetailsLayoutBinding mainDetails;

  @NonNull
  public final CoolScrollVerticalGridView verticalGridView;

  private FragmentMovieTvShowFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CardDetailsLayoutBinding cardDetails,
      @NonNull ConstraintLayout contentLayout, @NonNull FadingEdgeLayout felLayout,
      @NonNull MainDetailsLayoutBinding mainDetails,
      @NonNull CoolScrollVerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardDetails = cardDetails;
    this.contentLayout = contentLayout;
    this.felLayout = felLayout;
    this.mainDetails = mainDetails;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieTvShowFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMovieTvShowFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params. Attaching is done
    // manually afterwards, only if attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_movie_tv_show_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast at the end throws ClassCastException. Each of the
   * six views must be present among its descendants.
   */
  @NonNull
  public static FragmentMovieTvShowFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block to the error path. The return inside is reached
    // only when all six views are found.
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card_details;
      View cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }
      // The card_details view is wrapped in its own binding right away, so that nested binding
      // exists before the remaining ids are checked.
      CardDetailsLayoutBinding binding_cardDetails = CardDetailsLayoutBinding.bind(cardDetails);

      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.fel_layout;
      FadingEdgeLayout felLayout = ViewBindings.findChildViewById(rootView, id);
      if (felLayout == null) {
        break missingId;
      }

      id = R.id.main_details;
      View mainDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainDetails == null) {
        break missingId;
      }
      MainDetailsLayoutBinding binding_mainDetails = MainDetailsLayoutBinding.bind(mainDetails);

      id = com.bwenterprises.blueboxtv.R.id.vertical_grid_view;
      CoolScrollVerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new FragmentMovieTvShowFavoriteBinding((FrameLayout) rootView, backgroundImage,
          binding_cardDetails, contentLayout, felLayout, binding_mainDetails, verticalGridView);
    }
    // id holds the id of the lookup that failed. For example, if main_details is missing, the
    // message names main_details, because the earlier ids were found and the later ones were never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
