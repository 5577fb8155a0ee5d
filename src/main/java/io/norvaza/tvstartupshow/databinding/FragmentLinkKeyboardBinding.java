/*
 * Maps the link keyboard layout, a LinearLayout root, to four required children: the loginButton
 * TextView, the m3uFrame CardView, the textM3u TextInputEditText and the useConfBucket
 * SwitchMaterial. Either inflate overload creates the view tree and calls bind. bind searches for
 * each child in turn, so the binding it returns always carries all four, and a layout missing any
 * of them is rejected with an exception instead of a partly filled object.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import io.norvaza.tvstartupshow.R;

public final class FragmentLinkKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CardView m3uFrame;

  @NonNull
  public final TextInputEditText textM3u;

  @NonNull
  public final SwitchMaterial useConfBucket;

  private FragmentLinkKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginButton, @NonNull CardView m3uFrame, @NonNull TextInputEditText textM3u,
      @NonNull SwitchMaterial useConfBucket) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.m3uFrame = m3uFrame;
    this.textM3u = textM3u;
    this.useConfBucket = useConfBucket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater so the root gets parent-based layout params
    // without being added twice. The manual addView covers the true case.
    View root = inflater.inflate(R.layout.fragment_link_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is login_button, m3u_frame, text_m3u, use_conf_bucket. The exception names only
    // the first absent one, because id is not reassigned after the break.
    missingId: {
      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.m3u_frame;
      CardView m3uFrame = ViewBindings.findChildViewById(rootView, id);
      if (m3uFrame == null) {
        break missingId;
      }

      id = R.id.text_m3u;
      TextInputEditText textM3u = ViewBindings.findChildViewById(rootView, id);
      if (textM3u == null) {
        break missingId;
      }

      id = R.id.use_conf_bucket;
      SwitchMaterial useConfBucket = ViewBindings.findChildViewById(rootView, id);
      if (useConfBucket == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentLinkKeyboardBinding((LinearLayout) rootView, loginButton, m3uFrame,
          textM3u, useConfBucket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
