/*
 * Binds the quick_test_fragment layout, a ConstraintLayout root holding two nested
 * ConstraintLayouts, a download image, a progress bar and six text views. bind() resolves ten
 * children by id in a fixed order and casts the root for the remaining field. The result is either
 * a binding with every field set or a NullPointerException naming the first id not found.
 * LaunchSpeedTestFragmentBinding reuses this bind() on the root of its included quick test layout.
 */
package io.norvaza.speedtesttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.speedtesttv.R;

public final class QuickTestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ConstraintLayout constraintDownload;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView finishedText;

  /**
   * Set to the root view itself, so it is the same object getRoot() returns; it is not looked up
   * by id.
   */
  @NonNull
  public final ConstraintLayout quickTestFragmentBind;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView textMbs;

  @NonNull
  public final TextView textSpeed;

  /**
   * The textView id is also used in WelcomeSpeedTestLayoutBinding. Lookups start from each
   * binding's own root, so each binding finds the view under its own root.
   */
  @NonNull
  public final TextView textView;

  private QuickTestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull ConstraintLayout constraintDownload,
      @NonNull ImageView downloadImage, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadText, @NonNull TextView finishedText,
      @NonNull ConstraintLayout quickTestFragmentBind, @NonNull TextView resultText,
      @NonNull TextView textMbs, @NonNull TextView textSpeed, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.constraintDownload = constraintDownload;
    this.downloadImage = downloadImage;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadText = downloadText;
    this.finishedText = finishedText;
    this.quickTestFragmentBind = quickTestFragmentBind;
    this.resultText = resultText;
    this.textMbs = textMbs;
    this.textSpeed = textSpeed;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so bind() gets this layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.quick_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTestFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first child view that is not found.
    int id;
    // Worked case: constraintContainer, constraintDownload, download_image and
    // download_progressBar are found, but download_text is not. Then id is left as download_text,
    // the five later ids are never looked up, and the message names download_text.
    missingId: {
      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.constraintDownload;
      ConstraintLayout constraintDownload = ViewBindings.findChildViewById(rootView, id);
      if (constraintDownload == null) {
        break missingId;
      }

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.finished_text;
      TextView finishedText = ViewBindings.findChildViewById(rootView, id);
      if (finishedText == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step cannot fail except by a
      // ClassCastException.
      ConstraintLayout quickTestFragmentBind = (ConstraintLayout) rootView;

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.text_mbs;
      TextView textMbs = ViewBindings.findChildViewById(rootView, id);
      if (textMbs == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root appears twice among the arguments, once as rootView and once as
      // quickTestFragmentBind.
      return new QuickTestFragmentBinding((ConstraintLayout) rootView, constraintContainer,
          constraintDownload, downloadImage, downloadProgressBar, downloadText, finishedText,
          quickTestFragmentBind, resultText, textMbs, textSpeed, textView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
