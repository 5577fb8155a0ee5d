/*
 * Wraps the player control overlay: a top bar with back button, title, subtitle and a debug label,
 * a bottom strip, previous and next buttons, and a right-hand column of aspect-ratio, audio-track,
 * subtitle, guide and sleep-timer controls. The VLC player screen binds it through its included
 * controller subtree, and the inflate methods can also inflate it alone. bind resolves fifteen
 * children by id in a fixed order and takes the sixteenth reference, liveTvCustomController, from
 * the root itself, throwing on the first lookup that finds nothing. Every field of a returned
 * object is non-null.
 */
package io.norvaza.tvliveplayer.databinding;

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

import io.norvaza.tvcoreui.widget.VerticalIconText;
import io.norvaza.tvliveplayer.R;

public final class LiveTvControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aspectRatioButton;

  @NonNull
  public final ImageView audioTracksButton;

  @NonNull
  public final ImageView backButton;

  /**
   * Only a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomController;

  /**
   * A TextView like the titles; nothing here sets or hides it, which is left to callers.
   */
  @NonNull
  public final TextView debugPlayerLabel;

  /**
   * Field name follows the camelCase layout id linearLayout as written.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Refers to the same object as rootView; see the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout liveTvCustomController;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final LinearLayout rightButtonsLayout;

  /**
   * A custom icon-with-label widget from the shared UI library, unlike the other buttons, which
   * are ImageViews.
   */
  @NonNull
  public final VerticalIconText sleepTimerButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView subtitlesButton;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as ConstraintLayout, unlike bottomController, so its lookup fails with a
   * ClassCastException if the layout element is another type.
   */
  @NonNull
  public final ConstraintLayout topController;

  @NonNull
  public final ImageView tvGuideButton;

  private LiveTvControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aspectRatioButton, @NonNull ImageView audioTracksButton,
      @NonNull ImageView backButton, @NonNull View bottomController,
      @NonNull TextView debugPlayerLabel, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout liveTvCustomController, @NonNull ImageView nextButton,
      @NonNull ImageView prevButton, @NonNull LinearLayout rightButtonsLayout,
      @NonNull VerticalIconText sleepTimerButton, @NonNull TextView subtitleText,
      @NonNull ImageView subtitlesButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout topController, @NonNull ImageView tvGuideButton) {
    this.rootView = rootView;
    this.aspectRatioButton = aspectRatioButton;
    this.audioTracksButton = audioTracksButton;
    this.backButton = backButton;
    this.bottomController = bottomController;
    this.debugPlayerLabel = debugPlayerLabel;
    this.linearLayout = linearLayout;
    this.liveTvCustomController = liveTvCustomController;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.rightButtonsLayout = rightButtonsLayout;
    this.sleepTimerButton = sleepTimerButton;
    this.subtitleText = subtitleText;
    this.subtitlesButton = subtitlesButton;
    this.titleText = titleText;
    this.topController = topController;
    this.tvGuideButton = tvGuideButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root happens below only when asked, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_tv_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvControllerLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks past the return to the throw, with id still naming that lookup.
    missingId: {
      id = R.id.aspect_ratio_button;
      ImageView aspectRatioButton = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioButton == null) {
        break missingId;
      }

      id = R.id.audio_tracks_button;
      ImageView audioTracksButton = ViewBindings.findChildViewById(rootView, id);
      if (audioTracksButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_controller;
      View bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.debug_player_label;
      TextView debugPlayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (debugPlayerLabel == null) {
        break missingId;
      }

      // The layout id itself is camelCase, unlike the other snake_case ids here.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup: this view is the root of the layout, so the field gets the root cast directly.
      // The cast runs before next_button is checked, so a root of another type throws a
      // ClassCastException here, even when a later view is also missing.
      ConstraintLayout liveTvCustomController = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; the order stays alphabetical by field name.
      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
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
      // Layout element must be a ConstraintLayout, otherwise this assignment fails with a
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout topController = ViewBindings.findChildViewById(rootView, id);
      if (topController == null) {
        break missingId;
      }

      id = R.id.tv_guide_button;
      ImageView tvGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideButton == null) {
        break missingId;
      }

      // rootView and liveTvCustomController receive the same reference, so getRoot and the field
      // return one object.
      return new LiveTvControllerLayoutBinding((ConstraintLayout) rootView, aspectRatioButton,
          audioTracksButton, backButton, bottomController, debugPlayerLabel, linearLayout,
          liveTvCustomController, nextButton, prevButton, rightButtonsLayout, sleepTimerButton,
          subtitleText, subtitlesButton, titleText, topController, tvGuideButton);
    }
    // The message shows the full resource name of the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
