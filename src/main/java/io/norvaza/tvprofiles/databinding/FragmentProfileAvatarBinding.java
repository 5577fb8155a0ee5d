/*
 * Binds the fragment_profile_avatar layout, a ConstraintLayout holding a Leanback VerticalGridView
 * for avatars and a title text, to typed fields. The inflate overloads create the tree and pass it
 * to bind. bind looks up the grid and then the title, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class FragmentProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id avatar_recycler_view must be a Leanback VerticalGridView. A plain
   * RecyclerView under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final VerticalGridView avatarRecyclerView;

  @NonNull
  public final TextView titleText;

  private FragmentProfileAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView avatarRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarRecyclerView = avatarRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAvatarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatar_recycler_view;
      VerticalGridView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      // If the grid is found but title_text is not, id was just reassigned, so the error names
      // title_text rather than avatar_recycler_view.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentProfileAvatarBinding((ConstraintLayout) rootView, avatarRecyclerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
