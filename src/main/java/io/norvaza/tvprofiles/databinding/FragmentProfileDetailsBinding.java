/*
 * Wraps the profile-details layout so callers reach its sixteen child views through typed final
 * fields instead of repeated id lookups. Both inflate methods end in bind, and a caller holding an
 * already inflated root can call bind directly. bind resolves every child once and only then calls
 * the private constructor. Because bind stops at the first absent id, every field of an existing
 * instance holds a non-null view. getRoot returns the ConstraintLayout root, which the caller
 * places in the view hierarchy.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.norvaza.tvprofiles.R;

public final class FragmentProfileDetailsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowedCategoriesText;

  @NonNull
  public final TextView allowedCategoriesTitleText;

  @NonNull
  public final CardView avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout createProfileInfoLayout;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout editInfoLayout;

  /**
   * findChildViewById is generic, so assigning its result here inserts a cast: a view under
   * name_text that is not a TextInputEditText fails with ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final FrameLayout profileNameFrame;

  @NonNull
  public final TextInputLayout profileNameLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that only bind can build an instance, and bind does so only after checking every
   * child; the arguments are stored as given.
   */
  private FragmentProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowedCategoriesText, @NonNull TextView allowedCategoriesTitleText,
      @NonNull CardView avatarFrame, @NonNull ImageView avatarImage, @NonNull TextView cancelButton,
      @NonNull LinearLayout createProfileInfoLayout, @NonNull LinearLayout deleteButton,
      @NonNull ImageView deleteIcon, @NonNull TextView deleteText, @NonNull ImageView editIcon,
      @NonNull LinearLayout editInfoLayout, @NonNull TextInputEditText nameText,
      @NonNull TextView okButton, @NonNull FrameLayout profileNameFrame,
      @NonNull TextInputLayout profileNameLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allowedCategoriesText = allowedCategoriesText;
    this.allowedCategoriesTitleText = allowedCategoriesTitleText;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.cancelButton = cancelButton;
    this.createProfileInfoLayout = createProfileInfoLayout;
    this.deleteButton = deleteButton;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.editIcon = editIcon;
    this.editInfoLayout = editInfoLayout;
    this.nameText = nameText;
    this.okButton = okButton;
    this.profileNameFrame = profileNameFrame;
    this.profileNameLayout = profileNameLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes have no
   * container to produce LayoutParams from.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; parent still supplies the LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, from allowed_categories_text to title_text. If both
    // delete_icon and title_text are absent, id still holds delete_icon when the block is left, so
    // only that name is reported.
    missingId: {
      id = R.id.allowed_categories_text;
      TextView allowedCategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (allowedCategoriesText == null) {
        break missingId;
      }

      id = R.id.allowed_categories_title_text;
      TextView allowedCategoriesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (allowedCategoriesTitleText == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      CardView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.create_profile_info_layout;
      LinearLayout createProfileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (createProfileInfoLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.edit_info_layout;
      LinearLayout editInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInfoLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextInputEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.profile_name_frame;
      FrameLayout profileNameFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileNameFrame == null) {
        break missingId;
      }

      id = R.id.profile_name_layout;
      TextInputLayout profileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileNameLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentProfileDetailsBinding((ConstraintLayout) rootView, allowedCategoriesText,
          allowedCategoriesTitleText, avatarFrame, avatarImage, cancelButton,
          createProfileInfoLayout, deleteButton, deleteIcon, deleteText, editIcon, editInfoLayout,
          nameText, okButton, profileNameFrame, profileNameLayout, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, for example one
    // ending in id/ok_button, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
