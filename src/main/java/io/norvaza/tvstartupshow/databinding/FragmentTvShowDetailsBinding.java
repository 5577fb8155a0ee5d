/*
 * Binds the TV show details layout to typed references. inflate builds the tree from
 * fragment_tv_show_details and hands the root to bind. bind looks up every required child in a
 * fixed order and wraps three included sub-layouts in their own bindings. It casts the root to
 * FocusDetailsLinearLayout and uses it both as rootView and as focusButtonLayout. The first
 * missing child stops binding with a NullPointerException naming that view's resource, so a
 * returned binding always has every field set.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusDetailsLinearLayout;
import io.norvaza.tvstartupshow.ui.widget.OptionItemView;
import io.norvaza.tvstartupshow.ui.widget.PlaybackInfoItemView;
import io.norvaza.tvstartupshow.ui.widget.UserRatingView;

/**
 * Holds references only; all fields are final and are set once by the private constructor.
 */
public final class FragmentTvShowDetailsBinding implements ViewBinding {
  @NonNull
  private final FocusDetailsLinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat contentLinearContainer;

  @NonNull
  public final TextView descriptionText;

  /**
   * Nested binding whose root is the view under details_additional.
   */
  @NonNull
  public final AdditionalDetailsLayoutBinding detailsAdditional;

  @NonNull
  public final NestedScrollView detailsScroll;

  /**
   * Nested binding whose root is the view under details_top.
   */
  @NonNull
  public final DetailsTopLayoutBinding detailsTop;

  @NonNull
  public final OptionItemView episodesButton;

  /**
   * Not a separate child; bind fills it with the root view itself.
   */
  @NonNull
  public final FocusDetailsLinearLayout focusButtonLayout;

  @NonNull
  public final OptionItemView myListButton;

  @NonNull
  public final LinearLayout noVideoLayout;

  /**
   * Nested binding whose root is the view under offline_layout.
   */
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

  @NonNull
  public final TextView watchedEpisodesCounter;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private FragmentTvShowDetailsBinding(@NonNull FocusDetailsLinearLayout rootView,
      @NonNull ImageView bannerImage, @NonNull FrameLayout contentLayout,
      @NonNull LinearLayoutCompat contentLinearContainer, @NonNull TextView descriptionText,
      @NonNull AdditionalDetailsLayoutBinding detailsAdditional,
      @NonNull NestedScrollView detailsScroll, @NonNull DetailsTopLayoutBinding detailsTop,
      @NonNull OptionItemView episodesButton, @NonNull FocusDetailsLinearLayout focusButtonLayout,
      @NonNull OptionItemView myListButton, @NonNull LinearLayout noVideoLayout,
      @NonNull LayoutOfflineBinding offlineLayout, @NonNull PlaybackInfoItemView playButton,
      @NonNull OptionItemView playFromBeginningButton, @NonNull UserRatingView ratingButtons,
      @NonNull TextView readMore, @NonNull OptionItemView trailerButton,
      @NonNull TextView watchedEpisodesCounter) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentLayout = contentLayout;
    this.contentLinearContainer = contentLinearContainer;
    this.descriptionText = descriptionText;
    this.detailsAdditional = detailsAdditional;
    this.detailsScroll = detailsScroll;
    this.detailsTop = detailsTop;
    this.episodesButton = episodesButton;
    this.focusButtonLayout = focusButtonLayout;
    this.myListButton = myListButton;
    this.noVideoLayout = noVideoLayout;
    this.offlineLayout = offlineLayout;
    this.playButton = playButton;
    this.playFromBeginningButton = playFromBeginningButton;
    this.ratingButtons = ratingButtons;
    this.readMore = readMore;
    this.trailerButton = trailerButton;
    this.watchedEpisodesCounter = watchedEpisodesCounter;
  }

  @Override
  @NonNull
  public FocusDetailsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_tv_show_details, parent, false);
    // addView is called on parent, so parent must be non-null when this is true; the view is
    // attached before bind runs, so a later failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvShowDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. For example, if banner_image and
    // content_layout exist but content_linear_container does not, id holds
    // R.id.content_linear_container when the block is left, and later views are never searched.
    missingId: {
      id = R.id.banner_image;
      // The generic result is cast at assignment, so a view of another type under this id throws
      // ClassCastException.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_linear_container;
      LinearLayoutCompat contentLinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearContainer == null) {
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
      // Wrapped only after the null check, with the included view as the nested binding's root.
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
      // Same pattern: the found view becomes the root of the nested binding.
      DetailsTopLayoutBinding binding_detailsTop = DetailsTopLayoutBinding.bind(detailsTop);

      id = R.id.episodes_button;
      OptionItemView episodesButton = ViewBindings.findChildViewById(rootView, id);
      if (episodesButton == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and id is not updated, because this step cannot
      // break out. If the root is not a FocusDetailsLinearLayout, this throws ClassCastException
      // before the remaining lookups run.
      FocusDetailsLinearLayout focusButtonLayout = (FocusDetailsLinearLayout) rootView;

      id = com.bwenterprises.blueboxtv.R.id.my_list_button;
      OptionItemView myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      id = R.id.no_video_layout;
      LinearLayout noVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVideoLayout == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.offline_layout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // Third nested binding, built from the included offline view.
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

      id = R.id.watched_episodes_counter;
      TextView watchedEpisodesCounter = ViewBindings.findChildViewById(rootView, id);
      if (watchedEpisodesCounter == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the root is cast again and passed as
      // rootView alongside focusButtonLayout.
      return new FragmentTvShowDetailsBinding((FocusDetailsLinearLayout) rootView, bannerImage,
          contentLayout, contentLinearContainer, descriptionText, binding_detailsAdditional,
          detailsScroll, binding_detailsTop, episodesButton, focusButtonLayout, myListButton,
          noVideoLayout, binding_offlineLayout, playButton, playFromBeginningButton, ratingButtons,
          readMore, trailerButton, watchedEpisodesCounter);
    }
    // getResourceName turns the id into its package:type/entry form, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
