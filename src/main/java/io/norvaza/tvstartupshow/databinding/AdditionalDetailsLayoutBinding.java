/*
 * Binds a details layout of six TextViews (audio, cast, creator, director, genre and writer) under
 * a LinearLayoutCompat root. The layout resource comes from the imported R class, but every view
 * ID in bind is read from a fully qualified R class in another package. The inflated layout must
 * therefore carry IDs with exactly those values. Either inflate overload creates the layout and
 * passes its root to bind. bind checks the six IDs in field order and throws for the first one
 * that is not found.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class AdditionalDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final TextView castText;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView writerText;

  private AdditionalDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView audioText, @NonNull TextView castText, @NonNull TextView creatorText,
      @NonNull TextView directorText, @NonNull TextView genreText, @NonNull TextView writerText) {
    this.rootView = rootView;
    this.audioText = audioText;
    this.castText = castText;
    this.creatorText = creatorText;
    this.directorText = directorText;
    this.genreText = genreText;
    this.writerText = writerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root comes back for bind; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.additional_details_layout, parent, false);
    // addView on parent means attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.audio_text;
      // findChildViewById looks only at descendants of rootView, and the assignment's cast throws
      // if the matched view is not a TextView.
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.cast_text;
      TextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.creator_text;
      TextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.director_text;
      TextView directorText = ViewBindings.findChildViewById(rootView, id);
      if (directorText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.genre_text;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.writer_text;
      TextView writerText = ViewBindings.findChildViewById(rootView, id);
      if (writerText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another root type throws ClassCastException even
      // though every child was found.
      return new AdditionalDetailsLayoutBinding((LinearLayoutCompat) rootView, audioText, castText,
          creatorText, directorText, genreText, writerText);
    }
    // id holds the ID that failed; if genre_text is absent, the message ends in id/genre_text and
    // writer_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
