/*
 * Binds the fragment_choose_profile layout to typed fields: a ConstraintLayout root holding an
 * info button image, a RecyclerView of profiles and a title text. The inflate overloads create the
 * tree and pass it to bind. bind checks the children in order and throws a NullPointerException
 * naming the first missing id.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class FragmentChooseProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, exposed under this name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout chooseProfileScreen;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final TextView titleText;

  private FragmentChooseProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseProfileScreen, @NonNull ImageView infoButton,
      @NonNull RecyclerView profileRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chooseProfileScreen = chooseProfileScreen;
    this.infoButton = infoButton;
    this.profileRecyclerView = profileRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params without adding the view.
    // The manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_choose_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseProfileBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root doubles as chooseProfileScreen, so it is cast instead of looked up. A root that
      // is not a ConstraintLayout throws ClassCastException before any child lookup.
      ConstraintLayout chooseProfileScreen = (ConstraintLayout) rootView;

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.profile_recycler_view;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      // title_text is an id in several of these layouts. The lookup searches only under this
      // rootView, so it finds this layout's own view.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentChooseProfileBinding((ConstraintLayout) rootView, chooseProfileScreen,
          infoButton, profileRecyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
