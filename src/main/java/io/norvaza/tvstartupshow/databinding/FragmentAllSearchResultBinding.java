/*
 * Binds the search results fragment: a FrameLayout root containing an included empty-search layout
 * and a vertical grid. bind looks up empty_layout first and passes its root to that layout's own
 * binding class, then looks up section_recycler_view. The first id not found produces a
 * NullPointerException naming it.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.RecentVerticalGridView;

public final class FragmentAllSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptySearchLayoutBinding emptyLayout;

  @NonNull
  public final RecentVerticalGridView sectionRecyclerView;

  private FragmentAllSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull EmptySearchLayoutBinding emptyLayout,
      @NonNull RecentVerticalGridView sectionRecyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.sectionRecyclerView = sectionRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below and needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // This id is read from another package's R class and must match the include's id in this
      // layout.
      id = com.bwenterprises.blueboxtv.R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before section_recycler_view is looked up.
      EmptySearchLayoutBinding binding_emptyLayout = EmptySearchLayoutBinding.bind(emptyLayout);

      id = R.id.section_recycler_view;
      RecentVerticalGridView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new FragmentAllSearchResultBinding((FrameLayout) rootView, binding_emptyLayout,
          sectionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
