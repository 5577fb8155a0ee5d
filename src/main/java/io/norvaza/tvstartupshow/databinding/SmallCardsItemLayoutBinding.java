/*
 * Binds the small card item layout, whose root is a ProportionalMaterialCardView. The root holds a
 * banner image, a favorite icon, a not-allowed background and text, a program title, a progress
 * bar, a time text and a title text. The inflate methods inflate the layout and hand the root to
 * bind, which is also callable on its own. bind resolves all eight children in a fixed order and
 * stops at the first absent one. The private constructor is only reached once every child has been
 * found.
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
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvcoreui.widget.ProportionalMaterialCardView;
import io.norvaza.tvstartupshow.R;

public final class SmallCardsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ProportionalMaterialCardView rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView iconFavorite;

  /**
   * Typed as plain View, so a view of any class under this ID is accepted.
   */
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

  private SmallCardsItemLayoutBinding(@NonNull ProportionalMaterialCardView rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView iconFavorite,
      @NonNull View notAllowedBackground, @NonNull TextView notAllowedText,
      @NonNull MaterialTextView programTitleText, @NonNull RoundCornerProgressBar progressBar,
      @NonNull MaterialTextView timeText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.iconFavorite = iconFavorite;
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
  public static SmallCardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card; the caller supplies the container and its layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallCardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_cards_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallCardsItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Children are checked in the order they appear below. A null lookup breaks out with id naming
    // the failing child. For example, if banner_image is found but icon_favorite is not, the
    // exception names icon_favorite and no later child is searched.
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

      // This ID and the title_text ID below are read from resource classes in other packages. The
      // lookup still searches beneath this root, so the inflated layout must contain views
      // carrying those exact IDs.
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

      // The cast throws ClassCastException if the root is not a ProportionalMaterialCardView.
      return new SmallCardsItemLayoutBinding((ProportionalMaterialCardView) rootView, bannerImage,
          iconFavorite, notAllowedBackground, notAllowedText, programTitleText, progressBar,
          timeText, titleText);
    }
    // Reached only through a break, so id always holds the one ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
