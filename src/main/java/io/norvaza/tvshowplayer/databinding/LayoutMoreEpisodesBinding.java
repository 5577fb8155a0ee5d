/*
 * Gives typed access to the more-episodes panel, a ConstraintLayout with eight required children:
 * controls, texts and a CoolScrollHorizontalGridView of episodes. Both player fragment bindings
 * call bind on the view they find at more_episodes_layout, so this class checks the included panel
 * for them. bind looks up the ids in field order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. On success, it casts the root to
 * ConstraintLayout and wraps it.
 */
package io.norvaza.tvshowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView;
import io.norvaza.tvshowplayer.R;

public final class LayoutMoreEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButtonEpisodes;

  @NonNull
  public final ConstraintLayout bottomEpisodesController;

  @NonNull
  public final TextView episodesSubtitleText;

  @NonNull
  public final TextView episodesTitleText;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Typed as AppCompatTextView, while the title and subtitle are plain TextView. The generic
   * lookup casts to the declared type, so the XML class must match or a ClassCastException follows
   * at the assignment.
   */
  @NonNull
  public final AppCompatTextView moreEpisodesSeasons;

  /**
   * The lookup casts to this exact widget class, so the layout must declare this class or a
   * subclass of it at recycler_view_more_episodes.
   */
  @NonNull
  public final CoolScrollHorizontalGridView recyclerViewMoreEpisodes;

  @NonNull
  public final ConstraintLayout topEpisodesController;

  private LayoutMoreEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButtonEpisodes,
      @NonNull ConstraintLayout bottomEpisodesController, @NonNull TextView episodesSubtitleText,
      @NonNull TextView episodesTitleText, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull AppCompatTextView moreEpisodesSeasons,
      @NonNull CoolScrollHorizontalGridView recyclerViewMoreEpisodes,
      @NonNull ConstraintLayout topEpisodesController) {
    this.rootView = rootView;
    this.backButtonEpisodes = backButtonEpisodes;
    this.bottomEpisodesController = bottomEpisodesController;
    this.episodesSubtitleText = episodesSubtitleText;
    this.episodesTitleText = episodesTitleText;
    this.linearLayoutCompat = linearLayoutCompat;
    this.moreEpisodesSeasons = moreEpisodesSeasons;
    this.recyclerViewMoreEpisodes = recyclerViewMoreEpisodes;
    this.topEpisodesController = topEpisodesController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to the parent only when asked, so bind always receives
    // the panel's own root.
    View root = inflater.inflate(R.layout.layout_more_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreEpisodesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing, the message names only the
      // first of them; for example, back_button_episodes is reported before episodes_title_text.
      id = R.id.back_button_episodes;
      AppCompatImageView backButtonEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (backButtonEpisodes == null) {
        break missingId;
      }

      id = R.id.bottom_episodes_controller;
      ConstraintLayout bottomEpisodesController = ViewBindings.findChildViewById(rootView, id);
      if (bottomEpisodesController == null) {
        break missingId;
      }

      id = R.id.episodes_subtitle_text;
      TextView episodesSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (episodesSubtitleText == null) {
        break missingId;
      }

      id = R.id.episodes_title_text;
      TextView episodesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (episodesTitleText == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.more_episodes_seasons;
      AppCompatTextView moreEpisodesSeasons = ViewBindings.findChildViewById(rootView, id);
      if (moreEpisodesSeasons == null) {
        break missingId;
      }

      id = R.id.recycler_view_more_episodes;
      // findChildViewById searches the root's children and their descendants, so how deeply a view
      // is nested under the root does not matter. A view that is the root itself is not found this
      // way.
      CoolScrollHorizontalGridView recyclerViewMoreEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreEpisodes == null) {
        break missingId;
      }

      id = R.id.top_episodes_controller;
      ConstraintLayout topEpisodesController = ViewBindings.findChildViewById(rootView, id);
      if (topEpisodesController == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the panel's root in the XML
      // to be a ConstraintLayout.
      return new LayoutMoreEpisodesBinding((ConstraintLayout) rootView, backButtonEpisodes,
          bottomEpisodesController, episodesSubtitleText, episodesTitleText, linearLayoutCompat,
          moreEpisodesSeasons, recyclerViewMoreEpisodes, topEpisodesController);
    }
    // id is the last value assigned before the break. For example, if the seasons label is
    // missing, the message names more_episodes_seasons, and the grid and top controller are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
