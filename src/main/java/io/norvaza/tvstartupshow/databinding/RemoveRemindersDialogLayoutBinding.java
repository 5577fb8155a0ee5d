/*
 * Binds the remove-reminders dialog layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds each of the eight named children and
 * hands them, with the root cast to FrameLayout, to the private constructor. A binding can only be
 * made through inflate or bind, so every public field is non-null once an instance exists, and
 * each points at a view inside the tree that getRoot returns.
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

public final class RemoveRemindersDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout deleteRemindersButton;

  @NonNull
  public final ImageView deleteRemindersIcon;

  @NonNull
  public final TextView deleteRemindersText;

  @NonNull
  public final MaterialCardView dialogCard;

  @NonNull
  public final TextView titleText;

  private RemoveRemindersDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull ImageView cancelIcon,
      @NonNull TextView cancelText, @NonNull LinearLayout deleteRemindersButton,
      @NonNull ImageView deleteRemindersIcon, @NonNull TextView deleteRemindersText,
      @NonNull MaterialCardView dialogCard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelIcon = cancelIcon;
    this.cancelText = cancelText;
    this.deleteRemindersButton = deleteRemindersButton;
    this.deleteRemindersIcon = deleteRemindersIcon;
    this.deleteRemindersText = deleteRemindersText;
    this.dialogCard = dialogCard;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveRemindersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // the view is not attached; the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveRemindersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so layout params come from parent while attaching
    // is left to the addView below; that call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.remove_reminders_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveRemindersDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block runs only on failure; e.g. if cancel_icon and
    // title_text are both missing, only cancel_icon is reported, because it is checked first.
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

      id = com.bwenterprises.blueboxtv.R.id.delete_reminders_button;
      LinearLayout deleteRemindersButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemindersButton == null) {
        break missingId;
      }

      id = R.id.delete_reminders_icon;
      ImageView deleteRemindersIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemindersIcon == null) {
        break missingId;
      }

      id = R.id.delete_reminders_text;
      TextView deleteRemindersText = ViewBindings.findChildViewById(rootView, id);
      if (deleteRemindersText == null) {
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

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new RemoveRemindersDialogLayoutBinding((FrameLayout) rootView, cancelButton,
          cancelIcon, cancelText, deleteRemindersButton, deleteRemindersIcon, deleteRemindersText,
          dialogCard, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
