/*
 * Binds the layout used by the SurfaceView-based player fragment. It is a ConstraintLayout root
 * with a loader, two included layouts and two SurfaceViews, one for video and one for subtitles.
 * inflate creates the layout, and bind resolves the children one at a time in field order, turning
 * each included view into a binding of its own. The first lookup that returns null stops the chain
 * and throws with that view's resource name. The more-episodes panel checks its own children
 * inside LayoutMoreEpisodesBinding.bind.
 */
package io.norvaza.tvshowplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvshowplayer.R;

public final class FragmentTvShowVlcPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LayoutMoreEpisodesBinding moreEpisodesLayout;

  /**
   * Wraps the view found at R.id.navigation_fragment as a TvShowControllerLayoutBinding, so
   * callers reach its children through this binding rather than through a view.
   */
  @NonNull
  public final TvShowControllerLayoutBinding navigationFragment;

  @NonNull
  public final SurfaceView playerView;

  /**
   * A second SurfaceView kept separate from playerView, so subtitles and video each get a surface
   * of their own.
   */
  @NonNull
  public final SurfaceView subtitlesView;

  private FragmentTvShowVlcPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loader, @NonNull LayoutMoreEpisodesBinding moreEpisodesLayout,
      @NonNull TvShowControllerLayoutBinding navigationFragment,
      @NonNull SurfaceView playerView, @NonNull SurfaceView subtitlesView) {
    this.rootView = rootView;
    this.loader = loader;
    this.moreEpisodesLayout = moreEpisodesLayout;
    this.navigationFragment = navigationFragment;
    this.playerView = playerView;
    this.subtitlesView = subtitlesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvShowVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvShowVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when asked; with attachToParent true,
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tv_show_vlc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvShowVlcPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.more_episodes_layout;
      View moreEpisodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreEpisodesLayout == null) {
        break missingId;
      }
      // If any of the panel's eight children is missing, the exception is thrown from inside
      // LayoutMoreEpisodesBinding.bind, before navigation_fragment is ever looked up.
      LayoutMoreEpisodesBinding binding_moreEpisodesLayout = LayoutMoreEpisodesBinding.bind(moreEpisodesLayout);

      id = R.id.navigation_fragment;
      View navigationFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragment == null) {
        break missingId;
      }
      // Only this view's presence is checked here. Any checking of its children takes place in
      // TvShowControllerLayoutBinding.bind.
      TvShowControllerLayoutBinding binding_navigationFragment = TvShowControllerLayoutBinding.bind(navigationFragment);

      id = R.id.player_view;
      SurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Last lookup. A layout that has player_view but lacks subtitles_view still fails here, and
      // the message names subtitles_view.
      id = R.id.subtitles_view;
      SurfaceView subtitlesView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentTvShowVlcPlayerBinding((ConstraintLayout) rootView, loader,
          binding_moreEpisodesLayout, binding_navigationFragment, playerView, subtitlesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
