/*
 * Binds the sport VOD categories settings page layout to typed fields for its categories grid and
 * content container. bind requires only categories_recycler. When it is present, the root is cast
 * and used both as the root and as contentSportVodCategories; otherwise a NullPointerException
 * names the missing id. The inflate methods inflate detached, attach on request and finish in
 * bind.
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

public final class FragmentSportVodCategoriesSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmoothVerticalGridView categoriesRecycler;

  /**
   * The root view itself, stored again under this name.
   */
  @NonNull
  public final LinearLayoutCompat contentSportVodCategories;

  private FragmentSportVodCategoriesSettingPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmoothVerticalGridView categoriesRecycler,
      @NonNull LinearLayoutCompat contentSportVodCategories) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.contentSportVodCategories = contentSportVodCategories;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportVodCategoriesSettingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportVodCategoriesSettingPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sport_vod_categories_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportVodCategoriesSettingPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.categories_recycler;
      SmoothVerticalGridView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      // The cast happens after the lookup succeeds, so a missing grid is reported before any
      // ClassCastException from a root that is not a LinearLayoutCompat.
      LinearLayoutCompat contentSportVodCategories = (LinearLayoutCompat) rootView;

      return new FragmentSportVodCategoriesSettingPageBinding((LinearLayoutCompat) rootView, categoriesRecycler, contentSportVodCategories);
    }
    // The only id that can reach here is categories_recycler, the sole required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
