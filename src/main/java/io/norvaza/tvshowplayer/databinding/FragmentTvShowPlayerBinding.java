/*
 * Binds the player fragment layout: a FrameLayout root holding a ProgressBar loader, an included
 * more-episodes panel and a media3 PlayerView. bind checks the children in field order. For the
 * included panel, it passes the found view to LayoutMoreEpisodesBinding.bind, which checks that
 * panel's own children. The first missing view ends in a NullPointerException that names its id.
 * When every view is found, the root is cast to FrameLayout and wrapped.
 */
package io.norvaza.tvshowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvshowplayer.R;

public final class FragmentTvShowPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LayoutMoreEpisodesBinding moreEpisodesLayout;

  @NonNull
  public final PlayerView playerView;

  private FragmentTvShowPlayerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader,
      @NonNull LayoutMoreEpisodesBinding moreEpisodesLayout, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.moreEpisodesLayout = moreEpisodesLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvShowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvShowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view manually keeps root as the inflated
    // layout, so the FrameLayout cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.fragment_tv_show_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvShowPlayerBinding bind(@NonNull View rootView) {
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
      // Nested binding. If a view inside the included panel is missing, the exception comes from
      // LayoutMoreEpisodesBinding.bind and names that inner id, not more_episodes_layout.
      LayoutMoreEpisodesBinding binding_moreEpisodesLayout = LayoutMoreEpisodesBinding.bind(moreEpisodesLayout);

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new FragmentTvShowPlayerBinding((FrameLayout) rootView, loader,
          binding_moreEpisodesLayout, playerView);
    }
    // Reached only through a break. id names the first lookup that returned null; for example, it
    // is player_view when the loader and the panel were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
