/*
 * Binds the sport event grid item layout, a ProportionalMaterialCardView root. Its children match
 * the small card layout's, plus an inner MaterialCardView. The inflate methods and a direct bind
 * call share one path: bind finds the nine children in a fixed order. It throws on the first one
 * missing, and otherwise passes them all to the private constructor. Every public field is final
 * and set exactly once there.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvcoreui.widget.ProportionalMaterialCardView;
import io.norvaza.tvstartupshow.R;

public final class SportEventGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ProportionalMaterialCardView rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView iconFavorite;

  /**
   * A card nested inside the root card, found by ID beneath it rather than taken from the root.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final View notAllowedBackground;

  @NonNull
  public final TextView notAllowedText;

  @NonNull
  public final MaterialTextView programTitleText;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView titleText;

  private SportEventGridItemLayoutBinding(@NonNull ProportionalMaterialCardView rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView iconFavorite,
      @NonNull MaterialCardView materialCardView, @NonNull View notAllowedBackground,
      @NonNull TextView notAllowedText, @NonNull MaterialTextView programTitleText,
      @NonNull RoundCornerProgressBar progressBar, @NonNull MaterialTextView timeText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.iconFavorite = iconFavorite;
    this.materialCardView = materialCardView;
    this.notAllowedBackground = notAllowedBackground;
    this.notAllowedText = notAllowedText;
    this.programTitleText = programTitleText;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ProportionalMaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportEventGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportEventGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater build matching layout params. Passing false keeps
    // the returned view as the inflated root, which the addView below attaches if asked.
    View root = inflater.inflate(R.layout.sport_event_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportEventGridItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A null from any lookup leaves id set to that child's ID and skips every later lookup. So a
    // layout missing both materialCardView and time_text reports only materialCardView, the
    // earlier of the two.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      // The only lookup this binding adds beyond the small card's set. Its camel-case ID name is
      // used exactly as declared.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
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

      id = R.id.program_title_text;
      MaterialTextView programTitleText = ViewBindings.findChildViewById(rootView, id);
      if (programTitleText == null) {
        break missingId;
      }

      id = io.norvaza.tvprofiles.R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_text;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = io.norvaza.speedtesttv.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a
      // ProportionalMaterialCardView.
      return new SportEventGridItemLayoutBinding((ProportionalMaterialCardView) rootView,
          bannerImage, iconFavorite, materialCardView, notAllowedBackground, notAllowedText,
          programTitleText, progressBar, timeText, titleText);
    }
    // getResourceName yields a package:type/entry string for the message. It throws on its own if
    // the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
