/*
 * Wraps the reminder-confirmation dialog layout in an object whose public fields point at its
 * card, title, description and OK-button views. Both inflate methods inflate the layout and pass
 * its root to bind; callers can also call bind on an existing view tree. bind looks up each
 * required child by id in a fixed order and throws on the first one it cannot find, so every built
 * object holds six non-null view references.
 */
package io.norvaza.tvliveplayer.databinding;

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

import io.norvaza.tvliveplayer.R;

public final class FirstReminderAddedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialCardView dialogCard;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final ImageView okIcon;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FirstReminderAddedDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionText, @NonNull MaterialCardView dialogCard,
      @NonNull LinearLayout okButton, @NonNull ImageView okIcon, @NonNull TextView okText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.dialogCard = dialogCard;
    this.okButton = okButton;
    this.okIcon = okIcon;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstReminderAddedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstReminderAddedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so bind always receives the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.first_reminder_added_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstReminderAddedDialogLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks past the return to the throw below with id still set to the
    // failing id; if ok_icon and title_text were both absent, only ok_icon would be named, since
    // it is checked first.
    missingId: {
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

      id = R.id.ok_button;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ok_icon;
      ImageView okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout, and runs only after all six
      // lookups succeed.
      return new FirstReminderAddedDialogLayoutBinding((FrameLayout) rootView, descriptionText,
          dialogCard, okButton, okIcon, okText, titleText);
    }
    // getResourceName returns the full "package:id/entry" form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
