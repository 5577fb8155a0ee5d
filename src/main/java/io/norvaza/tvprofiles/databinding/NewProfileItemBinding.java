/*
 * Binds the new_profile_item layout to three typed child fields under a LinearLayout root.
 * Instances come only from bind, which a caller can call directly or reach through either inflate
 * method. bind throws on the first of the three ids it cannot find, so every field of an existing
 * instance is non-null.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class NewProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView createNewFrame;

  @NonNull
  public final ImageView createNewImage;

  @NonNull
  public final TextView createNewText;

  private NewProfileItemBinding(@NonNull LinearLayout rootView, @NonNull CardView createNewFrame,
      @NonNull ImageView createNewImage, @NonNull TextView createNewText) {
    this.rootView = rootView;
    this.createNewFrame = createNewFrame;
    this.createNewImage = createNewImage;
    this.createNewText = createNewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checked in the order create_new_frame, create_new_image, create_new_text. If the image and
    // the text are both missing, the error names create_new_image.
    missingId: {
      id = R.id.create_new_frame;
      CardView createNewFrame = ViewBindings.findChildViewById(rootView, id);
      if (createNewFrame == null) {
        break missingId;
      }

      id = R.id.create_new_image;
      ImageView createNewImage = ViewBindings.findChildViewById(rootView, id);
      if (createNewImage == null) {
        break missingId;
      }

      id = R.id.create_new_text;
      TextView createNewText = ViewBindings.findChildViewById(rootView, id);
      if (createNewText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching getRoot's return type; any
      // other root fails with ClassCastException.
      return new NewProfileItemBinding((LinearLayout) rootView, createNewFrame, createNewImage,
          createNewText);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
