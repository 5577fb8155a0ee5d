/*
 * Binds the TV show categories settings page layout with a single lookup. bind finds the
 * categories grid and reuses the root as contentTvShowCategories, so that field and getRoot return
 * the same LinearLayoutCompat. With only one child to check, the missing-view error is thrown
 * inline rather than through a labeled block.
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

public final class FragmentTvShowCategoriesSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmoothVerticalGridView categoriesRecycler;

  @NonNull
  public final LinearLayoutCompat contentTvShowCategories;

  private FragmentTvShowCategoriesSettingPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmoothVerticalGridView categoriesRecycler,
      @NonNull LinearLayoutCompat contentTvShowCategories) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.contentTvShowCategories = contentTvShowCategories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvShowCategoriesSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvShowCategoriesSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tv_show_categories_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvShowCategoriesSettingPageBinding bind(@NonNull View rootView) {
    // Only one view can be missing, so the id is known at the throw without tracking it across
    // steps.
    int id = com.bwenterprises.blueboxtv.R.id.categories_recycler;
    SmoothVerticalGridView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
    if (categoriesRecycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not searched for; a root of another type throws ClassCastException.
    LinearLayoutCompat contentTvShowCategories = (LinearLayoutCompat) rootView;

    // The same root object fills both rootView and contentTvShowCategories.
    return new FragmentTvShowCategoriesSettingPageBinding(contentTvShowCategories,
        categoriesRecycler, contentTvShowCategories);
  }
}
