/*
 * Binds the profile_item layout so its avatar card, avatar image, edit icon and name label are
 * reachable as typed fields under a LinearLayout root. Either inflate method creates the view and
 * passes it to bind, which can also be called directly. bind checks all four ids before calling
 * the private constructor, so a returned instance never has a null field.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Declared as ImageView, so the view under edit_button must be an ImageView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView profileName;

  private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull CardView avatarFrame,
      @NonNull ImageView avatarImage, @NonNull ImageView editButton,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.editButton = editButton;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this layout's root; the optional parent only provides
    // LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checked as avatar_frame, avatar_image, edit_button, profile_name. A layout lacking both
    // edit_button and profile_name reports edit_button.
    missingId: {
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

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ProfileItemBinding((LinearLayout) rootView, avatarFrame, avatarImage, editButton,
          profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the full resource name of the missing id rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
