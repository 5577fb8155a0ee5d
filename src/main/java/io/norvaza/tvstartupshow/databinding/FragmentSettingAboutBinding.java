/*
 * Binds the about-settings layout, a LinearLayoutCompat root that holds one RecyclerView. inflate
 * creates the tree unattached, adds it to a parent only when asked, and passes it to bind. bind
 * finds the recycler by id and throws a NullPointerException naming that id if it is absent.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class FragmentSettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView aboutRecycler;

  private FragmentSettingAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView aboutRecycler) {
    this.rootView = rootView;
    this.aboutRecycler = aboutRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is the separate addView step, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAboutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // There is only one lookup, so a break here always means about_recycler was missing, and that
    // is the only name the message can carry.
    missingId: {
      id = R.id.about_recycler;
      RecyclerView aboutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecycler == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a LinearLayoutCompat fails with
      // ClassCastException.
      return new FragmentSettingAboutBinding((LinearLayoutCompat) rootView, aboutRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
