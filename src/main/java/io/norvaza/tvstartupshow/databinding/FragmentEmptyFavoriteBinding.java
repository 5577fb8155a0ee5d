/*
 * Binds the empty-favorites layout, whose LinearLayout root holds one required button. inflate
 * builds the tree and optionally attaches it. bind then finds the button by id and throws naming
 * that id when it is absent.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class FragmentEmptyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton navigateBtn;

  private FragmentEmptyFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton navigateBtn) {
    this.rootView = rootView;
    this.navigateBtn = navigateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching happens only through the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_empty_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from another package's R class; it must still match a child of this layout.
      id = com.bwenterprises.blueboxtv.R.id.navigate_btn;
      AppCompatButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found, so a root of the wrong
      // class fails here.
      return new FragmentEmptyFavoriteBinding((LinearLayout) rootView, navigateBtn);
    }
    // With only one lookup, the message always names navigate_btn's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
