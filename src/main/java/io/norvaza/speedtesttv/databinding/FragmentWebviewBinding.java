/*
 * Wraps the fragment_webview layout, whose root view is itself a WebView, so getRoot() hands out
 * the WebView directly and bind() needs no child lookups.
 */
package io.norvaza.speedtesttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.norvaza.speedtesttv.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private FragmentWebviewBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a WebView.
    return new FragmentWebviewBinding((WebView) rootView);
  }
}
