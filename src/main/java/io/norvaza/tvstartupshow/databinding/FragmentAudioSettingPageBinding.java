/*
 * Binds the audio settings page layout to typed view fields. The two-argument inflate builds the
 * view tree, optionally attaches it to a parent, then passes the root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. The root view fills two roles: it is returned by getRoot and also
 * stored as contentAudioSettings.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout;
import io.norvaza.tvstartupshow.ui.widget.DoubleTextSettingItem;

public final class FragmentAudioSettingPageBinding implements ViewBinding {
  @NonNull
  private final FocusLinearLayout rootView;

  @NonNull
  public final DoubleTextSettingItem audioFilter;

  /**
   * Refers to the same object as the root; bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final FocusLinearLayout contentAudioSettings;

  @NonNull
  public final DoubleTextSettingItem defaultAudioLanguage;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final SwitchMaterial useAudioFilter;

  private FragmentAudioSettingPageBinding(@NonNull FocusLinearLayout rootView,
      @NonNull DoubleTextSettingItem audioFilter, @NonNull FocusLinearLayout contentAudioSettings,
      @NonNull DoubleTextSettingItem defaultAudioLanguage, @NonNull MaterialTextView pageTitle,
      @NonNull SwitchMaterial useAudioFilter) {
    this.rootView = rootView;
    this.audioFilter = audioFilter;
    this.contentAudioSettings = contentAudioSettings;
    this.defaultAudioLanguage = defaultAudioLanguage;
    this.pageTitle = pageTitle;
    this.useAudioFilter = useAudioFilter;
  }

  @Override
  @NonNull
  public FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params for the root, and false is always passed
    // because attaching is done by hand below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_audio_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSettingPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the failing id, which
    // the message below reports.
    int id;
    missingId: {
      id = R.id.audio_filter;
      DoubleTextSettingItem audioFilter = ViewBindings.findChildViewById(rootView, id);
      if (audioFilter == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a FocusLinearLayout throws ClassCastException
      // here, before default_audio_language is even checked.
      FocusLinearLayout contentAudioSettings = (FocusLinearLayout) rootView;

      id = R.id.default_audio_language;
      DoubleTextSettingItem defaultAudioLanguage = ViewBindings.findChildViewById(rootView, id);
      if (defaultAudioLanguage == null) {
        break missingId;
      }

      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.use_audio_filter;
      SwitchMaterial useAudioFilter = ViewBindings.findChildViewById(rootView, id);
      if (useAudioFilter == null) {
        break missingId;
      }

      return new FragmentAudioSettingPageBinding((FocusLinearLayout) rootView, audioFilter,
          contentAudioSettings, defaultAudioLanguage, pageTitle, useAudioFilter);
    }
    // Reached only through a break. If default_audio_language is absent, id still equals
    // R.id.default_audio_language, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
