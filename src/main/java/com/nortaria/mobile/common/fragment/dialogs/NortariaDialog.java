/*
 * Builds and shows a styled dialog whose text, buttons and behavior come entirely from its
 * argument Bundle. The newInstance factories pack the title, message, button labels and flags into
 * that Bundle. onCreateDialog reads them back to choose a vertical or horizontal layout and to set
 * dimming, and it hides the title, message, negative or neutral button when its text is null. Each
 * button click reports a DialogClickedCallBack constant plus the same argument Bundle to one
 * callback. That callback comes from setDialogClickListener, else the attaching activity, else the
 * target fragment looked up on the first click.
 */
package com.nortaria.mobile.common.fragment.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.nortaria.mobile.orb.R;

public class NortariaDialog extends BaseOrbDialog {

    /**
     * These Bundle keys are shared by the factories and onCreateDialog; the receiver of a click
     * gets the Bundle back and can read them, for example DIALOG_IDENTIFIER to tell dialogs apart.
     */
    public static final String DIALOG_TEXT = "DIALOG_TEXT";
    public static final String DIALOG_TITLE = "DIALOG TITLE";
    public static final String POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT";
    public static final String NEGATIVE_BUTTON_TEXT = "NEGATIVE_BUTTON_TEXT";
    public static final String NEUTRAL_BUTTON_TEXT = "NEUTRAL_BUTTON_TEXT";
    public static final String IS_CANCELABLE = "IS_CANCELABLE";
    public static final String IS_VERTICAL = "IS_VERTICAL";
    public static final String DIM_DIALOG = "DIM_DIALOG";
    public static final String DIALOG_IDENTIFIER = "DIALOG_IDENTIFIER";
    public static final String DISMISS_ON_NEGATIVE_PRESS = "DISMISS_ON_NEGATIVE_PRESS";
    /**
     * Receiver of button clicks; it is filled by setDialogClickListener, onAttach or the first
     * click, and kept for later clicks.
     */
    private DialogClickedCallBack callback;
    private View dialogView;

    /**
     * Same as the other factory but with dismissOnNegativePress fixed to true, so the negative
     * button always closes the dialog.
     */
    public static NortariaDialog newInstance(String titleString, String messageString, String posText,
                                 String negText, String neuText, boolean isCancelable,
                                 String dialogIdentifier, boolean isVertical, boolean dimDialog){
        Bundle args = new Bundle();
        args.putString(DIALOG_TEXT, messageString);
        args.putString(DIALOG_TITLE, titleString);
        args.putString(POSITIVE_BUTTON_TEXT, posText);
        args.putString(NEGATIVE_BUTTON_TEXT, negText);
        args.putString(NEUTRAL_BUTTON_TEXT, neuText);
        args.putBoolean(IS_CANCELABLE, isCancelable);
        args.putString(DIALOG_IDENTIFIER, dialogIdentifier);
        args.putBoolean(IS_VERTICAL, isVertical);
        args.putBoolean(DIM_DIALOG, dimDialog);
        args.putBoolean(DISMISS_ON_NEGATIVE_PRESS, true);
        NortariaDialog nortariaDialogFragment = new NortariaDialog();
        nortariaDialogFragment.setArguments(args);

        return nortariaDialogFragment;
    }

