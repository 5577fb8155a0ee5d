/*
 * Binds the fragment_create_profile layout to eighteen typed fields. They cover the avatar card
 * and image, the name input, the date field with its calendar icon, the kids switch and its
 * description, and the ok and cancel buttons. The inflate overloads create the tree and pass it to
 * bind, which resolves every child by id in a fixed order. The binding is built only when each
 * lookup succeeds. The first absent view stops the search and its resource name goes into the
 * thrown NullPointerException, so dropping or renaming any of these ids fails at bind time.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.norvaza.tvprofiles.R;

public final class FragmentCreateProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowedCategoriesText;

  /**
   * In AvatarItemBinding, avatarFrame is the root. Here it is a child CardView found by id.
   */
  @NonNull
  public final CardView avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout createProfileInfoLayout;

  @NonNull
  public final FrameLayout dateFieldFrame;

  /**
   * This uses date_text, the same id DatePickerItemLayoutBinding binds. Each binding searches only
   * under its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout enterInfoLayout;

  @NonNull
  public final TextView kidsAgeDescription;

  @NonNull
  public final FrameLayout kidsSwitcherFrame;

  /**
   * nameText is the editable field and profileNameLayout is a TextInputLayout. A caller can read
   * entered text from the first and show hints or errors through the second.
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
  public final SwitchMaterial switcher;

  @NonNull
  public final TextView titleText;

  private FragmentCreateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowedCategoriesText, @NonNull CardView avatarFrame,
      @NonNull ImageView avatarImage, @NonNull ImageView calendarImage,
      @NonNull TextView cancelButton, @NonNull LinearLayout createProfileInfoLayout,
      @NonNull FrameLayout dateFieldFrame, @NonNull TextView dateText, @NonNull ImageView editIcon,
      @NonNull LinearLayout enterInfoLayout, @NonNull TextView kidsAgeDescription,
      @NonNull FrameLayout kidsSwitcherFrame, @NonNull TextInputEditText nameText,
      @NonNull TextView okButton, @NonNull FrameLayout profileNameFrame,
      @NonNull TextInputLayout profileNameLayout, @NonNull SwitchMaterial switcher,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allowedCategoriesText = allowedCategoriesText;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.calendarImage = calendarImage;
    this.cancelButton = cancelButton;
    this.createProfileInfoLayout = createProfileInfoLayout;
    this.dateFieldFrame = dateFieldFrame;
    this.dateText = dateText;
    this.editIcon = editIcon;
    this.enterInfoLayout = enterInfoLayout;
    this.kidsAgeDescription = kidsAgeDescription;
    this.kidsSwitcherFrame = kidsSwitcherFrame;
    this.nameText = nameText;
    this.okButton = okButton;
    this.profileNameFrame = profileNameFrame;
    this.profileNameLayout = profileNameLayout;
    this.switcher = switcher;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. addView attaches the view afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind throws instead of returning null, so callers never receive a partly bound object. Each
   * call runs up to eighteen lookups under rootView, one per field.
   */
  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that was not found.
      // For example, if calendar_image is missing, the first three lookups succeed, id is
      // R.id.calendar_image, and the later fourteen are skipped.
      id = R.id.allowed_categories_text;
      TextView allowedCategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (allowedCategoriesText == null) {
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

      id = R.id.calendar_image;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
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

      id = R.id.date_field_frame;
      FrameLayout dateFieldFrame = ViewBindings.findChildViewById(rootView, id);
      if (dateFieldFrame == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.enter_info_layout;
      LinearLayout enterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterInfoLayout == null) {
        break missingId;
      }

      id = R.id.kids_age_description;
      TextView kidsAgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (kidsAgeDescription == null) {
        break missingId;
      }

      id = R.id.kids_switcher_frame;
      FrameLayout kidsSwitcherFrame = ViewBindings.findChildViewById(rootView, id);
      if (kidsSwitcherFrame == null) {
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

      id = R.id.switcher;
      // The generic lookup returns whatever view has this id. If that view is not a
      // SwitchMaterial, the assignment fails with ClassCastException rather than the missing-view
      // error.
      SwitchMaterial switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new FragmentCreateProfileBinding((ConstraintLayout) rootView, allowedCategoriesText,
          avatarFrame, avatarImage, calendarImage, cancelButton, createProfileInfoLayout,
          dateFieldFrame, dateText, editIcon, enterInfoLayout, kidsAgeDescription,
          kidsSwitcherFrame, nameText, okButton, profileNameFrame, profileNameLayout, switcher,
          titleText);
    }
    // This is reached only through a break. The resource name makes the message name the missing
    // id instead of its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
