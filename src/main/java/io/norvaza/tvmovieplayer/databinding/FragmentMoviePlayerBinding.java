/*
 * Binds the movie player layout to typed fields: a FrameLayout root holding a ProgressBar loader
 * and a media3 PlayerView. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id and either returns a binding that holds them or throws a NullPointerException naming
 * the first id it could not find. Callers use getRoot for the whole tree and the public fields for
 * the children.
 */
package io.norvaza.tvmovieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvmovieplayer.R;

public final class FragmentMoviePlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar loader;

  public final PlayerView playerView;

  private FragmentMoviePlayerBinding(FrameLayout rootView, ProgressBar loader,
      PlayerView playerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.playerView = playerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMoviePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMoviePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so the
    // parent still supplies layout params. A null parent with attachToParent set to true throws on
    // addView.
    View root = inflater.inflate(R.layout.fragment_movie_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMoviePlayerBinding bind(View rootView) {
    // On a missing child the loop breaks out with its id for the error message.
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

      // The cast assumes the root is a FrameLayout. Binding any other view type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentMoviePlayerBinding((FrameLayout) rootView, loader, playerView);
    }
    // id holds the lookup that failed. For example, if loader is found but player_view is not, id
    // is R.id.player_view, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
