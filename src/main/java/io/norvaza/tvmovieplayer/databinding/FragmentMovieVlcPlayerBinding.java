/*
 * Binds the VLC movie player layout to typed fields: a ConstraintLayout root with a ProgressBar
 * loader, two SurfaceViews for video and subtitles, and a nested controller layout. inflate builds
 * the tree and passes it to bind. bind checks the children in order and returns a binding only
 * when all four are present. The controller child is bound in turn through
 * MovieControllerLayoutBinding.bind, so its own children must also exist.
 */
package io.norvaza.tvmovieplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvmovieplayer.R;

public final class FragmentMovieVlcPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar loader;

  public final MovieControllerLayoutBinding navigationFragment;

  public final SurfaceView playerView;

  public final SurfaceView subtitlesView;

  private FragmentMovieVlcPlayerBinding(ConstraintLayout rootView,
      ProgressBar loader, MovieControllerLayoutBinding navigationFragment,
      SurfaceView playerView, SurfaceView subtitlesView) {
    this.rootView = rootView;
    this.loader = loader;
    this.navigationFragment = navigationFragment;
    this.playerView = playerView;
    this.subtitlesView = subtitlesView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMovieVlcPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMovieVlcPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_vlc_player, parent, false);
    // The view is inflated without attaching and then added by hand, so the parent's layout params
    // still apply. A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMovieVlcPlayerBinding bind(View rootView) {
    // On a missing child the block breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.navigation_fragment;
      // This child is looked up as a plain View, because it is passed to the nested binding rather
      // than stored directly.
      View navigationFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragment == null) {
        break missingId;
      }
      // If the controller layout lacks one of its own children, this call throws from the nested
      // bind before the two surfaces are checked, and the message names that inner id.
      MovieControllerLayoutBinding binding_navigationFragment = MovieControllerLayoutBinding.bind(navigationFragment);

      id = R.id.player_view;
      SurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.subtitles_view;
      SurfaceView subtitlesView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentMovieVlcPlayerBinding((ConstraintLayout) rootView, loader,
          binding_navigationFragment, playerView, subtitlesView);
    }
    // id is the lookup that failed. For example, with loader and the navigation child present but
    // subtitles_view absent, the message names subtitles_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
