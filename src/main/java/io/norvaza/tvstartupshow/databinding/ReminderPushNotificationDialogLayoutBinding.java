/*
 * Binds the reminder push notification dialog layout. A FrameLayout root must hold nine children:
 * a MaterialCardView dialog card, a title text, a subtitle text, and a close button and a watch
 * button, each a LinearLayout with its own icon and text. inflate builds the tree and hands the
 * root to bind, bind checks each child in field order, and the private constructor stores them.
 * The first missing child makes bind throw a NullPointerException naming it, so every instance
 * holds all nine views.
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

public final class ReminderPushNotificationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final MaterialCardView dialogCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout watchButton;

  @NonNull
  public final ImageView watchIcon;

  @NonNull
  public final TextView watchText;

  private ReminderPushNotificationDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout closeButton, @NonNull ImageView closeIcon, @NonNull TextView closeText,
      @NonNull MaterialCardView dialogCard, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull LinearLayout watchButton, @NonNull ImageView watchIcon,
      @NonNull TextView watchText) {
    // Only assigns fields. Non-null values are guaranteed because bind, the sole caller of this
    // private constructor, rejects every null first.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.closeText = closeText;
    this.dialogCard = dialogCard;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.watchButton = watchButton;
    this.watchIcon = watchIcon;
    this.watchText = watchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderPushNotificationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderPushNotificationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and addView does the attaching. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.reminder_push_notification_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderPushNotificationDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The nine lookups run in field order from close_button to watch_text. For example, if
      // close_button, close_icon and close_text exist but dialog_card does not, the block breaks
      // with id set to dialog_card, and the remaining five ids are never checked.
      id = R.id.close_button;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.dialog_card;
      // dialogCard is typed MaterialCardView. A view of another class with this id fails with
      // ClassCastException instead of the missing-view message.
      MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The watch button group is checked after the title and subtitle. A layout missing only
      // watch_text passes eight lookups before failing.
      id = R.id.watch_button;
      LinearLayout watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      id = R.id.watch_icon;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      id = R.id.watch_text;
      TextView watchText = ViewBindings.findChildViewById(rootView, id);
      if (watchText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all nine lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ReminderPushNotificationDialogLayoutBinding((FrameLayout) rootView, closeButton,
          closeIcon, closeText, dialogCard, subtitleText, titleText, watchButton, watchIcon,
          watchText);
    }
    // getResourceName turns the id into a "package:type/entry" name, such as
    // io.norvaza.tvstartupshow:id/close_icon. An id these resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by the resource name, so it names exactly
    // one id even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
