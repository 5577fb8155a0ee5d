/*
 * Binds double_text_setting_item, a layout inflated directly into a required parent instead of
 * into a root of its own, so the parent becomes the binding's root. inflate adds the layout's
 * views to the parent and then binds against the parent. bind finds the left and right text views
 * or throws on the first one that is missing.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class DoubleTextSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView leftText;

  @NonNull
  public final MaterialTextView rightText;

  private DoubleTextSettingItemBinding(@NonNull View rootView,
      @NonNull MaterialTextView leftText, @NonNull MaterialTextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleTextSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No parent-less inflate exists because the views need a parent to be added into, so a null
    // parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. Its return value is
    // ignored because bind searches from parent.
    inflater.inflate(R.layout.double_text_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DoubleTextSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress; if right_text is missing after left_text resolves, the
      // message names right_text.
      id = com.bwenterprises.blueboxtv.R.id.left_text;
      MaterialTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.right_text;
      MaterialTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // rootView is stored as given, without a cast, so any View type can serve as the root.
      return new DoubleTextSettingItemBinding(rootView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
