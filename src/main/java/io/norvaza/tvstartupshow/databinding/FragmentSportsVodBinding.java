/*
 * Binds the sports VOD fragment layout to typed view references. inflate builds the view tree from
 * fragment_sports_vod and passes its root to bind. bind looks up each required child by id, wraps
 * the two included sub-layouts in their own bindings, and builds a holder whose fields never
 * change afterwards. If any child is missing, bind throws instead of returning a partly filled
 * binding. Callers reach views through the public final fields and the root through getRoot, which
 * is typed as FrameLayout because bind casts the root to that type.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvcoreui.widget.gridview.BaseVerticalGridView;
import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.BackgroundImage;

public final class FragmentSportsVodBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to FrameLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  /**
   * A nested binding rather than a view; its root is the view found under category_empty_layout.
   */
  @NonNull
  public final CategoryEmptyLayoutBinding categoryEmptyLayout;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final MaterialTextView categoryText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView eventDate;

  @NonNull
  public final FadingEdgeLayout felLayout;

  /**
   * Also a nested binding, built from the view found under home_detail_info.
   */
  @NonNull
  public final HomeDetailInfoBinding homeDetailInfo;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final BaseVerticalGridView verticalGridView;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSportsVodBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundImage backgroundImage,
      @NonNull CategoryEmptyLayoutBinding categoryEmptyLayout, @NonNull ImageView categoryImage,
      @NonNull MaterialTextView categoryText, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialTextView eventDate, @NonNull FadingEdgeLayout felLayout,
      @NonNull HomeDetailInfoBinding homeDetailInfo, @NonNull MaterialTextView titleText,
      @NonNull BaseVerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.categoryEmptyLayout = categoryEmptyLayout;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.contentLayout = contentLayout;
    this.eventDate = eventDate;
    this.felLayout = felLayout;
    this.homeDetailInfo = homeDetailInfo;
    this.titleText = titleText;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsVodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root rather than
    // parent; parent only supplies LayoutParams here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sports_vod, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws while the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSportsVodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. For
    // example, if background_image is found but category_empty_layout is not, the throw reports
    // R.id.category_empty_layout.
    missingId: {
      id = R.id.background_image;
      // The generic return is cast at assignment, so a view of another type with this id throws
      // ClassCastException rather than being returned.
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.category_empty_layout;
      View categoryEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryEmptyLayout == null) {
        break missingId;
      }
      // The included view becomes the root of its own binding; this happens only after the null
      // check above.
      CategoryEmptyLayoutBinding binding_categoryEmptyLayout = CategoryEmptyLayoutBinding.bind(categoryEmptyLayout);

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_text;
      MaterialTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.event_date;
      MaterialTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.fel_layout;
      FadingEdgeLayout felLayout = ViewBindings.findChildViewById(rootView, id);
      if (felLayout == null) {
        break missingId;
      }

      id = R.id.home_detail_info;
      View homeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailInfo == null) {
        break missingId;
      }
      HomeDetailInfoBinding binding_homeDetailInfo = HomeDetailInfoBinding.bind(homeDetailInfo);

      id = io.norvaza.speedtesttv.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.vertical_grid_view;
      BaseVerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentSportsVodBinding((FrameLayout) rootView, backgroundImage,
          binding_categoryEmptyLayout, categoryImage, categoryText, contentLayout, eventDate,
          felLayout, binding_homeDetailInfo, titleText, verticalGridView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here means callers never get a binding whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
