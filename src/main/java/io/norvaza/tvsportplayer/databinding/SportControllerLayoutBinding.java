/*
 * Binds sport_controller_layout, the on-screen controls for sport playback, to typed fields. These
 * cover back, play, aspect-ratio and audio-track buttons, a sleep-timer control, title, subtitle
 * and debug labels, position and duration texts, a CustomTimeBar, a right-side button row, and top
 * and bottom control groups. inflate creates the tree. bind checks fourteen child ids in a fixed
 * order and either returns a binding holding every view or throws, naming the first missing id.
 * FragmentSportVlcPlayerBinding calls the same bind for its included controller, so every one of
 * these ids must exist wherever this layout is included.
 */
package io.norvaza.tvsportplayer.databinding;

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
import io.norvaza.tvsportplayer.R;

public final class SportControllerLayoutBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and sportCustomController refers to the same object.
   */
  private final ConstraintLayout rootView;

  public final ImageView aspectRatioButton;

  public final ImageView audioTrackButton;

  public final ImageView backButton;

  public final ConstraintLayout bottomController;

  public final TextView debugPlayerLabel;

  public final TextView exoDuration;

  public final TextView exoPosition;

  public final CustomTimeBar exoProgress;

  public final ImageView playButton;

  public final LinearLayout rightLayoutButtons;

  public final VerticalIconText sleepTimerButton;

  /**
   * Same object as rootView, held a second time under this name; it is never looked up by id.
   */
  public final ConstraintLayout sportCustomController;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ConstraintLayout topController;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private SportControllerLayoutBinding(ConstraintLayout rootView,
      ImageView aspectRatioButton, ImageView audioTrackButton,
      ImageView backButton, ConstraintLayout bottomController,
      TextView debugPlayerLabel, TextView exoDuration,
      TextView exoPosition, CustomTimeBar exoProgress,
      ImageView playButton, LinearLayout rightLayoutButtons,
      VerticalIconText sleepTimerButton, ConstraintLayout sportCustomController,
      TextView subtitleText, TextView titleText,
      ConstraintLayout topController) {
    this.rootView = rootView;
    this.aspectRatioButton = aspectRatioButton;
    this.audioTrackButton = audioTrackButton;
    this.backButton = backButton;
    this.bottomController = bottomController;
    this.debugPlayerLabel = debugPlayerLabel;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.playButton = playButton;
    this.rightLayoutButtons = rightLayoutButtons;
    this.sleepTimerButton = sleepTimerButton;
    this.sportCustomController = sportCustomController;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topController = topController;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SportControllerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the view to the parent, so bind always receives this layout's
   * root. Passing attachToParent true with a null parent throws at addView.
   */
  public static SportControllerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so after a break id names the view that failed. If
   * back_button is missing, the checks for aspect_ratio_button and audio_track_button have passed
   * and the later ones never run.
   */
  public static SportControllerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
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
      CustomTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.right_layout_buttons;
      LinearLayout rightLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutButtons == null) {
        break missingId;
      }

      id = R.id.sleep_timer_button;
      VerticalIconText sleepTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerButton == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as this view, so no missing-id check applies. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout sportCustomController = (ConstraintLayout) rootView;

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      // The root is cast a second time here, so both rootView and sportCustomController point at
      // the same ConstraintLayout.
      return new SportControllerLayoutBinding((ConstraintLayout) rootView, aspectRatioButton,
          audioTrackButton, backButton, bottomController, debugPlayerLabel, exoDuration, exoPosition,
          exoProgress, playButton, rightLayoutButtons, sleepTimerButton, sportCustomController,
          subtitleText, titleText, topController);
    }
    // Turns the int id into its resource name for the message. For example, a missing title_text
    // gives a message ending with that resource's full name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
