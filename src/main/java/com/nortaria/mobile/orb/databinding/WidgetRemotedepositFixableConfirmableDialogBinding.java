/*
 * Gives typed access to the views of the widget_remotedeposit_fixable_confirmable_dialog layout,
 * whose root is a ConstraintLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves six children by id, including a ConstraintLayout Barrier, and passes them to
 * the private constructor. Any missing child makes bind throw instead of returning, so every field
 * of a returned binding is non-null.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositFixableConfirmableDialogBinding implements ViewBinding {

    /**
     * Reachable only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout fixableConfirmableDialogIssuesList;

    /**
     * The issues list and this ScrollView are each looked up from the root on their own, so bind
     * checks that both exist but not how they are nested.
     */
    @NonNull
    public final ScrollView fixableConfirmableDialogIssuesScrollview;

    @NonNull
    public final Button fixableConfirmableDialogSubmitAnywayButton;

    @NonNull
    public final TextView fixableConfirmableDialogTitle;

    @NonNull
    public final Button fixableConfirmableDialogTryAgainButton;

    /**
     * A Barrier is a ConstraintLayout helper, but it is still a View with an id. bind finds it
     * like any other child, and a missing barrier fails the bind just as a missing button would.
     */
    @NonNull
    public final Barrier submitAnywayButtonBarrier;

    /**
     * Private, so instances come only from bind after all six lookups have passed their null
     * checks.
     */
    private WidgetRemotedepositFixableConfirmableDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout fixableConfirmableDialogIssuesList,
            @NonNull ScrollView fixableConfirmableDialogIssuesScrollview,
            @NonNull Button fixableConfirmableDialogSubmitAnywayButton,
            @NonNull TextView fixableConfirmableDialogTitle,
            @NonNull Button fixableConfirmableDialogTryAgainButton,
            @NonNull Barrier submitAnywayButtonBarrier) {
        this.rootView = rootView;
        this.fixableConfirmableDialogIssuesList = fixableConfirmableDialogIssuesList;
        this.fixableConfirmableDialogIssuesScrollview = fixableConfirmableDialogIssuesScrollview;
        this.fixableConfirmableDialogSubmitAnywayButton = fixableConfirmableDialogSubmitAnywayButton;
        this.fixableConfirmableDialogTitle = fixableConfirmableDialogTitle;
        this.fixableConfirmableDialogTryAgainButton = fixableConfirmableDialogTryAgainButton;
        this.submitAnywayButtonBarrier = submitAnywayButtonBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRemotedepositFixableConfirmableDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRemotedepositFixableConfirmableDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned. Any parent given only
        // determines the type of LayoutParams the root receives.
        View root = inflater.inflate(R.layout.widget_remotedeposit_fixable_confirmable_dialog, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a tree inflated from this layout. It returns a binding, or throws a
     * NullPointerException naming the first id, in lookup order, that is absent.
     */
    @NonNull
    public static WidgetRemotedepositFixableConfirmableDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Every failed lookup breaks to the error path after this block, and id still holds the
        // failing id at that point.
        missingId: {
            id = R.id.fixable_confirmable_dialog_issues_list;
            LinearLayout fixableConfirmableDialogIssuesList = ViewBindings.findChildViewById(rootView, id);
            if (fixableConfirmableDialogIssuesList == null) {
                break missingId;
            }

            id = R.id.fixable_confirmable_dialog_issues_scrollview;
            ScrollView fixableConfirmableDialogIssuesScrollview = ViewBindings.findChildViewById(rootView, id);
            if (fixableConfirmableDialogIssuesScrollview == null) {
                break missingId;
            }

            id = R.id.fixable_confirmable_dialog_submit_anyway_button;
            Button fixableConfirmableDialogSubmitAnywayButton = ViewBindings.findChildViewById(rootView, id);
            if (fixableConfirmableDialogSubmitAnywayButton == null) {
                break missingId;
            }

            id = R.id.fixable_confirmable_dialog_title;
            TextView fixableConfirmableDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (fixableConfirmableDialogTitle == null) {
                break missingId;
            }

            id = R.id.fixable_confirmable_dialog_try_again_button;
            Button fixableConfirmableDialogTryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (fixableConfirmableDialogTryAgainButton == null) {
                break missingId;
            }

            // The barrier is checked last, so if it and the title are both missing, the message
            // names fixable_confirmable_dialog_title.
            id = R.id.submit_anyway_button_barrier;
            Barrier submitAnywayButtonBarrier = ViewBindings.findChildViewById(rootView, id);
            if (submitAnywayButtonBarrier == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other class
            // throws ClassCastException once all lookups have succeeded.
            return new WidgetRemotedepositFixableConfirmableDialogBinding((ConstraintLayout) rootView,
                    fixableConfirmableDialogIssuesList, fixableConfirmableDialogIssuesScrollview,
                    fixableConfirmableDialogSubmitAnywayButton, fixableConfirmableDialogTitle,
                    fixableConfirmableDialogTryAgainButton, submitAnywayButtonBarrier);
        }
        // Only a break reaches this line. The id is converted to its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
