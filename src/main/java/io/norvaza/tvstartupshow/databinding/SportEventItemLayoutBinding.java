/*
 * Binds the sport event row layout, a LinearLayout root. It holds a colorable FrameLayout, an
 * event text, favorite and logo icons, a not-allowed background and text, a progress bar, a text
 * view and a time-remaining text. The inflate methods inflate this layout and delegate to bind,
 * which can also wrap an existing root. bind looks up the nine children in a fixed order and
 * throws on the first absent one. Only a complete set reaches the private constructor.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class SportEventItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout child found by ID; it is separate from the LinearLayout root.
   */
  @NonNull
  public final FrameLayout colorableLayout;

  @NonNull
  public final MaterialTextView event;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView iconLogo;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup.
   */
  @NonNull
  public final View notAllowedBackground;

  @NonNull
  public final TextView notAllowedText;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final TextView timeRemainingText;

  private SportEventItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout colorableLayout, @NonNull MaterialTextView event,
      @NonNull ImageView iconFavorite, @NonNull ImageView iconLogo,
      @NonNull View notAllowedBackground, @NonNull TextView notAllowedText,
      @NonNull RoundCornerProgressBar progressBar, @NonNull MaterialTextView text,
      @NonNull TextView timeRemainingText) {
    this.rootView = rootView;
    this.colorableLayout = colorableLayout;
    this.event = event;
    this.iconFavorite = iconFavorite;
    this.iconLogo = iconLogo;
    this.notAllowedBackground = notAllowedBackground;
    this.notAllowedText = notAllowedText;
    this.progressBar = progressBar;
    this.text = text;
    this.timeRemainingText = timeRemainingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params while false keeps the inflated root as the
    // return value. attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.sport_event_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportEventItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run top to bottom and a null result breaks out with id still naming that child. For
    // example, a layout lacking icon_logo reports icon_logo even if later children are also
    // absent.
    missingId: {
      id = R.id.colorable_layout;
      FrameLayout colorableLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorableLayout == null) {
        break missingId;
      }

      id = R.id.event;
      MaterialTextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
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

      id = io.norvaza.tvprofiles.R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This ID, like progress_bar above, comes from a resource class in another package. The
      // child must still sit beneath this root under that ID.
      id = org.videolan.R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time_remaining_text;
      TextView timeRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SportEventItemLayoutBinding((LinearLayout) rootView, colorableLayout, event,
          iconFavorite, iconLogo, notAllowedBackground, notAllowedText, progressBar, text,
          timeRemainingText);
    }
    // Only reached by a break, so id is the ID of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
