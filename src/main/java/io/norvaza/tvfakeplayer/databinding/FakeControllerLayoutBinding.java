/*
 * Binds the fake player's controller overlay layout to typed view fields. The inflate methods
 * inflate the layout without attaching it, add it to the parent on request, and pass the root to
 * bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The root must be a ConstraintLayout, and that same root object
 * is also exposed as fakeCustomController.
 */
package io.norvaza.tvfakeplayer.databinding;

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
import io.norvaza.tvfakeplayer.R;

public final class FakeControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aspectRatioButton;

  @NonNull
  public final ImageView audioTracksButton;

  @NonNull
  public final ImageView backButton;

  /**
   * It is typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomController;

  @NonNull
  public final TextView debugPlayerLabel;

  @NonNull
  public final ConstraintLayout fakeCustomController;

  @NonNull
  public final LinearLayout rightButtonsLayout;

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

  private FakeControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aspectRatioButton, @NonNull ImageView audioTracksButton,
      @NonNull ImageView backButton, @NonNull View bottomController,
      @NonNull TextView debugPlayerLabel, @NonNull ConstraintLayout fakeCustomController,
      @NonNull LinearLayout rightButtonsLayout, @NonNull VerticalIconText sleepTimerButton,
      @NonNull TextView subtitleText, @NonNull ImageView subtitlesButton,
      @NonNull TextView titleText, @NonNull ConstraintLayout topController) {
    this.rootView = rootView;
    this.aspectRatioButton = aspectRatioButton;
    this.audioTracksButton = audioTracksButton;
    this.backButton = backButton;
    this.bottomController = bottomController;
    this.debugPlayerLabel = debugPlayerLabel;
    this.fakeCustomController = fakeCustomController;
    this.rightButtonsLayout = rightButtonsLayout;
    this.sleepTimerButton = sleepTimerButton;
    this.subtitleText = subtitleText;
    this.subtitlesButton = subtitlesButton;
    this.titleText = titleText;
    this.topController = topController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done by hand below; if attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fake_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FakeControllerLayoutBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so the code after the block can name the view that
    // failed.
    int id;
    // Any break leaves the block with id set to the missing view's id; only the path where every
    // view is found returns from inside. For example, if back_button is absent, the block exits
    // with id equal to R.id.back_button and the message names it.
    missingId: {
      id = R.id.aspect_ratio_button;
      // findChildViewById searches the root's descendants, and null means the inflated layout has
      // no view with this id.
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

      // No lookup is made here because this is the root itself; the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fakeCustomController = (ConstraintLayout) rootView;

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
      // The generic lookup is assigned to a ConstraintLayout, so a view of another class with this
      // id fails with a ClassCastException instead of a break.
      ConstraintLayout topController = ViewBindings.findChildViewById(rootView, id);
      if (topController == null) {
        break missingId;
      }

      return new FakeControllerLayoutBinding((ConstraintLayout) rootView, aspectRatioButton,
          audioTracksButton, backButton, bottomController, debugPlayerLabel, fakeCustomController,
          rightButtonsLayout, sleepTimerButton, subtitleText, subtitlesButton, titleText,
          topController);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
