/*
 * Binds home_fragment_search_content, a ConstraintLayout root with a nested empty-search layout, a
 * FadingEdgeLayout and a vertical grid. inflate builds the tree and hands the root to bind. bind
 * wraps the empty_layout child in an EmptySearchLayoutBinding, then resolves the fading layout and
 * the grid by ID. Any missing child raises a NullPointerException naming its ID, so a returned
 * binding has all three fields set.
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

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.CoolScrollVerticalGridView;

public final class HomeFragmentSearchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built in bind by passing the empty_layout child to
   * EmptySearchLayoutBinding.bind, rather than a raw view.
   */
  @NonNull
  public final EmptySearchLayoutBinding emptyLayout;

  @NonNull
  public final FadingEdgeLayout felLayout;

  /**
   * Typed as CoolScrollVerticalGridView even though its ID is recycler_view; the lookup in bind
   * casts to this class.
   */
  @NonNull
  public final CoolScrollVerticalGridView recyclerView;

  private HomeFragmentSearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptySearchLayoutBinding emptyLayout, @NonNull FadingEdgeLayout felLayout,
      @NonNull CoolScrollVerticalGridView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.felLayout = felLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run empty_layout, fel_layout, recycler_view in that order, and the first null breaks
   * out with id still naming that view.
   */
  @NonNull
  public static HomeFragmentSearchContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptySearchLayoutBinding binding_emptyLayout = EmptySearchLayoutBinding.bind(emptyLayout);

      id = R.id.fel_layout;
      FadingEdgeLayout felLayout = ViewBindings.findChildViewById(rootView, id);
      if (felLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CoolScrollVerticalGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All lookups have succeeded here; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new HomeFragmentSearchContentBinding((ConstraintLayout) rootView, binding_emptyLayout,
          felLayout, recyclerView);
    }
    // Resolves the failing ID's resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
