/*
 * Binds the fake player fragment's layout: a FrameLayout root that holds a progress loader and a
 * media3 PlayerView. The inflate methods inflate without attaching, add the root to the parent on
 * request, and hand it to bind. bind checks each child id and throws a NullPointerException that
 * names the first one missing.
 */
package io.norvaza.tvfakeplayer.databinding;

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

import io.norvaza.tvfakeplayer.R;

public final class FragmentFakePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final PlayerView playerView;

  private FragmentFakePlayerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fake_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakePlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run loader first and then player_view; if both are missing, only the loader's id
    // is reported.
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

      // The root is cast without a check, so a root that is not a FrameLayout throws a
      // ClassCastException.
      return new FragmentFakePlayerBinding((FrameLayout) rootView, loader, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
