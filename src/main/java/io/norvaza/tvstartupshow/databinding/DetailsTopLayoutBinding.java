/*
 * Binds details_top_layout: a ConstraintLayout root with an age-rating image, text fields for
 * category, duration, seasons, title and year, and an included rating sub-layout. inflate creates
 * the tree, optionally attaches it and calls bind, which resolves the children in a fixed order.
 * The included view is found as a plain View first and then wrapped by
 * ImdbRatingLayoutBinding.bind, so the caller reaches its children through a nested binding rather
 * than through separate fields here.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class DetailsTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ageRating;

  @NonNull
  public final MaterialTextView categoryText;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final ImdbRatingLayoutBinding imdbRatingView;

  @NonNull
  public final MaterialTextView seasonsText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView yearText;

  private DetailsTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ageRating,
      @NonNull MaterialTextView categoryText, @NonNull MaterialTextView durationText,
      @NonNull ImdbRatingLayoutBinding imdbRatingView, @NonNull MaterialTextView seasonsText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView yearText) {
    this.rootView = rootView;
    this.ageRating = ageRating;
    this.categoryText = categoryText;
    this.durationText = durationText;
    this.imdbRatingView = imdbRatingView;
    this.seasonsText = seasonsText;
    this.titleText = titleText;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup for the shared error message. For example, if seasons_text is
    // absent, every earlier lookup, including the nested rating binding, has already succeeded, id
    // is left at seasons_text, and the message names it.
    missingId: {
      id = R.id.age_rating;
      ImageView ageRating = ViewBindings.findChildViewById(rootView, id);
      if (ageRating == null) {
        break missingId;
      }

      id = R.id.category_text;
      MaterialTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.duration_text;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.imdb_rating_view;
      // The included layout is checked for null here, so a missing include is reported as
      // imdb_rating_view before anything tries to wrap it.
      View imdbRatingView = ViewBindings.findChildViewById(rootView, id);
      if (imdbRatingView == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence, after the include is found and
      // before the remaining lookups. Whatever that bind does with the included layout's own
      // children happens before seasons_text is searched.
      ImdbRatingLayoutBinding binding_imdbRatingView = ImdbRatingLayoutBinding.bind(imdbRatingView);

      id = com.bwenterprises.blueboxtv.R.id.seasons_text;
      MaterialTextView seasonsText = ViewBindings.findChildViewById(rootView, id);
      if (seasonsText == null) {
        break missingId;
      }

      id = io.norvaza.speedtesttv.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.year_text;
      MaterialTextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The nested binding is stored in place
      // of the raw included View.
      return new DetailsTopLayoutBinding((ConstraintLayout) rootView, ageRating, categoryText,
          durationText, binding_imdbRatingView, seasonsText, titleText, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
