/*
 * Binds the clear_search_category_history_dialog_layout tree: a FrameLayout root holding a card, a
 * title and two button rows, clear and close, each made of a LinearLayout with an icon and a
 * label. inflate builds the tree, attaches it to the parent only when asked, and passes it to
 * bind. bind searches for all eight children in declaration order, stops at the first one that is
 * absent and throws NullPointerException with that id's resource name. A returned binding
 * therefore has every field non-null.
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

public final class ClearSearchCategoryHistoryDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clearButton;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final MaterialCardView dialogCard;

  @NonNull
  public final TextView titleText;

  private ClearSearchCategoryHistoryDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clearButton, @NonNull ImageView clearIcon, @NonNull TextView clearText,
      @NonNull LinearLayout closeButton, @NonNull ImageView closeIcon, @NonNull TextView closeText,
      @NonNull MaterialCardView dialogCard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.clearIcon = clearIcon;
    this.clearText = clearText;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.closeText = closeText;
    this.dialogCard = dialogCard;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearSearchCategoryHistoryDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearSearchCategoryHistoryDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the caller decides whether addView runs. A given parent
    // still supplies layout params for the root, and attachToParent true requires that parent to
    // be non-null.
    View root = inflater.inflate(R.layout.clear_search_category_history_dialog_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearSearchCategoryHistoryDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the shared error path can name it. For example, if
    // close_icon is missing, the three clear views and close_button resolve, id is left at
    // close_icon, and the thrown message names close_icon.
    missingId: {
      id = R.id.clear_button;
      LinearLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.close_button;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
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

      // All eight children are passed in constructor order. The cast requires the root to be a
      // FrameLayout.
      return new ClearSearchCategoryHistoryDialogLayoutBinding((FrameLayout) rootView, clearButton,
          clearIcon, clearText, closeButton, closeIcon, closeText, dialogCard, titleText);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
