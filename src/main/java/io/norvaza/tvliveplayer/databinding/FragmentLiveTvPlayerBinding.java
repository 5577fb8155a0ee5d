/*
 * Wraps the live-TV player screen layout, exposing its loading spinner, the media3 PlayerView and
 * the embedded guide panel. The inflate methods inflate the layout and hand its root to bind. bind
 * finds the spinner and player view directly and resolves the guide panel by binding its subtree
 * with LayoutTvGuidePlayerBinding, so a single bind call checks both layouts.
 */
package io.norvaza.tvliveplayer.databinding;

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

import io.norvaza.tvliveplayer.R;

public final class FragmentLiveTvPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final PlayerView playerView;

  /**
   * A nested binding rather than a view; its own getRoot is the included guide container.
   */
  @NonNull
  public final LayoutTvGuidePlayerBinding tvGuideLayout;

  private FragmentLiveTvPlayerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader,
      @NonNull PlayerView playerView, @NonNull LayoutTvGuidePlayerBinding tvGuideLayout) {
    this.rootView = rootView;
    this.loader = loader;
    this.playerView = playerView;
    this.tvGuideLayout = tvGuideLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_tv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTvPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_guide_layout;
      // The included guide layout is first found as a plain View, then bound below.
      View tvGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLayout == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming a missing id inside the guide layout, so a
      // failure here may name an id that is not listed in this method.
      LayoutTvGuidePlayerBinding binding_tvGuideLayout = LayoutTvGuidePlayerBinding.bind(tvGuideLayout);

      // Reached only when every lookup, nested ones included, has succeeded.
      return new FragmentLiveTvPlayerBinding((FrameLayout) rootView, loader, playerView,
          binding_tvGuideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
