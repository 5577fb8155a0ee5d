/*
 * Binds the four text views of the tv_guide_rejim_deda layout to typed fields, either by inflating
 * that layout through inflate or by wrapping an existing root in bind. bind looks the children up
 * in a fixed order and throws as soon as one is absent, so an instance only exists with all four
 * references set.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class TvGuideRejimDedaBinding implements ViewBinding {

    /**
     * Returned unchanged by getRoot; typed as ConstraintLayout because bind casts the root to that
     * class.
     */
    private final ConstraintLayout rootView;

    public final MaterialTextView rejimDedaChannel;

    public final MaterialTextView rejimDedaPlayingNow;

    public final MaterialTextView rejimDedaProgramTitle;

    public final MaterialTextView rejimDedaTime;

    private TvGuideRejimDedaBinding(ConstraintLayout rootView, MaterialTextView rejimDedaChannel,
                                    MaterialTextView rejimDedaPlayingNow, MaterialTextView rejimDedaProgramTitle,
                                    MaterialTextView rejimDedaTime) {
        this.rootView = rootView;
        this.rejimDedaChannel = rejimDedaChannel;
        this.rejimDedaPlayingNow = rejimDedaPlayingNow;
        this.rejimDedaProgramTitle = rejimDedaProgramTitle;
        this.rejimDedaTime = rejimDedaTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TvGuideRejimDedaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvGuideRejimDedaBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches on its own here. Attaching happens below, so the returned
        // view is always the new root; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.tv_guide_rejim_deda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvGuideRejimDedaBinding bind(View rootView) {
        int id;
        // Each step stores the id before looking it up, so a break leaves id naming the first
        // missing view in the order channel, playing now, program title, time.
        missingId: {
            id = com.bwenterprises.blueboxtv.R.id.rejim_deda_channel;
            MaterialTextView rejimDedaChannel = ViewBindings.findChildViewById(rootView, id);
            if (rejimDedaChannel == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.rejim_deda_playing_now;
            MaterialTextView rejimDedaPlayingNow = ViewBindings.findChildViewById(rootView, id);
            if (rejimDedaPlayingNow == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.rejim_deda_program_title;
            MaterialTextView rejimDedaProgramTitle = ViewBindings.findChildViewById(rootView, id);
            if (rejimDedaProgramTitle == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.rejim_deda_time;
            MaterialTextView rejimDedaTime = ViewBindings.findChildViewById(rootView, id);
            if (rejimDedaTime == null) {
                break missingId;
            }

            // All four lookups succeeded. The cast requires the layout root to be a
            // ConstraintLayout, otherwise ClassCastException.
            return new TvGuideRejimDedaBinding((ConstraintLayout) rootView, rejimDedaChannel, rejimDedaPlayingNow,
                    rejimDedaProgramTitle, rejimDedaTime);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a layout
        // without rejim_deda_time yields a message ending in ':id/rejim_deda_time'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
