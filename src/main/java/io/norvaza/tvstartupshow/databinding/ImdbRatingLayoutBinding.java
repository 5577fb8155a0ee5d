/*
 * Wraps the rating layout and gives typed access to its logo image, rating text and vote-count
 * text. Both inflate overloads build the view tree and pass it to bind. bind looks up every child
 * by ID before it constructs the instance, so a returned binding always holds all three views.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class ImdbRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imdbLogo;

  @NonNull
  public final MaterialTextView imdbRating;

  @NonNull
  public final MaterialTextView imdbVotes;

  private ImdbRatingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imdbLogo, @NonNull MaterialTextView imdbRating,
      @NonNull MaterialTextView imdbVotes) {
    this.rootView = rootView;
    this.imdbLogo = imdbLogo;
    this.imdbRating = imdbRating;
    this.imdbVotes = imdbVotes;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImdbRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImdbRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply layout parameters while the call
    // still returns the layout's own root, which bind expects. Attaching here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.imdb_rating_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImdbRatingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's ID. For example, if only
    // imdb_votes is absent, the message names imdb_votes and not an earlier ID.
    missingId: {
      id = R.id.imdb_logo;
      ShapeableImageView imdbLogo = ViewBindings.findChildViewById(rootView, id);
      if (imdbLogo == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.imdb_rating;
      MaterialTextView imdbRating = ViewBindings.findChildViewById(rootView, id);
      if (imdbRating == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.imdb_votes;
      MaterialTextView imdbVotes = ViewBindings.findChildViewById(rootView, id);
      if (imdbVotes == null) {
        break missingId;
      }

      return new ImdbRatingLayoutBinding((ConstraintLayout) rootView, imdbLogo, imdbRating,
          imdbVotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
