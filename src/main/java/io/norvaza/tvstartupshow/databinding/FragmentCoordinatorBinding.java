/*
 * Binds the coordinator fragment layout, which has a FrameLayout root, to typed fields. Some of
 * these fields are plain views, and four are nested bindings for included layouts. bind finds each
 * child by id in order and breaks out on the first missing one, throwing with its resource name.
 * For an included layout, the found child view is handed to that layout's own binding class, so
 * the nested binding's fields come from inside that child. inflate attaches the root to a parent
 * only when asked.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.BackgroundImage;

public final class FragmentCoordinatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  /**
   * A nested binding, not a view; its root is the child with id card_details.
   */
  @NonNull
  public final CardDetailsLayoutBinding cardDetails;

  @NonNull
  public final CategoryEmptyLayoutBinding categoryEmptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout coordinatorFragmentContainer;

  @NonNull
  public final HomeDetailInfoBinding homeDetailInfo;

  @NonNull
  public final MainDetailsLayoutBinding mainDetails;

  private FragmentCoordinatorBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CardDetailsLayoutBinding cardDetails,
      @NonNull CategoryEmptyLayoutBinding categoryEmptyLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout coordinatorFragmentContainer, @NonNull HomeDetailInfoBinding homeDetailInfo,
      @NonNull MainDetailsLayoutBinding mainDetails) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardDetails = cardDetails;
    this.categoryEmptyLayout = categoryEmptyLayout;
    this.contentLayout = contentLayout;
    this.coordinatorFragmentContainer = coordinatorFragmentContainer;
    this.homeDetailInfo = homeDetailInfo;
    this.mainDetails = mainDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card_details;
      // The lookup is typed as plain View because this child is only the root of an included
      // layout; the typed fields live in the nested binding built next.
      View viewcardDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewcardDetails == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding always receives an existing
      // child view.
      CardDetailsLayoutBinding cardDetails = CardDetailsLayoutBinding.bind(viewcardDetails);

      id = R.id.category_empty_layout;
      View viewcategoryEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewcategoryEmptyLayout == null) {
        break missingId;
      }
      CategoryEmptyLayoutBinding categoryEmptyLayout = CategoryEmptyLayoutBinding.bind(viewcategoryEmptyLayout);

      // This id comes from a different package's R class than the other ids here; it must still
      // name a child of this layout, or the lookup returns null and bind throws.
      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_fragment_container;
      FrameLayout coordinatorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_detail_info;
      View viewhomeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewhomeDetailInfo == null) {
        break missingId;
      }
      HomeDetailInfoBinding homeDetailInfo = HomeDetailInfoBinding.bind(viewhomeDetailInfo);

      id = R.id.main_details;
      View viewmainDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewmainDetails == null) {
        break missingId;
      }
      MainDetailsLayoutBinding mainDetails = MainDetailsLayoutBinding.bind(viewmainDetails);

      // The root is cast to FrameLayout only here, after every child has been found. A root of
      // another class therefore fails only once all lookups have passed.
      return new FragmentCoordinatorBinding((FrameLayout) rootView, backgroundImage, cardDetails,
          categoryEmptyLayout, contentLayout, coordinatorFragmentContainer, homeDetailInfo,
          mainDetails);
    }
    // Names the first id that failed. For example, a missing home_detail_info is reported even
    // when main_details is missing too, because the check for it comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
