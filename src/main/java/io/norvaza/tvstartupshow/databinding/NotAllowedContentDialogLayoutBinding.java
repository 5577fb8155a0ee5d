/*
 * Wraps a dialog layout with a card, a title, a description and a cancel control made of a
 * container, an icon and a label. bind resolves six children in a fixed order and stops at the
 * first missing one, throwing with its resource name. On success the binding holds all of them
 * together with the FrameLayout root.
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

import com.google.android.material.card.MaterialCardView;

import io.norvaza.tvstartupshow.R;

public final class NotAllowedContentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialCardView dialogCard;

  @NonNull
  public final TextView titleText;

  private NotAllowedContentDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull ImageView cancelIcon,
      @NonNull TextView cancelText, @NonNull TextView descriptionText,
      @NonNull MaterialCardView dialogCard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelIcon = cancelIcon;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.dialogCard = dialogCard;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotAllowedContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotAllowedContentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the return value is this layout's FrameLayout
    // root. Attaching happens afterward only when asked for.
    View root = inflater.inflate(R.layout.not_allowed_content_dialog_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotAllowedContentDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Lookups go cancel button, icon, text, description, card, then title. A layout missing both
    // dialog_card and title_text reports dialog_card, because the break happens at the first null.
    missingId: {
      id = io.norvaza.core.R.id.cancel_button;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dialog_card;
      MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = io.norvaza.speedtesttv.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // cancelText, descriptionText and titleText are all TextView. Reordering them would compile
      // yet store each view in the wrong field.
      return new NotAllowedContentDialogLayoutBinding((FrameLayout) rootView, cancelButton,
          cancelIcon, cancelText, descriptionText, dialogCard, titleText);
    }
    // This line is reached only through a break, so id always holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
