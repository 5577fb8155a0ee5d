/*
 * Binds the fragment_sport_player layout to typed fields: its root is a FrameLayout holding a
 * loader ProgressBar and a media3 PlayerView. inflate builds the view tree and passes it to bind.
 * bind looks up both children by id and throws if either is absent. Callers then read loader and
 * playerView directly, and getRoot returns the FrameLayout.
 */
package io.norvaza.tvsportplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvsportplayer.R;

public final class FragmentSportPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar loader;

  public final PlayerView playerView;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private FragmentSportPlayerBinding(FrameLayout rootView, ProgressBar loader,
      PlayerView playerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.playerView = playerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSportPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards, so bind always receives the layout's
   * own root rather than the parent. Passing attachToParent true with a null parent fails at
   * addView.
   */
  public static FragmentSportPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in order and leaves the labeled block at the first miss, so id still holds the
   * missing one. If loader exists but player_view does not, the exception names player_view. The
   * root is cast to FrameLayout, so any other root type throws ClassCastException.
   */
  public static FragmentSportPlayerBinding bind(View rootView) {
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

      return new FragmentSportPlayerBinding((FrameLayout) rootView, loader, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
