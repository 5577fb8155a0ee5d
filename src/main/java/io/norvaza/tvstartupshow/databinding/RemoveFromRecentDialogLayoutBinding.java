/*
 * Binds remove_from_recent_dialog_layout. A FrameLayout root must hold eleven children: a
 * MaterialCardView dialog card, a title text, and three buttons (cancel, my list, remove from
 * recent), each a LinearLayout with an icon and a text. inflate builds the tree and passes the
 * root to bind, bind finds each child in field order, and the private constructor stores them. The
 * first missing child throws a NullPointerException naming its id, so no instance lacks a view.
 * The cancel button's id comes from a different R class than the others.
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

public final class RemoveFromRecentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final MaterialCardView dialogCard;

  @NonNull
  public final LinearLayout myListButton;

  @NonNull
  public final ImageView myListIcon;

  @NonNull
  public final TextView myListText;

  @NonNull
  public final LinearLayout removeFromRecentButton;

  @NonNull
  public final ImageView removeFromRecentIcon;

  @NonNull
  public final TextView removeFromRecentText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores references without checks. bind is the only caller of this private constructor, and it
   * rejects every null before calling it.
   */
  private RemoveFromRecentDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull ImageView cancelIcon,
      @NonNull TextView cancelText, @NonNull MaterialCardView dialogCard,
      @NonNull LinearLayout myListButton, @NonNull ImageView myListIcon,
      @NonNull TextView myListText, @NonNull LinearLayout removeFromRecentButton,
      @NonNull ImageView removeFromRecentIcon, @NonNull TextView removeFromRecentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelIcon = cancelIcon;
    this.cancelText = cancelText;
    this.dialogCard = dialogCard;
    this.myListButton = myListButton;
    this.myListIcon = myListIcon;
    this.myListText = myListText;
    this.removeFromRecentButton = removeFromRecentButton;
    this.removeFromRecentIcon = removeFromRecentIcon;
    this.removeFromRecentText = removeFromRecentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFromRecentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFromRecentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.remove_from_recent_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFromRecentDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // cancel_button is the only id taken from io.norvaza.core.R, and every other id comes from
      // this module's R. The layout's cancel button must carry that core id, so renaming it in the
      // core module changes what this lookup expects.
      id = io.norvaza.core.R.id.cancel_button;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog_card;
      // dialogCard is typed MaterialCardView. A view with this id of another class fails with
      // ClassCastException, not with the missing-view message.
      MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.my_list_button;
      LinearLayout myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      // Worked case: if my_list_icon is missing, cancel_button, cancel_icon, cancel_text,
      // dialog_card and my_list_button have already been found. The block breaks with id set to
      // my_list_icon, and the last five ids are never checked.
      id = R.id.my_list_icon;
      ImageView myListIcon = ViewBindings.findChildViewById(rootView, id);
      if (myListIcon == null) {
        break missingId;
      }

      id = R.id.my_list_text;
      TextView myListText = ViewBindings.findChildViewById(rootView, id);
      if (myListText == null) {
        break missingId;
      }

      id = R.id.remove_from_recent_button;
      // The remove from recent group has the same shape as the other two buttons: a LinearLayout
      // container, then its icon, then its text, each required.
      LinearLayout removeFromRecentButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromRecentButton == null) {
        break missingId;
      }

      id = R.id.remove_from_recent_icon;
      ImageView removeFromRecentIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeFromRecentIcon == null) {
        break missingId;
      }

      id = R.id.remove_from_recent_text;
      TextView removeFromRecentText = ViewBindings.findChildViewById(rootView, id);
      if (removeFromRecentText == null) {
        break missingId;
      }

      // title_text is looked up last, so a layout missing only the title passes ten checks before
      // failing here.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eleven lookups succeed. A root of another type
      // throws ClassCastException instead of the missing-view message.
      return new RemoveFromRecentDialogLayoutBinding((FrameLayout) rootView, cancelButton,
          cancelIcon, cancelText, dialogCard, myListButton, myListIcon, myListText,
          removeFromRecentButton, removeFromRecentIcon, removeFromRecentText, titleText);
    }
    // id holds whichever lookup failed, which may be the cancel_button id from the core R class
    // rather than one from this module.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
