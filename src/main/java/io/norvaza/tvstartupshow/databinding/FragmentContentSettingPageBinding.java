/*
 * Binds the content settings page layout to typed view fields for eight child items plus the root.
 * inflate builds the view tree from the layout resource, attaches it to parent only on request,
 * and passes the root to bind. bind resolves the children one at a time in a fixed order and
 * throws on the first missing id. The root also serves as contentSettings.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout;
import io.norvaza.tvstartupshow.ui.widget.DoubleTextSettingItem;

public final class FragmentContentSettingPageBinding implements ViewBinding {
  @NonNull
  private final FocusLinearLayout rootView;

  /**
   * Refers to the same view as the private root; no separate child view backs this field.
   */
  @NonNull
  public final FocusLinearLayout contentSettings;

  @NonNull
  public final DoubleTextSettingItem defaultHomePage;

  @NonNull
  public final DoubleTextSettingItem defaultMyListCategory;

  @NonNull
  public final DoubleTextSettingItem liveTvCategories;

  @NonNull
  public final DoubleTextSettingItem movieCategories;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final DoubleTextSettingItem sportVodCategories;

  @NonNull
  public final MaterialTextView tvGuideSettings;

  @NonNull
  public final DoubleTextSettingItem tvShowCategories;

  /**
   * Private, so every instance comes from bind, which has already found all eight children before
   * calling this.
   */
  private FragmentContentSettingPageBinding(@NonNull FocusLinearLayout rootView,
      @NonNull FocusLinearLayout contentSettings, @NonNull DoubleTextSettingItem defaultHomePage,
      @NonNull DoubleTextSettingItem defaultMyListCategory,
      @NonNull DoubleTextSettingItem liveTvCategories,
      @NonNull DoubleTextSettingItem movieCategories, @NonNull MaterialTextView pageTitle,
      @NonNull DoubleTextSettingItem sportVodCategories,
      @NonNull MaterialTextView tvGuideSettings, @NonNull DoubleTextSettingItem tvShowCategories) {
    this.rootView = rootView;
    this.contentSettings = contentSettings;
    this.defaultHomePage = defaultHomePage;
    this.defaultMyListCategory = defaultMyListCategory;
    this.liveTvCategories = liveTvCategories;
    this.movieCategories = movieCategories;
    this.pageTitle = pageTitle;
    this.sportVodCategories = sportVodCategories;
    this.tvGuideSettings = tvGuideSettings;
    this.tvShowCategories = tvShowCategories;
  }

  @Override
  @NonNull
  public FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater never attaches the view. Attaching happens on the
    // next lines, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_content_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentSettingPageBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so that the failure path knows what to name.
    int id;
    missingId: {
      // Done first and without a check; a root of another class throws ClassCastException before
      // any child is looked up.
      FocusLinearLayout contentSettings = (FocusLinearLayout) rootView;

      id = R.id.default_home_page;
      DoubleTextSettingItem defaultHomePage = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomePage == null) {
        break missingId;
      }

      id = R.id.default_my_list_category;
      DoubleTextSettingItem defaultMyListCategory = ViewBindings.findChildViewById(rootView, id);
      if (defaultMyListCategory == null) {
        break missingId;
      }

      id = R.id.live_tv_categories;
      DoubleTextSettingItem liveTvCategories = ViewBindings.findChildViewById(rootView, id);
      if (liveTvCategories == null) {
        break missingId;
      }

      id = R.id.movie_categories;
      DoubleTextSettingItem movieCategories = ViewBindings.findChildViewById(rootView, id);
      if (movieCategories == null) {
        break missingId;
      }

      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.sport_vod_categories;
      DoubleTextSettingItem sportVodCategories = ViewBindings.findChildViewById(rootView, id);
      if (sportVodCategories == null) {
        break missingId;
      }

      // The found view is cast to the declared type on assignment. If the view with this id is not
      // a MaterialTextView, ClassCastException is thrown instead of the missing-view error.
      id = R.id.tv_guide_settings;
      MaterialTextView tvGuideSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSettings == null) {
        break missingId;
      }

      id = R.id.tv_show_categories;
      DoubleTextSettingItem tvShowCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCategories == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root appears twice, as the root
      // and as contentSettings.
      return new FragmentContentSettingPageBinding((FocusLinearLayout) rootView, contentSettings,
          defaultHomePage, defaultMyListCategory, liveTvCategories, movieCategories, pageTitle,
          sportVodCategories, tvGuideSettings, tvShowCategories);
    }
    // The order of the checks decides what is reported. If movie_categories and page_title are
    // both absent, the break at movie_categories comes first, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
