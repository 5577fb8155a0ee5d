/*
 * Binds the movie controller layout to typed fields. The layout has a ConstraintLayout root with
 * top and bottom controller areas, button rows, position and duration text, a CustomTimeBar
 * progress bar and a VerticalIconText sleep timer button. It can be inflated on its own, or bound
 * through bind to a view already in a larger tree, as FragmentMovieVlcPlayerBinding does. bind
 * looks up seventeen child ids in a fixed order and throws a NullPointerException naming the first
 * one that is absent. Otherwise it returns one binding that holds every child along with the root.
 */
package io.norvaza.tvmovieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvcoreplayer.widget.CustomTimeBar;
import io.norvaza.tvcoreui.widget.VerticalIconText;
import io.norvaza.tvmovieplayer.R;

public final class MovieControllerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView aspectRatioButton;

  public final ImageView audioTrackButton;

  public final ImageView backButton;

  public final ConstraintLayout bottomController;

  public final TextView debugPlayerLabel;

  public final TextView exoDuration;

  public final TextView exoPosition;

  public final CustomTimeBar exoProgress;

  public final LinearLayout linearLayout;

  /**
   * This field is the same object as the root. bind sets it from the root view cast to
   * ConstraintLayout, not from a child lookup.
   */
  public final ConstraintLayout movieCustomController;

  public final ImageView playButton;

  public final LinearLayout rightButtonsLayout;

  /**
   * The sleep timer control is a VerticalIconText rather than an ImageView, so its lookup only
   * succeeds in type if the layout uses that widget at this id.
   */
  public final VerticalIconText sleepTimerButton;

  public final TextView subtitleText;

  public final ImageView subtitlesButton;

  public final TextView titleText;

  public final ConstraintLayout topController;

  public final ImageView userRatingButton;

  private MovieControllerLayoutBinding(ConstraintLayout rootView,
      ImageView aspectRatioButton, ImageView audioTrackButton,
      ImageView backButton, ConstraintLayout bottomController,
      TextView debugPlayerLabel, TextView exoDuration,
      TextView exoPosition, CustomTimeBar exoProgress,
      LinearLayout linearLayout, ConstraintLayout movieCustomController,
      ImageView playButton, LinearLayout rightButtonsLayout,
      VerticalIconText sleepTimerButton, TextView subtitleText,
      ImageView subtitlesButton, TextView titleText,
      ConstraintLayout topController, ImageView userRatingButton) {
    this.rootView = rootView;
    this.aspectRatioButton = aspectRatioButton;
    this.audioTrackButton = audioTrackButton;
    this.backButton = backButton;
    this.bottomController = bottomController;
    this.debugPlayerLabel = debugPlayerLabel;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.linearLayout = linearLayout;
    this.movieCustomController = movieCustomController;
    this.playButton = playButton;
    this.rightButtonsLayout = rightButtonsLayout;
    this.sleepTimerButton = sleepTimerButton;
    this.subtitleText = subtitleText;
    this.subtitlesButton = subtitlesButton;
    this.titleText = titleText;
    this.topController = topController;
    this.userRatingButton = userRatingButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MovieControllerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MovieControllerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so the parent's layout params
    // are used. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.movie_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MovieControllerLayoutBinding bind(View rootView) {
    // On a missing child the block breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in the fixed order written below, and that order decides which id is
      // reported when several are absent. For example, if both back_button and play_button are
      // missing, the message names back_button.
      id = R.id.aspect_ratio_button;
      ImageView aspectRatioButton = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioButton == null) {
        break missingId;
      }

      id = R.id.audio_track_button;
      ImageView audioTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (audioTrackButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_controller;
      ConstraintLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.debug_player_label;
      TextView debugPlayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugPlayerLabel == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The generic lookup is cast to CustomTimeBar on assignment. A view of another class at this
      // id throws ClassCastException rather than producing the missing-view error.
      CustomTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself fills this field, so it can never be the
      // reported missing id. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout movieCustomController = (ConstraintLayout) rootView;

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.right_buttons_layout;
      LinearLayout rightButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonsLayout == null) {
        break missingId;
      }

      id = R.id.sleep_timer_button;
      VerticalIconText sleepTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitles_button;
      ImageView subtitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_controller;
      ConstraintLayout topController = ViewBindings.findChildViewById(rootView, id);
      if (topController == null) {
        break missingId;
      }

      id = R.id.user_rating_button;
      ImageView userRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (userRatingButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share a type (ImageView,
      // TextView, ConstraintLayout, LinearLayout), so swapping two of the same type would still
      // compile but store the wrong view in a field.
      return new MovieControllerLayoutBinding((ConstraintLayout) rootView, aspectRatioButton,
          audioTrackButton, backButton, bottomController, debugPlayerLabel, exoDuration, exoPosition,
          exoProgress, linearLayout, movieCustomController, playButton, rightButtonsLayout,
          sleepTimerButton, subtitleText, subtitlesButton, titleText, topController, userRatingButton);
    }
    // id still holds the last id assigned before the break. For example, it is R.id.title_text
    // when every earlier lookup succeeded and title_text is absent. The later ids top_controller
    // and user_rating_button are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
