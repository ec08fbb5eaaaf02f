/*
 * Confirms a completed deposit in a title-less dialog that stretches to the screen width. It shows
 * the masked account number, the amount as US currency and the confirmation number, all passed in
 * through the arguments. Its two buttons, OK and deposit another check, both dismiss the dialog.
 * On dismissal a DismissedEvent is posted that says which button was used, and the Apptentive
 * library is engaged on show when a key is configured.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortaria.mobile.orb.R;
import com.apptentive.android.sdk.Apptentive;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SuccessDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    private static final String ARG_MASKED_ACCOUNT_NUMBER = "maskedAccountNumber";
    private static final String ARG_DOLLAR_AMOUNT = "dollarAmount";
    private static final String ARG_CONFIRMATION_NUMBER = "confirmationNumber";

    private Dialog mDialog;
    /**
     * Set only by the deposit-another button, just before it dismisses, so onDismiss can report
     * it.
     */
    private boolean mDepositAnotherCheck;

    public static SuccessDialogFragment newInstance(String maskedAccountNumber, String dollarAmount, String confirmationNumber) {

        SuccessDialogFragment fragment = new SuccessDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MASKED_ACCOUNT_NUMBER, maskedAccountNumber);
        args.putString(ARG_DOLLAR_AMOUNT, dollarAmount);
        args.putString(ARG_CONFIRMATION_NUMBER, confirmationNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // The listener is set in onCreateDialog, so a missing dialog means there is no window to
        // resize.
        if (mDialog == null) {
            return;
        }

        // Fix dialog width in order to fit width of the screen
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);

        String apptentiveKey = getString(R.string.apptentive_key);
        // Engages Apptentive only when the key resource is non-empty.
        if (!TextUtils.isEmpty(apptentiveKey)) {
            Apptentive.engage(this.getActivity(), "remotedeposit_success_event");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.widget_remotedeposit_success_dialog, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
        String maskedAccountNumber = null;
        String dollarAmount = null;
        String confirmationNumber = null;
        // Without arguments all three views get null text.
        if (getArguments() != null) {
            maskedAccountNumber = getArguments().getString(ARG_MASKED_ACCOUNT_NUMBER);
            // The amount string is parsed as a BigDecimal and formatted as US currency, for
            // example "1234.5" becomes "$1,234.50".
            BigDecimal amount = new BigDecimal(getArguments().getString(ARG_DOLLAR_AMOUNT));
            dollarAmount = nf.format(amount);
            confirmationNumber = getArguments().getString(ARG_CONFIRMATION_NUMBER);
        }

        final TextView maskedAccountNumberView = view.findViewById(R.id.masked_account_number);
        maskedAccountNumberView.setText(maskedAccountNumber);
        final TextView dollarAmountView = view.findViewById(R.id.dollar_amount);
        dollarAmountView.setText(dollarAmount);
        final TextView confirmationNumberView = view.findViewById(R.id.confirmation_number);
        confirmationNumberView.setText(confirmationNumber);
        final TextView okView = view.findViewById(R.id.ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView depositAnotherCheckButton = view.findViewById(R.id.deposit_another_check_button);
        depositAnotherCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before dismiss() because onDismiss reads it when it posts
                // the event.
                mDepositAnotherCheck = true;
                dismiss();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);
        // The title feature is removed before the dialog gets its content view, which Android
        // requires for requestFeature.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setOnShowListener(this);
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted non-sticky, so only subscribers registered at dismissal time see it; the flag is
        // false for OK or any other kind of dismissal.
        EventBus.getDefault().post(new DismissedEvent(mDepositAnotherCheck));
        super.onDismiss(dialog);
    }

    /**
     * Tells the listener whether the user asked to deposit another check.
     */
    class DismissedEvent {
        private boolean depositAnotherCheck;

        public boolean getDepositAnotherCheck() {
            return depositAnotherCheck;
        }

        public DismissedEvent(boolean depositAnotherCheck) {
            this.depositAnotherCheck = depositAnotherCheck;
        }
    }
}
