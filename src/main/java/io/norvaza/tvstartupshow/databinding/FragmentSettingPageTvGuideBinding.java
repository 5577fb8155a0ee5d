/*
 * Binds the TV guide settings page layout to typed fields: an auto-play switch, a page title, a
 * text-size setting item and the content container. Both inflate methods end in bind, and bind can
 * also be given a root that was inflated elsewhere. bind looks up auto_play_channels, page_title
 * and tv_guide_text_size once each, in that order. It returns a fully filled instance only when
 * all three are found, and otherwise throws a NullPointerException naming the first id it could
 * not find. The content container is the root itself, so getRoot and contentTvGuideSettings return
 * the same object.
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
import io.norvaza.tvstartupshow.ui.widget.DoubleTextSettingItem;

public final class FragmentSettingPageTvGuideBinding implements ViewBinding {
  @NonNull
  private final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView;

  @NonNull
  public final SwitchMaterial autoPlayChannels;

  /**
   * Same object as the root. bind casts the root instead of searching for it, because the child
   * lookup scans only the root's descendants.
   */
  @NonNull
  public final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout contentTvGuideSettings;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final DoubleTextSettingItem tvGuideTextSize;

  private FragmentSettingPageTvGuideBinding(
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView,
      @NonNull SwitchMaterial autoPlayChannels,
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout contentTvGuideSettings,
      @NonNull MaterialTextView pageTitle, @NonNull DoubleTextSettingItem tvGuideTextSize) {
    this.rootView = rootView;
    this.autoPlayChannels = autoPlayChannels;
    this.contentTvGuideSettings = contentTvGuideSettings;
    this.pageTitle = pageTitle;
    this.tvGuideTextSize = tvGuideTextSize;
  }

  @Override
  @NonNull
  public io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPageTvGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPageTvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters and attaching is
    // done by hand below. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_setting_page_tv_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageTvGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auto_play_channels;
      SwitchMaterial autoPlayChannels = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayChannels == null) {
        break missingId;
      }

      // This cast runs only after the switch is found. When the switch is missing, the
      // missing-view error is thrown before any ClassCastException from a root of another type.
      io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView_ = (io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView;

      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_text_size;
      DoubleTextSettingItem tvGuideTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTextSize == null) {
        break missingId;
      }

      return new FragmentSettingPageTvGuideBinding((io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView,
          autoPlayChannels, rootView_, pageTitle, tvGuideTextSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
