/*
 * Binds the favorites fragment layout: a FrameLayout root holding a background image, a content
 * area, a vertical grid and four included layouts. bind looks up seven ids in order. For the card
 * details, empty-state, main details and offline includes, it finds each include's root and passes
 * it to that layout's own binding class, then stores the nested binding instead of the view. The
 * first id that is missing ends the search with a NullPointerException naming it. Both inflate
 * overloads go through bind, so freshly inflated views and existing views are checked the same
 * way.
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
import io.norvaza.tvstartupshow.ui.widget.RecentVerticalGridView;

public final class FragmentAllFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  /**
   * A nested binding for the included card details layout; its children are reached through this
   * object's fields rather than directly from this class.
   */
  @NonNull
  public final CardDetailsLayoutBinding cardDetails;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The empty-state include reuses the empty-recent layout's binding class.
   */
  @NonNull
  public final FragmentEmptyRecentBinding emptyLayout;

  @NonNull
  public final RecentVerticalGridView favoriteRecyclerView;

  @NonNull
  public final MainDetailsLayoutBinding mainDetails;

  @NonNull
  public final LayoutOfflineBinding offlineLayout;

  private FragmentAllFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CardDetailsLayoutBinding cardDetails,
      @NonNull ConstraintLayout contentLayout, @NonNull FragmentEmptyRecentBinding emptyLayout,
      @NonNull RecentVerticalGridView favoriteRecyclerView,
      @NonNull MainDetailsLayoutBinding mainDetails, @NonNull LayoutOfflineBinding offlineLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardDetails = cardDetails;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.mainDetails = mainDetails;
    this.offlineLayout = offlineLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; any attaching happens below.
    View root = inflater.inflate(R.layout.fragment_all_favorite, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card_details;
      // Kept as a plain View because only its presence is checked here; the typed children come
      // from the nested bind call.
      View cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before any of the later ids in this
      // method are looked up.
      CardDetailsLayoutBinding binding_cardDetails = CardDetailsLayoutBinding.bind(cardDetails);

      // The content, empty and offline ids are read from another package's R class, so each must
      // match the id used in this layout.
      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      FragmentEmptyRecentBinding binding_emptyLayout = FragmentEmptyRecentBinding.bind(emptyLayout);

      id = R.id.favorite_recycler_view;
      RecentVerticalGridView favoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_details;
      View mainDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainDetails == null) {
        break missingId;
      }
      MainDetailsLayoutBinding binding_mainDetails = MainDetailsLayoutBinding.bind(mainDetails);

      id = com.bwenterprises.blueboxtv.R.id.offline_layout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineBinding binding_offlineLayout = LayoutOfflineBinding.bind(offlineLayout);

      // The cast requires the bound root to be a FrameLayout; any other type raises a
      // ClassCastException.
      return new FragmentAllFavoriteBinding((FrameLayout) rootView, backgroundImage,
          binding_cardDetails, contentLayout, binding_emptyLayout, favoriteRecyclerView,
          binding_mainDetails, binding_offlineLayout);
    }
    // Only reached after a break; id holds the missing view's id, which is formatted as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
