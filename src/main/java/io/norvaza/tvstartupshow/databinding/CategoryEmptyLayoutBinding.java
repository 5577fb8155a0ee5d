/*
 * Binds the category_empty_layout tree, whose LinearLayout root is exposed both as the root and as
 * emptyLayout, together with one required MaterialTextView child. inflate builds the tree,
 * optionally attaches it and then delegates to bind. bind throws NullPointerException naming the
 * id when the text view is missing, so an instance does not hold a null child.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class CategoryEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final MaterialTextView navigateBtn;

  private CategoryEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull MaterialTextView navigateBtn) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.navigateBtn = navigateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryEmptyLayoutBinding bind(@NonNull View rootView) {
    // The root itself serves as emptyLayout, so no search is needed; getRoot() and emptyLayout
    // return the same object.
    LinearLayout emptyLayout = (LinearLayout) rootView;

    // There is only one lookup here, so the id is reported directly rather than through a labeled
    // block and a tracking variable.
    MaterialTextView navigateBtn = ViewBindings.findChildViewById(rootView,
        com.bwenterprises.blueboxtv.R.id.navigate_btn);
    if (navigateBtn == null) {
      String missingId = rootView.getResources()
          .getResourceName(com.bwenterprises.blueboxtv.R.id.navigate_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CategoryEmptyLayoutBinding((LinearLayout) rootView, emptyLayout, navigateBtn);
  }
}
