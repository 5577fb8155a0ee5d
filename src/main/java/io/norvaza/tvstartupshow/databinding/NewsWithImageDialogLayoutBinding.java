/*
 * Wraps the news dialog variant that adds an image to a title, body and OK control set. bind
 * checks six child IDs, image first. It returns a binding holding all six plus the FrameLayout
 * root. The first missing child stops the search with a NullPointerException naming its resource.
 * Every field is final, and none is null once construction succeeds.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class NewsWithImageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The image is looked up first, so a layout without it fails at once even if every text view is
   * present.
   */
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final LinearLayout okButton;

  @NonNull
  public final ImageView okIcon;

  @NonNull
  public final TextView okText;

  private NewsWithImageDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView newsImage, @NonNull TextView newsText, @NonNull TextView newsTitle,
      @NonNull LinearLayout okButton, @NonNull ImageView okIcon, @NonNull TextView okText) {
    this.rootView = rootView;
    this.newsImage = newsImage;
    this.newsText = newsText;
    this.newsTitle = newsTitle;
    this.okButton = okButton;
    this.okIcon = okIcon;
    this.okText = okText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsWithImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_width and layout_height attributes are not applied
    // as layout parameters by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsWithImageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching happens below, so bind receives the inflated
    // FrameLayout even when attachToParent is true.
    View root = inflater.inflate(R.layout.news_with_image_dialog_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsWithImageDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Six checks share one exit. id is reassigned before each lookup, so the exit reports the last
    // ID tried, which is the failing one.
    missingId: {
      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_text;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.ok_button;
      LinearLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ok_icon;
      ImageView okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the TextView type,
      // so swapping newsText and newsTitle would still compile but would store the wrong views.
      return new NewsWithImageDialogLayoutBinding((FrameLayout) rootView, newsImage, newsText,
          newsTitle, okButton, okIcon, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
