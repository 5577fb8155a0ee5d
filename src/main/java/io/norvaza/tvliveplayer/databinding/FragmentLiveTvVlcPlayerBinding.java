/*
 * Wraps the alternate player screen that renders video onto a SurfaceView, with a second
 * SurfaceView for subtitles, a spinner, an included controller overlay and an included guide
 * panel. The inflate methods inflate the layout and pass its root to bind. bind checks the
 * children in a fixed order, binds the two included subtrees with their own binding classes, and
 * throws on the first missing view. The root is held as a ConstraintLayout.
 */
package io.norvaza.tvliveplayer.databinding;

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

import io.norvaza.tvliveplayer.R;

public final class FragmentLiveTvVlcPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  /**
   * Holds the binding of the included controller layout, not a view or fragment object.
   */
  @NonNull
  public final LiveTvControllerLayoutBinding navigationFragment;

  /**
   * Unlike the other player screen, both render targets are raw SurfaceViews rather than a
   * ready-made player widget.
   */
  @NonNull
  public final SurfaceView playerView;

  @NonNull
  public final SurfaceView subtitlesView;

  @NonNull
  public final LayoutTvGuidePlayerBinding tvGuideLayout;

  private FragmentLiveTvVlcPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loader, @NonNull LiveTvControllerLayoutBinding navigationFragment,
      @NonNull SurfaceView playerView, @NonNull SurfaceView subtitlesView,
      @NonNull LayoutTvGuidePlayerBinding tvGuideLayout) {
    this.rootView = rootView;
    this.loader = loader;
    this.navigationFragment = navigationFragment;
    this.playerView = playerView;
    this.subtitlesView = subtitlesView;
    this.tvGuideLayout = tvGuideLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTvVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTvVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_tv_vlc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTvVlcPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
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
      // Binding the controller happens before player_view is checked, so a missing view inside the
      // controller is reported ahead of a missing player_view or subtitles_view.
      LiveTvControllerLayoutBinding binding_navigationFragment = LiveTvControllerLayoutBinding.bind(navigationFragment);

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

      id = R.id.tv_guide_layout;
      View tvGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLayout == null) {
        break missingId;
      }
      // A missing view inside the guide layout makes this call throw with that inner id.
      LayoutTvGuidePlayerBinding binding_tvGuideLayout = LayoutTvGuidePlayerBinding.bind(tvGuideLayout);

      // The root is cast only after all five lookups and both nested binds have passed; a root of
      // any other type fails here with a ClassCastException.
      return new FragmentLiveTvVlcPlayerBinding((ConstraintLayout) rootView, loader,
          binding_navigationFragment, playerView, subtitlesView, binding_tvGuideLayout);
    }
    // Only the first missing id in lookup order ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
