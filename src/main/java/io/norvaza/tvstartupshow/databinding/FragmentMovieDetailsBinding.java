/*
 * Binds the movie details layout to typed view fields so callers can reach the banner,
 * description, play, trailer, list and rating controls without looking them up by id. Use one of
 * the inflate overloads to build the view tree and then pass it to bind, or call bind on an
 * existing tree. bind finds every required view, wraps included sub-layouts in their own bindings,
 * and fails with the resource name of the first view it cannot find. The resulting object only
 * holds references; it keeps no other state.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusDetailsMovieLinearLayout;
import io.norvaza.tvstartupshow.ui.widget.OptionItemView;
import io.norvaza.tvstartupshow.ui.widget.PlaybackInfoItemView;
import io.norvaza.tvstartupshow.ui.widget.UserRatingView;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentMovieDetailsBinding implements ViewBinding {
  /**
   * The inflated root view; getRoot returns it unchanged.
   */
  @NonNull
  private final FocusDetailsMovieLinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Binding for an included sub-layout, built from the view found under details_additional.
   */
  @NonNull
  public final AdditionalDetailsLayoutBinding detailsAdditional;

  @NonNull
  public final NestedScrollView detailsScroll;

  @NonNull
  public final DetailsTopLayoutBinding detailsTop;

  /**
   * Has the same class as the root but is a separate descendant view, because bind finds it among
   * the root's children rather than taking the root.
   */
  @NonNull
  public final FocusDetailsMovieLinearLayout focusButtonLayout;

  @NonNull
  public final OptionItemView myListButton;

  @NonNull
  public final LayoutOfflineBinding offlineLayout;

  @NonNull
  public final PlaybackInfoItemView playButton;

  @NonNull
  public final OptionItemView playFromBeginningButton;

  @NonNull
  public final UserRatingView ratingButtons;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final OptionItemView trailerButton;

  /**
   * Stores the references as given, with no checks. bind has already confirmed that each one is
   * non-null.
   */
  private FragmentMovieDetailsBinding(@NonNull FocusDetailsMovieLinearLayout rootView,
      @NonNull ImageView bannerImage, @NonNull FrameLayout contentLayout,
      @NonNull TextView descriptionText, @NonNull AdditionalDetailsLayoutBinding detailsAdditional,
      @NonNull NestedScrollView detailsScroll, @NonNull DetailsTopLayoutBinding detailsTop,
      @NonNull FocusDetailsMovieLinearLayout focusButtonLayout,
      @NonNull OptionItemView myListButton, @NonNull LayoutOfflineBinding offlineLayout,
      @NonNull PlaybackInfoItemView playButton, @NonNull OptionItemView playFromBeginningButton,
      @NonNull UserRatingView ratingButtons, @NonNull TextView readMore,
      @NonNull OptionItemView trailerButton) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.detailsAdditional = detailsAdditional;
    this.detailsScroll = detailsScroll;
    this.detailsTop = detailsTop;
    this.focusButtonLayout = focusButtonLayout;
    this.myListButton = myListButton;
    this.offlineLayout = offlineLayout;
    this.playButton = playButton;
    this.playFromBeginningButton = playFromBeginningButton;
    this.ratingButtons = ratingButtons;
    this.readMore = readMore;
    this.trailerButton = trailerButton;
  }

  @Override
  @NonNull
  public FocusDetailsMovieLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. This is the same as passing a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params suited to
    // that parent without adding the view. The optional add happens just below.
    View root = inflater.inflate(R.layout.fragment_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if the root is a FocusDetailsMovieLinearLayout and contains all fourteen id'd
   * views. Otherwise it ends in a NullPointerException or, on a wrong root type, a
   * ClassCastException.
   */
  @NonNull
  public static FragmentMovieDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup that fails breaks out of this labeled block, and control jumps straight to the
    // error report below. The return statement is reached only when all lookups succeed.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.details_additional;
      View detailsAdditional = ViewBindings.findChildViewById(rootView, id);
      if (detailsAdditional == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any of the later lookups
      // run.
      AdditionalDetailsLayoutBinding binding_detailsAdditional = AdditionalDetailsLayoutBinding.bind(detailsAdditional);

      id = R.id.details_scroll;
      NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = R.id.details_top;
      View detailsTop = ViewBindings.findChildViewById(rootView, id);
      if (detailsTop == null) {
        break missingId;
      }
      DetailsTopLayoutBinding binding_detailsTop = DetailsTopLayoutBinding.bind(detailsTop);

      id = R.id.focus_button_layout;
      FocusDetailsMovieLinearLayout focusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusButtonLayout == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.my_list_button;
      OptionItemView myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.offline_layout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineBinding binding_offlineLayout = LayoutOfflineBinding.bind(offlineLayout);

      id = com.bwenterprises.blueboxtv.R.id.play_button;
      PlaybackInfoItemView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_from_beginning_button;
      OptionItemView playFromBeginningButton = ViewBindings.findChildViewById(rootView, id);
      if (playFromBeginningButton == null) {
        break missingId;
      }

      id = R.id.rating_buttons;
      UserRatingView ratingButtons = ViewBindings.findChildViewById(rootView, id);
      if (ratingButtons == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.trailer_button;
      OptionItemView trailerButton = ViewBindings.findChildViewById(rootView, id);
      if (trailerButton == null) {
        break missingId;
      }

      // The root is cast to its layout type here, after all the child checks have passed.
      return new FragmentMovieDetailsBinding((FocusDetailsMovieLinearLayout) rootView, bannerImage,
          contentLayout, descriptionText, binding_detailsAdditional, detailsScroll,
          binding_detailsTop, focusButtonLayout, myListButton, binding_offlineLayout, playButton,
          playFromBeginningButton, ratingButtons, readMore, trailerButton);
    }
    // The id variable still holds the last id that was tried. For example, if banner_image is
    // found but content_layout is not, id is content_layout's id. The message then ends with its
    // full resource name in package:id/content_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
