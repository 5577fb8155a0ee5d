/*
 * Wraps an inflated rating row whose LinearLayout root holds three image buttons, and exposes the
 * buttons as fields so callers need no further lookups. Both inflate overloads inflate the row
 * layout and pass its root to bind. bind looks up the dislike, double-like and like buttons in
 * that order, and returns a binding only when all three are found. If a button is absent, it
 * throws a NullPointerException that names the missing id.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class UserRatingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton userRatingDislikeButton;

  @NonNull
  public final ImageButton userRatingDoublelikeButton;

  @NonNull
  public final ImageButton userRatingLikeButton;

  private UserRatingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton userRatingDislikeButton,
      @NonNull ImageButton userRatingDoublelikeButton, @NonNull ImageButton userRatingLikeButton) {
    this.rootView = rootView;
    this.userRatingDislikeButton = userRatingDislikeButton;
    this.userRatingDoublelikeButton = userRatingDoublelikeButton;
    this.userRatingLikeButton = userRatingLikeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static UserRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.user_rating_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRatingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if only the like button is missing, the first two lookups succeed, id
    // holds user_rating_like_button, and the message shows that resource name.
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.user_rating_dislike_button;
      ImageButton userRatingDislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (userRatingDislikeButton == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.user_rating_doublelike_button;
      ImageButton userRatingDoublelikeButton = ViewBindings.findChildViewById(rootView, id);
      if (userRatingDoublelikeButton == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.user_rating_like_button;
      ImageButton userRatingLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (userRatingLikeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new UserRatingItemLayoutBinding((LinearLayout) rootView, userRatingDislikeButton,
          userRatingDoublelikeButton, userRatingLikeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
