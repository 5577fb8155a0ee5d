/*
 * Turns the favorite episodes layout into a typed handle: a root FrameLayout with two gradient
 * views and a leanback VerticalGridView. Both inflate overloads build the tree and hand it to
 * bind. bind looks up every child and either returns a complete binding or throws, so a
 * constructed instance never holds a missing view.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class FragmentFavoriteEpisodesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final VerticalGridView recyclerView;

  @NonNull
  public final View topGradient;

  private FragmentFavoriteEpisodesBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomGradient, @NonNull VerticalGridView recyclerView,
      @NonNull View topGradient) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.recyclerView = recyclerView;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below. With
    // attachToParent true and a null parent, the call fails in addView.
    View root = inflater.inflate(R.layout.fragment_favorite_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first view not found. For
    // example, with recycler_view missing, the message names recycler_view and top_gradient is
    // never searched.
    missingId: {
      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      VerticalGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentFavoriteEpisodesBinding((FrameLayout) rootView, bottomGradient,
          recyclerView, topGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
