/*
 * Binds the search screen layout to typed view references. inflate builds the tree from
 * R.layout.fragment_search without attaching it, adds it to a parent only when asked, and hands
 * the root to bind. bind looks up each required child by id in a fixed order and wraps them, with
 * the root, in one holder whose fields never change. Lookups stop at the first absent view, so the
 * thrown NullPointerException names only that view. The included offline layout gets its own
 * LayoutOfflineBinding, and the root FrameLayout is exposed both as getRoot() and as searchLayout.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.CategoryButtons;
import io.norvaza.tvstartupshow.ui.widget.SearchBar;
import io.norvaza.tvstartupshow.ui.widget.SmoothHorizontalGridView;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); bind stores the same object in searchLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CategoryButtons buttonLayout;

  @NonNull
  public final FrameLayout clearCategorySearchHistory;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout emptyHistoryLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SmoothHorizontalGridView hintsContainer;

  @NonNull
  public final ImageView micro;

  @NonNull
  public final FrameLayout microContainer;

  /**
   * Not a raw view but a child binding built from the included layout's root, so the offline
   * layout's own children are reached through it.
   */
  @NonNull
  public final LayoutOfflineBinding offlineLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so that instances come only from bind, which has already checked every view it passes
   * in.
   */
  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull CategoryButtons buttonLayout,
      @NonNull FrameLayout clearCategorySearchHistory, @NonNull ImageView clearSearchIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout emptyHistoryLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull SmoothHorizontalGridView hintsContainer,
      @NonNull ImageView micro, @NonNull FrameLayout microContainer,
      @NonNull LayoutOfflineBinding offlineLayout, @NonNull SearchBar searchBar,
      @NonNull LinearLayout searchHistoryLayout, @NonNull FrameLayout searchLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.clearCategorySearchHistory = clearCategorySearchHistory;
    this.clearSearchIcon = clearSearchIcon;
    this.contentLayout = contentLayout;
    this.emptyHistoryLayout = emptyHistoryLayout;
    this.fragmentContainer = fragmentContainer;
    this.hintsContainer = hintsContainer;
    this.micro = micro;
    this.microContainer = microContainer;
    this.offlineLayout = offlineLayout;
    this.searchBar = searchBar;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflated root is returned rather than the parent;
    // the parent is used only for layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Leaving this block by break means a lookup failed; success returns from inside it, so the
    // code after the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup so that at a break it holds the id of the missing
      // view, and later lookups are skipped.
      id = R.id.button_layout;
      CategoryButtons buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clear_category_search_history;
      FrameLayout clearCategorySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearCategorySearchHistory == null) {
        break missingId;
      }

      id = R.id.clear_search_icon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_history_layout;
      LinearLayout emptyHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hints_container;
      SmoothHorizontalGridView hintsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintsContainer == null) {
        break missingId;
      }

      id = R.id.micro;
      ImageView micro = ViewBindings.findChildViewById(rootView, id);
      if (micro == null) {
        break missingId;
      }

      id = R.id.micro_container;
      FrameLayout microContainer = ViewBindings.findChildViewById(rootView, id);
      if (microContainer == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.offline_layout;
      // Fetched as a plain View because it is the root of an included layout; it is wrapped in its
      // binding on the next step.
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      // LayoutOfflineBinding.bind does its own lookups inside the included layout and can throw
      // for views missing there.
      LayoutOfflineBinding binding_offlineLayout = LayoutOfflineBinding.bind(offlineLayout);

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      // No lookup, because searchLayout is the root itself; if the root is not a FrameLayout, the
      // cast throws ClassCastException instead of taking the missing-view path.
      FrameLayout searchLayout = (FrameLayout) rootView;

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentSearchBinding((FrameLayout) rootView, buttonLayout,
          clearCategorySearchHistory, clearSearchIcon, contentLayout, emptyHistoryLayout,
          fragmentContainer, hintsContainer, micro, microContainer, binding_offlineLayout, searchBar,
          searchHistoryLayout, searchLayout, topLayout);
    }
    // getResourceName turns the numeric id into its resource name, so a missing search bar is
    // reported by its search_bar entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
