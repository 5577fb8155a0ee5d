/*
 * Wraps a text-only news dialog: a title, a body text and an OK control made of a LinearLayout, an
 * icon and a label. bind looks up the five children in a fixed order and constructs the binding
 * only when all are present. The first absent child stops the search, and its resource name goes
 * into the thrown NullPointerException.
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

public final class NewsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private NewsDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView newsText,
      @NonNull TextView newsTitle, @NonNull LinearLayout okButton, @NonNull ImageView okIcon,
      @NonNull TextView okText) {
    this.rootView = rootView;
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
  public static NewsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the attach branch is skipped and the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view stays the FrameLayout root. The optional attach
    // step follows.
    View root = inflater.inflate(R.layout.news_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Example: if news_title and ok_icon are both absent, the break after news_title leaves id at
    // news_title, so only that ID is reported.
    missingId: {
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

      // The FrameLayout cast throws ClassCastException if the layout's root is of another type.
      return new NewsDialogLayoutBinding((FrameLayout) rootView, newsText, newsTitle, okButton,
          okIcon, okText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
