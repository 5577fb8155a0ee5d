/*
 * Binds the movie categories settings page, a LinearLayoutCompat root around a
 * SmoothVerticalGridView. bind requires only the grid and throws naming categories_recycler when
 * it is absent. inflate builds the tree and always returns through bind.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvcoreui.widget.SmoothVerticalGridView;
import io.norvaza.tvstartupshow.R;

public final class FragmentMovieCategoriesSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmoothVerticalGridView categoriesRecycler;

  /**
   * Same object as rootView; bind assigns both from the single root.
   */
  @NonNull
  public final LinearLayoutCompat contentMovieCategories;

  private FragmentMovieCategoriesSettingPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmoothVerticalGridView categoriesRecycler,
      @NonNull LinearLayoutCompat contentMovieCategories) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.contentMovieCategories = contentMovieCategories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieCategoriesSettingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieCategoriesSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the true case adds the root manually. A null
    // parent with attachToParent true therefore fails in addView.
    View root = inflater.inflate(R.layout.fragment_movie_categories_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieCategoriesSettingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categories_recycler;
      SmoothVerticalGridView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      // The content view is the root, which findChildViewById never returns because it searches
      // the root's children, so it is obtained by a cast. A root of another type throws
      // ClassCastException.
      LinearLayoutCompat contentMovieCategories = (LinearLayoutCompat) rootView;

      return new FragmentMovieCategoriesSettingPageBinding((LinearLayoutCompat) rootView,
          categoriesRecycler, contentMovieCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
