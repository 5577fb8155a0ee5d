/*
 * Binds the views of the more_episodes_item_layout resource to typed final fields, so code that
 * fills an episode row can reach its art, texts, progress bar and play icon without repeated
 * lookups. Callers either inflate the layout, which hands the new root to bind, or call bind on a
 * root they already hold. bind checks each required child in a fixed order. It then either builds
 * the binding in one constructor call or throws an exception that names the first absent ID, so a
 * returned object always has every field set.
 */
package io.norvaza.tvshowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;

import io.norvaza.tvshowplayer.R;

public final class MoreEpisodesItemLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView artImageEpisode;

  @NonNull
  public final MaterialCardView artImageFrame;

  @NonNull
  public final TextView descriptionTextEpisode;

  @NonNull
  public final TextView durationTextEpisode;

  @NonNull
  public final FrameLayout episodeInfoLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View notAllowedBackground;

  @NonNull
  public final TextView notAllowedText;

  @NonNull
  public final ImageView playButtonEpisode;

  @NonNull
  public final RoundCornerProgressBar progressBarEpisode;

  @NonNull
  public final ImageView progressBarGradientEpisode;

  @NonNull
  public final TextView titleTextEpisode;

  /**
   * Private, so instances come only from bind, which passes each view only after it has been found
   * non-null.
   */
  private MoreEpisodesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView artImageEpisode, @NonNull MaterialCardView artImageFrame,
      @NonNull TextView descriptionTextEpisode, @NonNull TextView durationTextEpisode,
      @NonNull FrameLayout episodeInfoLayout, @NonNull View notAllowedBackground,
      @NonNull TextView notAllowedText, @NonNull ImageView playButtonEpisode,
      @NonNull RoundCornerProgressBar progressBarEpisode,
      @NonNull ImageView progressBarGradientEpisode, @NonNull TextView titleTextEpisode) {
    this.rootView = rootView;
    this.artImageEpisode = artImageEpisode;
    this.artImageFrame = artImageFrame;
    this.descriptionTextEpisode = descriptionTextEpisode;
    this.durationTextEpisode = durationTextEpisode;
    this.episodeInfoLayout = episodeInfoLayout;
    this.notAllowedBackground = notAllowedBackground;
    this.notAllowedText = notAllowedText;
    this.playButtonEpisode = playButtonEpisode;
    this.progressBarEpisode = progressBarEpisode;
    this.progressBarGradientEpisode = progressBarGradientEpisode;
    this.titleTextEpisode = titleTextEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreEpisodesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout params and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreEpisodesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but always false for attaching, so the parent is used only to
    // build layout params and attaching is done by hand below; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.more_episodes_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreEpisodesItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; e.g. if art_image_episode and art_image_frame exist but
    // description_text_episode does not, the third check breaks and the exception names
    // description_text_episode.
    missingId: {
      id = R.id.art_image_episode;
      // findChildViewById searches the descendants of rootView and never matches rootView itself.
      ImageView artImageEpisode = ViewBindings.findChildViewById(rootView, id);
      if (artImageEpisode == null) {
        break missingId;
      }

      id = R.id.art_image_frame;
      MaterialCardView artImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (artImageFrame == null) {
        break missingId;
      }

      id = R.id.description_text_episode;
      TextView descriptionTextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextEpisode == null) {
        break missingId;
      }

      id = R.id.duration_text_episode;
      TextView durationTextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (durationTextEpisode == null) {
        break missingId;
      }

      id = R.id.episode_info_layout;
      FrameLayout episodeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfoLayout == null) {
        break missingId;
      }

      id = R.id.not_allowed_background;
      View notAllowedBackground = ViewBindings.findChildViewById(rootView, id);
      if (notAllowedBackground == null) {
        break missingId;
      }

      id = R.id.not_allowed_text;
      TextView notAllowedText = ViewBindings.findChildViewById(rootView, id);
      if (notAllowedText == null) {
        break missingId;
      }

      id = R.id.play_button_episode;
      ImageView playButtonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (playButtonEpisode == null) {
        break missingId;
      }

      id = R.id.progress_bar_episode;
      RoundCornerProgressBar progressBarEpisode = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEpisode == null) {
        break missingId;
      }

      id = R.id.progress_bar_gradient_episode;
      ImageView progressBarGradientEpisode = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGradientEpisode == null) {
        break missingId;
      }

      id = R.id.title_text_episode;
      TextView titleTextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (titleTextEpisode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MoreEpisodesItemLayoutBinding((ConstraintLayout) rootView, artImageEpisode,
          artImageFrame, descriptionTextEpisode, durationTextEpisode, episodeInfoLayout,
          notAllowedBackground, notAllowedText, playButtonEpisode, progressBarEpisode,
          progressBarGradientEpisode, titleTextEpisode);
    }
    // Turns the numeric ID left by the break into its resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
