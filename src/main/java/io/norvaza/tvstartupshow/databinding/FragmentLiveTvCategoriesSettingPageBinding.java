/*
 * Binds the live TV categories settings page, whose LinearLayoutCompat root contains a
 * SmoothVerticalGridView of categories. Only the grid is searched for, and bind fails with the
 * grid's resource name when it is absent. inflate always goes through bind.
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

public final class FragmentLiveTvCategoriesSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmoothVerticalGridView categoriesRecycler;

  /**
   * Refers to the same object as rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final LinearLayoutCompat contentLiveTvCategories;

  private FragmentLiveTvCategoriesSettingPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmoothVerticalGridView categoriesRecycler,
      @NonNull LinearLayoutCompat contentLiveTvCategories) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.contentLiveTvCategories = contentLiveTvCategories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTvCategoriesSettingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTvCategoriesSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so a true value with a null parent throws from
    // addView rather than from the inflater.
    View root = inflater.inflate(R.layout.fragment_live_tv_categories_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTvCategoriesSettingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categories_recycler;
      SmoothVerticalGridView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      // The content field is the root itself rather than a child. It is taken by casting instead
      // of through findChildViewById, which looks below the root, and the cast throws
      // ClassCastException when the root is another type.
      LinearLayoutCompat contentLiveTvCategories = (LinearLayoutCompat) rootView;

      return new FragmentLiveTvCategoriesSettingPageBinding((LinearLayoutCompat) rootView,
          categoriesRecycler, contentLiveTvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
