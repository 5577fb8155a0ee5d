/*
 * Binds the radio-group settings page layout to typed fields for its title, radio group, scroll
 * wrapper and content container. Both inflate methods lead into bind. bind first casts the root,
 * then looks up page_title, radio_group and radio_group_scroll in that order. It returns a
 * complete instance only when all three are found; otherwise a NullPointerException names the
 * first absent id. containerRadio is the root itself, so it and getRoot return one object.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class FragmentSettingRadioGroupPageBinding implements ViewBinding {
  @NonNull
  private final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView;

  /**
   * Not a separate child: bind stores the cast root here.
   */
  @NonNull
  public final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout containerRadio;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView radioGroupScroll;

  private FragmentSettingRadioGroupPageBinding(
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView,
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout containerRadio,
      @NonNull MaterialTextView pageTitle, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView radioGroupScroll) {
    this.rootView = rootView;
    this.containerRadio = containerRadio;
    this.pageTitle = pageTitle;
    this.radioGroup = radioGroup;
    this.radioGroupScroll = radioGroupScroll;
  }

  @Override
  @NonNull
  public io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingRadioGroupPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingRadioGroupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_radio_group_page, parent, false);
    // The layout is inflated detached and attached by hand here. attachToParent true requires a
    // non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingRadioGroupPageBinding bind(@NonNull View rootView) {
    // Casts before any child lookup, so a root that is not a FocusLinearLayout throws
    // ClassCastException before missing children are checked.
    io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView_ = (io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The checks run in sequence and stop at the first failure. If both radio_group and
      // radio_group_scroll are absent, the message names radio_group.
      id = R.id.radio_group_scroll;
      ScrollView radioGroupScroll = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupScroll == null) {
        break missingId;
      }

      return new FragmentSettingRadioGroupPageBinding(
          (io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView, rootView_,
          pageTitle, radioGroup, radioGroupScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
