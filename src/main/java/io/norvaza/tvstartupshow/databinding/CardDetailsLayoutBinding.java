/*
 * Binds a card details layout of four MaterialTextViews (category, subtitle, time and title) under
 * a LinearLayout root. The IDs are read from three different R classes: the imported one, a fully
 * qualified one and the speedtesttv one. The views in the inflated layout must carry those exact
 * ID values. The inflate overloads create the layout and pass its root to bind. bind checks the
 * IDs in field order and throws, naming the first ID that is missing.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class CardDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView categoryText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView titleText;

  private CardDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView categoryText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView timeText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.card_details_layout, parent, false);
    // The optional attach step calls addView on parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.category_text;
      // The found view must be a MaterialTextView; a plain TextView under this ID fails the
      // assignment's cast with ClassCastException.
      MaterialTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Read from io.norvaza.speedtesttv.R, unlike the other IDs in this binding.
      id = io.norvaza.speedtesttv.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new CardDetailsLayoutBinding((LinearLayout) rootView, categoryText, subtitleText,
          timeText, titleText);
    }
    // id still holds the failed lookup; if time_text is missing, title_text is never checked and
    // the message names time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
