/*
 * Binds the views of the tv_show_controller_layout resource to typed final fields for a playback
 * controller. The fields cover top and bottom containers, position and duration labels, a time
 * bar, title texts and buttons for play, previous, next, tracks, subtitles, aspect ratio,
 * episodes, rating and a sleep timer. inflate builds the view tree and hands its root to bind, and
 * bind can also be called on an existing root. bind looks up the required children in a fixed
 * order and either builds the binding with all of them or throws an exception that names the first
 * absent ID. The root object is stored twice: as the private root returned by getRoot and as the
 * public tvShowCustomController field.
 */
package io.norvaza.tvshowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvcoreplayer.widget.CustomTimeBar;
import io.norvaza.tvcoreui.widget.VerticalIconText;
import io.norvaza.tvshowplayer.R;

public final class TvShowControllerLayoutBinding implements ViewBinding {
  /**
   * Same object as tvShowCustomController; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aspectRatioButton;

  @NonNull
  public final ImageView audioTrackButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout bottomController;

  @NonNull
  public final TextView debugPlayerLabel;

  @NonNull
  public final ImageView episodeButton;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  /**
   * bind assigns whatever view carries exo_progress to this CustomTimeBar field, so a view of
   * another class under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final CustomTimeBar exoProgress;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView prevButton;

  /**
   * A VerticalIconText rather than an ImageView like the other buttons, so code that updates it
   * uses that widget's own methods.
   */
  @NonNull
  public final VerticalIconText sleepTimerButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView subtitlesButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topController;

  /**
   * Holds the root view itself, not a child found by lookup, so changes through this field and
   * through getRoot affect the same view.
   */
  @NonNull
  public final ConstraintLayout tvShowCustomController;

  @NonNull
  public final ImageView userRatingButton;

  /**
   * Private, so instances come only from bind, which passes each child only after it has been
   * found non-null.
   */
  private TvShowControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aspectRatioButton, @NonNull ImageView audioTrackButton,
      @NonNull ImageView backButton, @NonNull ConstraintLayout bottomController,
      @NonNull TextView debugPlayerLabel, @NonNull ImageView episodeButton,
      @NonNull TextView exoDuration, @NonNull TextView exoPosition,
      @NonNull CustomTimeBar exoProgress, @NonNull LinearLayout linearLayout,
      @NonNull ImageView nextButton, @NonNull ImageView playButton, @NonNull ImageView prevButton,
      @NonNull VerticalIconText sleepTimerButton, @NonNull TextView subtitleText,
      @NonNull ImageView subtitlesButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout topController, @NonNull ConstraintLayout tvShowCustomController,
      @NonNull ImageView userRatingButton) {
    this.rootView = rootView;
    this.aspectRatioButton = aspectRatioButton;
    this.audioTrackButton = audioTrackButton;
    this.backButton = backButton;
    this.bottomController = bottomController;
    this.debugPlayerLabel = debugPlayerLabel;
    this.episodeButton = episodeButton;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.prevButton = prevButton;
    this.sleepTimerButton = sleepTimerButton;
    this.subtitleText = subtitleText;
    this.subtitlesButton = subtitlesButton;
    this.titleText = titleText;
    this.topController = topController;
    this.tvShowCustomController = tvShowCustomController;
    this.userRatingButton = userRatingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvShowControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvShowControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params because attaching is always passed as false;
    // attaching happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tv_show_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvShowControllerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before every search, so a break leaves it naming the view that was not found; e.g.
    // if the first eight lookups succeed and exo_progress is absent, the ninth check breaks with
    // id equal to R.id.exo_progress and the message names it.
    missingId: {
      id = R.id.aspect_ratio_button;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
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

      id = R.id.episode_button;
      ImageView episodeButton = ViewBindings.findChildViewById(rootView, id);
      if (episodeButton == null) {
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
      CustomTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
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

      // The root fills this field by a cast instead of a lookup, since findChildViewById does not
      // match rootView; a root of another class throws ClassCastException here, before
      // user_rating_button is checked.
      ConstraintLayout tvShowCustomController = (ConstraintLayout) rootView;

      id = R.id.user_rating_button;
      ImageView userRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (userRatingButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is passed twice, once as
      // rootView and once as tvShowCustomController.
      return new TvShowControllerLayoutBinding((ConstraintLayout) rootView, aspectRatioButton,
          audioTrackButton, backButton, bottomController, debugPlayerLabel, episodeButton,
          exoDuration, exoPosition, exoProgress, linearLayout, nextButton, playButton, prevButton,
          sleepTimerButton, subtitleText, subtitlesButton, titleText, topController,
          tvShowCustomController, userRatingButton);
    }
    // Turns the numeric ID left by the break into its resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
