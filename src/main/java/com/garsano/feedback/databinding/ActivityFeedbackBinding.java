/*
 * Typed holder for the feedback form: text inputs, a contact-type spinner, a submit button and the
 * title bar. inflate builds the view tree from the layout and passes its root to bind. bind
 * resolves the five children by id in a fixed order and returns the holder only if all exist.
 * Otherwise it throws NullPointerException naming the first id missing. Every field of a returned
 * binding is therefore non-null.
 */
package com.garsano.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.dranonor.baselibrary.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsano.feedback.R;

/**
 * Binds activity_feedback: content, contact way and contact, submit button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Set by casting the view given to bind; a root of another type throws ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * This text field and the spinner below are separate views; nothing in this class links the
     * chosen spinner item to the text entered.
     */
    public final EditText contactInformationContent;

    public final Spinner contactInformationSelector;

    public final EditText feedbackContent;

    public final TextView submitFeedback;

    public final TitleBar titleBar;

    /**
     * Two EditText parameters sit next to each other; bind passes contact content before feedback
     * content, and swapping them would compile but mislabel the fields.
     */
    private ActivityFeedbackBinding(LinearLayout rootView, EditText contactInformationContent, Spinner contactInformationSelector, EditText feedbackContent, TextView submitFeedback, TitleBar titleBar) {
        this.rootView = rootView;
        this.contactInformationContent = contactInformationContent;
        this.contactInformationSelector = contactInformationSelector;
        this.feedbackContent = feedbackContent;
        this.submitFeedback = submitFeedback;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off and adds the root to parent only when attachToParent is true,
     * so parent must be non-null then.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // Lookup order is contact_information_content, contact_information_selector,
        // feedback_content, submit_feedback, title_bar. For example, if submit_feedback is absent,
        // the first three are found, id becomes R.id.submit_feedback, the break skips the
        // constructor, and title_bar is never looked up.
        missingId: {
            id = R.id.contact_information_content;
            EditText contactInformationContent = ViewBindings.findChildViewById(rootView, id);
            if (contactInformationContent == null) {
                break missingId;
            }
            id = R.id.contact_information_selector;
            Spinner contactInformationSelector = ViewBindings.findChildViewById(rootView, id);
            if (contactInformationSelector == null) {
                break missingId;
            }
            id = R.id.feedback_content;
            EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContent == null) {
                break missingId;
            }
            id = R.id.submit_feedback;
            TextView submitFeedback = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedback == null) {
                break missingId;
            }
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            return new ActivityFeedbackBinding((LinearLayout) rootView, contactInformationContent, contactInformationSelector, feedbackContent, submitFeedback, titleBar);
        }
        // getResourceName gives the package:type/name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
