/*
 * Binds fragment_sport_vlc_player to typed fields: a ConstraintLayout root with a loader, a
 * SurfaceView used for video output and an included controller layout. bind resolves the loader
 * first, then the controller view, which it hands to SportControllerLayoutBinding.bind, then the
 * SurfaceView. Callers reach the controller's buttons and labels through navigationFragment
 * instead of finding views themselves.
 */
package io.norvaza.tvsportplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvsportplayer.R;

public final class FragmentSportVlcPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar loader;

  /**
   * Nested binding for the included controller layout; its widgets are reached through this field,
   * not directly on this class.
   */
  public final SportControllerLayoutBinding navigationFragment;

  /**
   * A plain SurfaceView, unlike the PlayerView in the other sport layout.
   */
  public final SurfaceView playerView;

  private FragmentSportVlcPlayerBinding(ConstraintLayout rootView,
      ProgressBar loader, SportControllerLayoutBinding navigationFragment,
      SurfaceView playerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.navigationFragment = navigationFragment;
    this.playerView = playerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSportVlcPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards, so bind gets the layout root itself. attachToParent
   * true with a null parent fails at addView.
   */
  public static FragmentSportVlcPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport_vlc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSportVlcPlayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.navigation_fragment;
      View navigationFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragment == null) {
        break missingId;
      }
      // The nested bind runs before player_view is checked. A missing controller child therefore
      // throws from SportControllerLayoutBinding with that child's id, even when player_view is
      // also absent.
      SportControllerLayoutBinding binding_navigationFragment = SportControllerLayoutBinding.bind(navigationFragment);

      id = R.id.player_view;
      SurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new FragmentSportVlcPlayerBinding((ConstraintLayout) rootView, loader,
          binding_navigationFragment, playerView);
    }
    // id holds the last id tried, which is the first missing view in lookup order. For example, a
    // missing navigation_fragment is reported even if player_view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
