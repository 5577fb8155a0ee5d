/*
 * Binds the avatar_item layout to typed fields. Its CardView root also serves as avatarFrame, and
 * the image and shadow views are children. The inflate overloads create the tree and pass it to
 * bind. bind looks up each required child in a fixed order and throws on the first absent one,
 * naming it by resource name.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View shadowView;

  private AvatarItemBinding(@NonNull CardView rootView, @NonNull CardView avatarFrame,
      @NonNull ImageView avatarImage, @NonNull View shadowView) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // attach step below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root itself is avatarFrame, so no lookup is needed. A root that is not a CardView
      // fails this cast with ClassCastException before either child is searched for.
      CardView avatarFrame = (CardView) rootView;

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new AvatarItemBinding((CardView) rootView, avatarFrame, avatarImage, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
