/*
 * Binds a season list item: a ConstraintLayout root with text views for the season and its
 * episodes and an ImageView for the watched state. inflate creates the tree and calls bind. bind
 * finds the three children and builds the binding, or throws naming the first missing ID; after
 * that the fields are final and non-null.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class SeasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView episodesText;

  @NonNull
  public final TextView seasonText;

  @NonNull
  public final ImageView watchedSeasonIcon;

  private SeasonItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView episodesText, @NonNull TextView seasonText,
      @NonNull ImageView watchedSeasonIcon) {
    this.rootView = rootView;
    this.episodesText = episodesText;
    this.seasonText = seasonText;
    this.watchedSeasonIcon = watchedSeasonIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.season_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run episodes_text, season_text, then watched_season_icon; if season_text and
    // watched_season_icon are both missing, the break at season_text ends the search and only that
    // ID is reported.
    missingId: {
      id = R.id.episodes_text;
      TextView episodesText = ViewBindings.findChildViewById(rootView, id);
      if (episodesText == null) {
        break missingId;
      }

      id = R.id.season_text;
      TextView seasonText = ViewBindings.findChildViewById(rootView, id);
      if (seasonText == null) {
        break missingId;
      }

      id = R.id.watched_season_icon;
      ImageView watchedSeasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchedSeasonIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException, even
      // after every child was found.
      return new SeasonItemLayoutBinding((ConstraintLayout) rootView, episodesText, seasonText,
          watchedSeasonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
