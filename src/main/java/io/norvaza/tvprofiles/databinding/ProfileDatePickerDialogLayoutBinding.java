/*
 * Binds the date-picker dialog layout: a FrameLayout root holding three VerticalGridView lists, a
 * title and two text buttons. Either inflate method passes the new view to bind, which a caller
 * can also call directly. bind resolves all six children and builds the object through the private
 * constructor, so no field of an instance is null. VerticalGridView is a Leanback RecyclerView
 * subclass and shows items only once a caller sets its adapter.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class ProfileDatePickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * The three grid fields share one type, so only the ids day_recycler, month_recycler and
   * year_recycler decide which list lands in which field.
   */
  @NonNull
  public final VerticalGridView dayRecycler;

  @NonNull
  public final VerticalGridView monthRecycler;

  @NonNull
  public final TextView setButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VerticalGridView yearRecycler;

  /**
   * Private, so instances come only from bind after all six lookups pass.
   */
  private ProfileDatePickerDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull VerticalGridView dayRecycler,
      @NonNull VerticalGridView monthRecycler, @NonNull TextView setButton,
      @NonNull TextView titleText, @NonNull VerticalGridView yearRecycler) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dayRecycler = dayRecycler;
    this.monthRecycler = monthRecycler;
    this.setButton = setButton;
    this.titleText = titleText;
    this.yearRecycler = yearRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDatePickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDatePickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root itself; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.profile_date_picker_dialog_layout, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDatePickerDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is cancel_button, day_recycler, month_recycler, set_button, title_text, year_recycler.
    // With month_recycler and year_recycler both absent, the exception reports month_recycler.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.day_recycler;
      VerticalGridView dayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dayRecycler == null) {
        break missingId;
      }

      id = R.id.month_recycler;
      VerticalGridView monthRecycler = ViewBindings.findChildViewById(rootView, id);
      if (monthRecycler == null) {
        break missingId;
      }

      id = R.id.set_button;
      TextView setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.year_recycler;
      VerticalGridView yearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (yearRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass, matching the type getRoot returns.
      return new ProfileDatePickerDialogLayoutBinding((FrameLayout) rootView, cancelButton,
          dayRecycler, monthRecycler, setButton, titleText, yearRecycler);
    }
    // The message carries the resource name of the first id that was not found, not a list of
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
