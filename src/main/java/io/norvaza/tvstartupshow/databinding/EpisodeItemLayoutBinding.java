/*
 * Binds the episode item layout's views to typed fields, either by inflating the layout or by
 * looking up the children of a root that is already inflated. Both inflate overloads end in bind,
 * which searches the root for twelve ids in a fixed order and stops at the first one it cannot
 * find. If all twelve are found, it wraps the root, cast to ConstraintLayout, together with the
 * children in one object whose fields are all final. Otherwise it throws a NullPointerException
 * naming the missing id's resource. Callers then read the public fields and getRoot; nothing is
 * reassigned after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;

import io.norvaza.tvstartupshow.R;

public final class EpisodeItemLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's root class so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView artImage;

  @NonNull
  public final MaterialCardView artImageFrame;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final FrameLayout episodeInfoLayout;

  @NonNull
  public final View notAllowedBackground;

  @NonNull
  public final TextView notAllowedText;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final ImageView progressBarGradient;

  @NonNull
  public final TextView seasonEpisodeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView watchedIcon;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument
   * exists under the root.
   */
  private EpisodeItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView artImage,
      @NonNull MaterialCardView artImageFrame, @NonNull TextView descriptionText,
      @NonNull TextView durationText, @NonNull FrameLayout episodeInfoLayout,
      @NonNull View notAllowedBackground, @NonNull TextView notAllowedText,
      @NonNull RoundCornerProgressBar progressBar, @NonNull ImageView progressBarGradient,
      @NonNull TextView seasonEpisodeText, @NonNull TextView titleText,
      @NonNull ImageView watchedIcon) {
    this.rootView = rootView;
    this.artImage = artImage;
    this.artImageFrame = artImageFrame;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.episodeInfoLayout = episodeInfoLayout;
    this.notAllowedBackground = notAllowedBackground;
    this.notAllowedText = notAllowedText;
    this.progressBar = progressBar;
    this.progressBarGradient = progressBarGradient;
    this.seasonEpisodeText = seasonEpisodeText;
    this.titleText = titleText;
    this.watchedIcon = watchedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.episode_item_layout, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in this order, so if several views are missing the exception names the first in
    // the sequence, for example art_image rather than watched_icon.
    missingId: {
      id = R.id.art_image;
      ImageView artImage = ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.art_image_frame;
      MaterialCardView artImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (artImageFrame == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This id constant is read from another package's R class rather than this module's, so the
      // lookup relies on that id matching the one used in this layout.
      id = com.bwenterprises.blueboxtv.R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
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

      // As with duration_text, the id comes from another package's R class.
      id = io.norvaza.tvprofiles.R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_gradient;
      ImageView progressBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGradient == null) {
        break missingId;
      }

      id = R.id.season_episode_text;
      TextView seasonEpisodeText = ViewBindings.findChildViewById(rootView, id);
      if (seasonEpisodeText == null) {
        break missingId;
      }

      // Also resolved through a different package's R class than the layout itself.
      id = io.norvaza.speedtesttv.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.watched_icon;
      ImageView watchedIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchedIcon == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, for example the root of some other layout.
      return new EpisodeItemLayoutBinding((ConstraintLayout) rootView, artImage, artImageFrame,
          descriptionText, durationText, episodeInfoLayout, notAllowedBackground, notAllowedText,
          progressBar, progressBarGradient, seasonEpisodeText, titleText, watchedIcon);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
