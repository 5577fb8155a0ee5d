/*
 * Wraps the user info layout, whose root is itself a single TextView, so the binding exposes that
 * one view both as the root and as text.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.norvaza.tvstartupshow.R;

public final class UserInfoLayoutBinding implements ViewBinding {

    private final TextView rootView;

    public final TextView text;

    private UserInfoLayoutBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static UserInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserInfoLayoutBinding bind(View rootView) {
        // The explicit null check is needed because no id lookup runs here that could fail first.
        // A null root throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // text and the root are the same object. A root that is not a TextView throws
        // ClassCastException here.
        TextView text = (TextView) rootView;

        return new UserInfoLayoutBinding((TextView) rootView, text);
    }
}
