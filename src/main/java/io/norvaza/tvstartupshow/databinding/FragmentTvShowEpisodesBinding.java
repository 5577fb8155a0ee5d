/*
 * Gives typed, non-null handles to the views of the fragment_tv_show_episodes layout so callers
 * need no ID lookups of their own. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by ID, wraps the details_layout child in a
 * DetailsTopLayoutBinding, and only then calls the private constructor. A missing child stops
 * binding with a NullPointerException naming that ID, so a constructed instance holds all eleven
 * public views. The fields are final and set once, so they refer to the tree as it was at bind
 * time.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class FragmentTvShowEpisodesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGradient;

  /**
   * A nested binding rather than a raw view: bind builds it by passing the details_layout child to
   * DetailsTopLayoutBinding.bind, so callers reach that sub-layout's views through it.
   */
  @NonNull
  public final DetailsTopLayoutBinding detailsLayout;

  @NonNull
  public final FrameLayout episodeContainer;

  @NonNull
  public final View episodesForeground;

  @NonNull
  public final VerticalGridView episodesRecyclerView;

  @NonNull
  public final View focusCatcher;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout seasonContainer;

  @NonNull
  public final View seasonsForeground;

  @NonNull
  public final VerticalGridView seasonsRecyclerView;

  @NonNull
  public final View topGradient;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; it stores
   * the references without checking them again.
   */
  private FragmentTvShowEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGradient, @NonNull DetailsTopLayoutBinding detailsLayout,
      @NonNull FrameLayout episodeContainer, @NonNull View episodesForeground,
      @NonNull VerticalGridView episodesRecyclerView, @NonNull View focusCatcher,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout seasonContainer,
      @NonNull View seasonsForeground, @NonNull VerticalGridView seasonsRecyclerView,
      @NonNull View topGradient) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.detailsLayout = detailsLayout;
    this.episodeContainer = episodeContainer;
    this.episodesForeground = episodesForeground;
    this.episodesRecyclerView = episodesRecyclerView;
    this.focusCatcher = focusCatcher;
    this.nestedScrollView = nestedScrollView;
    this.seasonContainer = seasonContainer;
    this.seasonsForeground = seasonsForeground;
    this.seasonsRecyclerView = seasonsRecyclerView;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-derived layout params and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTvShowEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand only when
   * attachToParent is true; a non-null parent still lets the inflater create matching layout
   * params. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentTvShowEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tv_show_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labelled block, and the first null result breaks out
   * with id still holding the failing ID. For example, if episode_container is absent,
   * bottom_gradient and details_layout have already been found and the nested binding built, and
   * the exception names episode_container.
   */
  @NonNull
  public static FragmentTvShowEpisodesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.details_layout;
      View detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      // Built right after its null check, before the remaining lookups; if a later lookup fails,
      // this nested binding is discarded along with the other local references.
      DetailsTopLayoutBinding binding_detailsLayout = DetailsTopLayoutBinding.bind(detailsLayout);

      id = R.id.episode_container;
      FrameLayout episodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeContainer == null) {
        break missingId;
      }

      id = R.id.episodes_foreground;
      View episodesForeground = ViewBindings.findChildViewById(rootView, id);
      if (episodesForeground == null) {
        break missingId;
      }

      id = R.id.episodes_recycler_view;
      VerticalGridView episodesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (episodesRecyclerView == null) {
        break missingId;
      }

      id = R.id.focus_catcher;
      View focusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (focusCatcher == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.season_container;
      FrameLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.seasons_foreground;
      View seasonsForeground = ViewBindings.findChildViewById(rootView, id);
      if (seasonsForeground == null) {
        break missingId;
      }

      id = R.id.seasons_recycler_view;
      VerticalGridView seasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentTvShowEpisodesBinding((ConstraintLayout) rootView, bottomGradient,
          binding_detailsLayout, episodeContainer, episodesForeground, episodesRecyclerView,
          focusCatcher, nestedScrollView, seasonContainer, seasonsForeground, seasonsRecyclerView,
          topGradient);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
