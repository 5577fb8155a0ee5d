/*
 * Gives typed access to the views of playback_info_item_layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id, and the private constructor
 * only stores what bind found. A missing child makes bind throw before any instance exists, so
 * every binding holds all five children, and the final fields never change after construction.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import io.norvaza.tvstartupshow.R;

public final class PlaybackInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView timeRemaining;

  /**
   * Stores references and checks nothing; its only caller is bind, after every lookup has returned
   * non-null.
   */
  private PlaybackInfoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionIcon, @NonNull TextView optionText, @NonNull LinearLayout progress,
      @NonNull RoundCornerProgressBar progressBar, @NonNull TextView timeRemaining) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionText = optionText;
    this.progress = progress;
    this.progressBar = progressBar;
    this.timeRemaining = timeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only shapes the root's
    // layout params, and the addView below does the attaching. Passing attachToParent true with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.playback_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackInfoItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first absent id. For example, if option_icon
    // exists but option_text does not, the message reads "Missing required view with ID:
    // io.norvaza.tvstartupshow:id/option_text".
    missingId: {
      id = R.id.option_icon;
      // findChildViewById returns null when no child with this id is found, which sends control
      // straight to the error below.
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view message.
      return new PlaybackInfoItemLayoutBinding((LinearLayout) rootView, optionIcon, optionText,
          progress, progressBar, timeRemaining);
    }
    // id still holds the last lookup tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
