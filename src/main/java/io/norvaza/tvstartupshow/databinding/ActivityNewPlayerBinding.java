/*
 * Binds the player screen layout, whose only required child is a FragmentContainerView that can
 * host fragments. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up that single view and returns the binding, or throws naming player_container if it is
 * absent.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class ActivityNewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView playerContainer;

  private ActivityNewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView playerContainer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root; attaching is done afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.player_container;
      // The matched view must be a FragmentContainerView, or the assignment's cast throws.
      FragmentContainerView playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityNewPlayerBinding((ConstraintLayout) rootView, playerContainer);
    }
    // Only one ID is checked, so the message always names player_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
