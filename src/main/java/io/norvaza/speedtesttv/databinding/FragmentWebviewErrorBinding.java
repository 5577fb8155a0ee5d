/*
 * Wraps the fragment_webview_error layout, a LinearLayout root holding a MaterialTextView with the
 * id back_button. inflate() builds the view tree and hands it to bind(), which finds that child or
 * fails with a NullPointerException naming the id.
 */
package io.norvaza.speedtesttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.speedtesttv.R;

public final class FragmentWebviewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView backButton;

  private FragmentWebviewErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind() always receives the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_webview_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewErrorBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first child view that is not found.
    int id;
    missingId: {
      id = R.id.back_button;
      MaterialTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentWebviewErrorBinding((LinearLayout) rootView, backButton);
    }
    // id still holds the lookup that failed, so the message gives its full resource name, in the
    // form <package>:id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