    /**
     * Lets the caller keep the dialog open after a negative press; a null title, message, negative
     * or neutral label hides that part.
     */
    public static NortariaDialog newInstance(String titleString, String messageString, String posText,
            String negText, String neuText, boolean isCancelable,
            String dialogIdentifier, boolean isVertical, boolean dimDialog, boolean dismissOnNegativePress){
        Bundle args = new Bundle();
        args.putString(DIALOG_TEXT, messageString);
        args.putString(DIALOG_TITLE, titleString);
        args.putString(POSITIVE_BUTTON_TEXT, posText);
        args.putString(NEGATIVE_BUTTON_TEXT, negText);
        args.putString(NEUTRAL_BUTTON_TEXT, neuText);
        args.putBoolean(IS_CANCELABLE, isCancelable);
        args.putString(DIALOG_IDENTIFIER, dialogIdentifier);
        args.putBoolean(IS_VERTICAL, isVertical);
        args.putBoolean(DIM_DIALOG, dimDialog);
        args.putBoolean(DISMISS_ON_NEGATIVE_PRESS, dismissOnNegativePress);
        NortariaDialog nortariaDialogFragment = new NortariaDialog();
        nortariaDialogFragment.setArguments(args);

        return nortariaDialogFragment;
    }


    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // The activity is adopted only when no callback was set before attach, so a listener
        // passed to setDialogClickListener wins over an activity that also implements the
        // interface.
        if(activity instanceof DialogClickedCallBack &&  callback == null){
            callback = (DialogClickedCallBack) activity;
        }
    }

    /**
     * The int constants are the first argument of onDialogClicked; args is the Bundle built by
     * newInstance, so every key above can be read from it.
     */
    public interface DialogClickedCallBack {
        /**
         * Interface to assist with the NortariaDialog returns
         */
        int POSITIVE_BUTTON = 1;
        int NEGATIVE_BUTTON = 2;
        int NEUTRAL_BUTTON = 3;

        void onDialogClicked(int button, Bundle args);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState){
        final Dialog mDialog = new Dialog(getActivity(), R.style.AppCompatBackDialog);
        // getArguments() must be non-null here, so the dialog has to be made through newInstance;
        // a missing IS_VERTICAL reads as false and picks the horizontal layout.
        if(getArguments().getBoolean(IS_VERTICAL)){
            mDialog.setContentView(R.layout.dialog_nortaria_vertical);
        }
        else{
            mDialog.setContentView(R.layout.dialog_nortaria_horizontal);
        }

        dialogView = mDialog.findViewById(R.id.dialog_layout);

        // Dims what lies behind to 30% when asked; otherwise the flag is cleared so nothing behind
        // the dialog is dimmed.
        if(getArguments().getBoolean(DIM_DIALOG)){

            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.dimAmount = 0.3f;
            mDialog.getWindow().setAttributes(lp);
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        TextView message = mDialog.findViewById(R.id.dialog_message);
        TextView title = mDialog.findViewById(R.id.dialog_title);
        // Only null hides the title or message; an empty string leaves the view visible with no
        // text.
        if(getArguments().getString(DIALOG_TITLE) != null){
            title.setText(getArguments().getString(DIALOG_TITLE));
        } else {
            title.setVisibility(View.GONE);
        }
        if(getArguments().getString(DIALOG_TEXT) != null){
            message.setText(getArguments().getString(DIALOG_TEXT));
        } else {
            message.setVisibility(View.GONE);
        }
        Button positiveButton = mDialog.findViewById(R.id.dialog_positive_button);
        Button negativeButton = mDialog.findViewById(R.id.dialog_negative_button);
        Button neutralButton = mDialog.findViewById(R.id.dialog_neutral_button);

        // The positive button is always shown and wired; a null label leaves it blank.
        positiveButton.setText(getArguments().getString(POSITIVE_BUTTON_TEXT));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When no callback is set, the target fragment is fetched and used for this click.
                // The cast throws if the target fragment does not implement the callback.
                if(callback == null){
                    callback = (DialogClickedCallBack) getTargetFragment();
                }
                if(callback != null){
                    callback.onDialogClicked(DialogClickedCallBack.POSITIVE_BUTTON, getArguments());
                }
                mDialog.dismiss();
            }
        });

        // With no negative label the button is hidden and gets no listener.
        if(getArguments().getString(NEGATIVE_BUTTON_TEXT) == null) {
            negativeButton.setVisibility(View.GONE);
        }else {

            negativeButton.setText(getArguments().getString(NEGATIVE_BUTTON_TEXT));
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same lookup as the positive button; the result is stored in callback, so the
                    // target fragment is read only until one is found.
                    if(callback == null){
                        callback = (DialogClickedCallBack) getTargetFragment();
                    }
                    if(callback != null){
                        callback.onDialogClicked(DialogClickedCallBack.NEGATIVE_BUTTON, getArguments());
                    }

                    // When false, the dialog stays open and only the callback runs, so the
                    // receiver decides when to dismiss.
                    if(getArguments().getBoolean(DISMISS_ON_NEGATIVE_PRESS)) {
                        mDialog.dismiss();
                    }
                }
            });

        }
        if(getArguments().getString(NEUTRAL_BUTTON_TEXT) == null){
            neutralButton.setVisibility(View.GONE);
        }else {
            neutralButton.setText(getArguments().getString(NEUTRAL_BUTTON_TEXT));
            neutralButton.setVisibility(View.VISIBLE);
            // Unlike the negative button, the neutral one always dismisses after reporting.
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback == null){
                        callback = (DialogClickedCallBack) getTargetFragment();
                    }
                    if(callback != null){
                        callback.onDialogClicked(DialogClickedCallBack.NEUTRAL_BUTTON, getArguments());
                    }
                    mDialog.dismiss();
                }
            });
        }

        // DialogFragment applies its own cancelable field to the dialog it manages, so both are
        // set to make back presses and outside touches follow IS_CANCELABLE.
        mDialog.setCancelable(getArguments().getBoolean(IS_CANCELABLE));
        setCancelable(getArguments().getBoolean(IS_CANCELABLE));
        mDialog.show();
        return mDialog;
    }

    /**
     * Call this before the fragment attaches for it to take precedence over the activity; a later
     * call replaces whatever callback was already resolved.
     */
    public void setDialogClickListener(DialogClickedCallBack callback){
        this.callback = callback;
    }


    private static int dipToPixel(Context ctx, int dip) {
        Resources res = ctx.getResources();
        return (int) (dip * res.getDisplayMetrics().density);
    }
}
