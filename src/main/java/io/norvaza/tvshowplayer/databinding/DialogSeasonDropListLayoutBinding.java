/*
 * Holds typed references to the season drop-list dialog layout: a ConstraintLayout root with a
 * gradient FrameLayout and a RecyclerView. inflate creates the layout and passes it to bind. bind
 * looks up each child by id and builds the binding only when all of them are found. If one is
 * missing, it throws a NullPointerException carrying the resource name of the first missing id.
 * Call bind directly when the view was inflated somewhere else.
 */
package io.norvaza.tvshowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvshowplayer.R;

public final class DialogSeasonDropListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomGradient;

  @NonNull
  public final RecyclerView linkSeasonRecyclerView;

  private DialogSeasonDropListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomGradient, @NonNull RecyclerView linkSeasonRecyclerView) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.linkSeasonRecyclerView = linkSeasonRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeasonDropListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeasonDropListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view to the parent afterwards, so root is the layout's
    // own root rather than the parent. Passing true for attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_season_drop_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeasonDropListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_gradient;
      FrameLayout bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.link_season_recycler_view;
      RecyclerView linkSeasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linkSeasonRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new DialogSeasonDropListLayoutBinding((ConstraintLayout) rootView, bottomGradient,
          linkSeasonRecyclerView);
    }
    // id holds the lookup that failed. For example, if the gradient is found but the RecyclerView
    // is not, id is R.id.link_season_recycler_view and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
