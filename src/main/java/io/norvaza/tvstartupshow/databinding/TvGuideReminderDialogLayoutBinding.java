/*
 * Binds the reminder dialog layout: a FrameLayout root with a card, title and subtitle texts, and
 * four actions (cancel, my list, play, reminder), each with a LinearLayout, an ImageView and a
 * TextView. inflate creates the layout and hands the root to bind, and bind can also wrap a root
 * inflated elsewhere. bind resolves fifteen children by id and constructs the binding only if
 * every one is found; otherwise it throws, naming the first missing id. The fields are final and
 * set once in the private constructor, so callers always get a complete, fixed set of references.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.norvaza.tvstartupshow.R;

public final class TvGuideReminderDialogLayoutBinding implements ViewBinding {

    /**
     * The root is a FrameLayout here, unlike the ConstraintLayout roots of the other guide
     * bindings, and getRoot returns it with that type.
     */
    private final FrameLayout rootView;

    /**
     * The four button fields are typed LinearLayout, so callers get container methods on them, not
     * Button methods.
     */
    public final LinearLayout cancelButton;

    public final ImageView cancelIcon;

    public final TextView cancelText;

    public final MaterialCardView dialogCard;

    public final LinearLayout myListButton;

    public final ImageView myListIcon;

    public final TextView myListText;

    public final LinearLayout playButton;

    public final ImageView playIcon;

    public final TextView playText;

    public final LinearLayout reminderButton;

    public final ImageView reminderIcon;

    public final TextView reminderText;

    public final TextView subtitleText;

    public final TextView titleText;

    private TvGuideReminderDialogLayoutBinding(FrameLayout rootView, LinearLayout cancelButton,
                                               ImageView cancelIcon, TextView cancelText, MaterialCardView dialogCard,
                                               LinearLayout myListButton, ImageView myListIcon, TextView myListText,
                                               LinearLayout playButton, ImageView playIcon, TextView playText,
                                               LinearLayout reminderButton, ImageView reminderIcon, TextView reminderText,
                                               TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cancelIcon = cancelIcon;
        this.cancelText = cancelText;
        this.dialogCard = dialogCard;
        this.myListButton = myListButton;
        this.myListIcon = myListIcon;
        this.myListText = myListText;
        this.playButton = playButton;
        this.playIcon = playIcon;
        this.playText = playText;
        this.reminderButton = reminderButton;
        this.reminderIcon = reminderIcon;
        this.reminderText = reminderText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflated root has no parent layout params until the caller adds
     * it somewhere.
     */
    public static TvGuideReminderDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvGuideReminderDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so this call always returns the
        // dialog root. A null parent combined with true fails at addView.
        View root = inflater.inflate(R.layout.tv_guide_reminder_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvGuideReminderDialogLayoutBinding bind(View rootView) {
        int id;
        // id is rewritten before every lookup, so after a break it still holds the id that failed.
        missingId: {
            id = io.norvaza.core.R.id.cancel_button;
            // Lookups run in a fixed order starting with the cancel group. When several views are
            // missing, the exception names the earliest one in this order.
            LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.cancel_icon;
            ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
            if (cancelIcon == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.dialog_card;
            MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.my_list_button;
            LinearLayout myListButton = ViewBindings.findChildViewById(rootView, id);
            if (myListButton == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.my_list_icon;
            ImageView myListIcon = ViewBindings.findChildViewById(rootView, id);
            if (myListIcon == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.my_list_text;
            TextView myListText = ViewBindings.findChildViewById(rootView, id);
            if (myListText == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.play_button;
            LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.play_text;
            TextView playText = ViewBindings.findChildViewById(rootView, id);
            if (playText == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.reminder_button;
            LinearLayout reminderButton = ViewBindings.findChildViewById(rootView, id);
            if (reminderButton == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.reminder_icon;
            ImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
            if (reminderIcon == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.reminder_text;
            TextView reminderText = ViewBindings.findChildViewById(rootView, id);
            if (reminderText == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = io.norvaza.speedtesttv.R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null. The cast needs the layout
            // root to be a FrameLayout, otherwise ClassCastException.
            return new TvGuideReminderDialogLayoutBinding(
                    (FrameLayout) rootView, cancelButton, cancelIcon, cancelText, dialogCard, myListButton,
                    myListIcon, myListText, playButton, playIcon, playText, reminderButton, reminderIcon, reminderText,
                    subtitleText, titleText
            );
        }
        // Example: a layout without reminder_icon breaks out right after reminder_button is found,
        // and the message ends in ':id/reminder_icon' because getResourceName returns
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
