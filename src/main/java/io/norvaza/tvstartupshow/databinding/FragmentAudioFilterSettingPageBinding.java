/*
 * Binds the audio filter settings page, whose root LinearLayoutCompat holds a smooth vertical
 * grid. bind looks up only the grid's id and throws a NullPointerException naming it if it is
 * missing. The second field is the root itself, so contentAudioFilter and getRoot return the same
 * view.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvcoreui.widget.SmoothVerticalGridView;
import io.norvaza.tvstartupshow.R;

public final class FragmentAudioFilterSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmoothVerticalGridView categoriesRecycler;

  /**
   * The same object as rootView, since the layout's root is this content container; there is no
   * separate child to look up.
   */
  @NonNull
  public final LinearLayoutCompat contentAudioFilter;

  private FragmentAudioFilterSettingPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmoothVerticalGridView categoriesRecycler,
      @NonNull LinearLayoutCompat contentAudioFilter) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.contentAudioFilter = contentAudioFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioFilterSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioFilterSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_audio_filter_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioFilterSettingPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The id comes from another package's R class and must match the grid's id in this layout.
      id = com.bwenterprises.blueboxtv.R.id.categories_recycler;
      SmoothVerticalGridView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      // No lookup is done for this field: the root is reused, so it cannot fail with a missing id,
      // only with a ClassCastException if the root has another type.
      LinearLayoutCompat contentAudioFilter = (LinearLayoutCompat) rootView;

      return new FragmentAudioFilterSettingPageBinding((LinearLayoutCompat) rootView,
          categoriesRecycler, contentAudioFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
