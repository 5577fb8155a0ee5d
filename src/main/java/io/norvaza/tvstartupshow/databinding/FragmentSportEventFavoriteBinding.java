/*
 * Binds the favorite sport events layout to typed fields for a fading-edge wrapper, a nested card
 * details binding and a vertical grid. bind looks up fel_layout, main_details and recycler_view in
 * that order, and throws a NullPointerException naming the first one absent. The main_details view
 * is not stored directly; it is wrapped in its own binding, so callers reach its children through
 * mainDetails.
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

public final class FragmentSportEventFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadingEdgeLayout felLayout;

  /**
   * Built by CardDetailsLayoutBinding.bind from the view found under main_details, so it is a
   * binding rather than a View.
   */
  @NonNull
  public final CardDetailsLayoutBinding mainDetails;

  @NonNull
  public final CoolScrollVerticalGridView recyclerView;

  private FragmentSportEventFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeLayout felLayout, @NonNull CardDetailsLayoutBinding mainDetails,
      @NonNull CoolScrollVerticalGridView recyclerView) {
    this.rootView = rootView;
    this.felLayout = felLayout;
    this.mainDetails = mainDetails;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportEventFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportEventFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport_event_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportEventFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.fel_layout;
      FadingEdgeLayout felLayout = ViewBindings.findChildViewById(rootView, id);
      if (felLayout == null) {
        break missingId;
      }

      id = R.id.main_details;
      // Looked up as a plain View because only its binding is kept. The nested bind below runs
      // before recycler_view is checked, so anything it throws comes first.
      View mainDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainDetails == null) {
        break missingId;
      }
      CardDetailsLayoutBinding binding_mainDetails = CardDetailsLayoutBinding.bind(mainDetails);

      id = R.id.recycler_view;
      CoolScrollVerticalGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a missing child is reported before
      // a wrong root type would be.
      return new FragmentSportEventFavoriteBinding((ConstraintLayout) rootView, felLayout,
          binding_mainDetails, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
