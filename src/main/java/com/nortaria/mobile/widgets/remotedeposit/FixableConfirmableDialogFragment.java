/*
 * Builds a non-cancelable dialog that lists what went wrong with a remote deposit submission. The
 * inputs come from the arguments: an optional service status, front-image issues, back-image
 * issues and deposit-level issue names. While onCreateDialog adds one text view per item, it
 * raises two flags, fixable and confirmable. These decide whether the "submit anyway" button
 * appears and which analytics events are logged. Issues of type Unknown are shown by their own
 * message without a heading. Known issues are grouped under front and back headings. When nothing
 * at all is listed, a message derived from the deposit status is shown instead. The host receives
 * button presses through the DialogClickedCallBack set with setDialogClickListener.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import com.nortaria.analytics.Analytics;
import com.nortaria.api.afx.data.v1.rdc.StatusAfx;
import com.nortaria.api.afx.data.v1.rdc.ValidationAfx;
import com.nortaria.mobile.orb.R;

import java.util.ArrayList;
import java.util.List;

public class FixableConfirmableDialogFragment extends DialogFragment
{
    /**
     * Both flags start false and are only ever set to true while onCreateDialog builds the list.
     * Any fixable item hides "submit anyway", even if other items are confirmable.
     */
    private boolean fixable = false;
    private boolean confirmable = false;
    private DialogClickedCallBack callback;
    /**
     * Kept as fields so the "submit anyway" listener can pass them to onSubmitAnyway after the
     * dialog is built.
     */
    private String accountId;
    private String remoteDepositId;

    /**
     * Bundle keys shared by newInstance and onCreateDialog. The issue lists are stored as
     * parcelable lists of ValidationAfx, and deposit-level issues as RdcValidationIssue constant
     * names.
     */
    public static final String ACCOUNT_ID = "ACCOUNT_ID";
    public static final String REMOTE_DEPOSIT_ID = "REMOTE_DEPOSIT_ID";
    public static final String STATUS_AFX = "STATUS_AFX";
    public static final String DEPOSIT_STATUS = "DEPOSIT_STATUS";
    public static final String FRONT_ISSUES = "FRONT_ISSUES";
    public static final String BACK_ISSUES = "BACK_ISSUES";
    public static final String DEPOSIT_LEVEL_ISSUES = "DEPOSIT_LEVEL_ISSUES";

    /**
     * statusAfx and status may be null. Each of the three issue lists must be non-null, because
     * onCreateDialog copies or sizes them without a null check.
     */
    public static FixableConfirmableDialogFragment newInstance(String accountId, String remoteDepositId, StatusAfx statusAfx, String status, ArrayList<ValidationAfx> frontValidationIssues, ArrayList<ValidationAfx> backValidationIssues, ArrayList<String> depositValidationIssues)
    {
        final Bundle args = new Bundle();
        args.putString(ACCOUNT_ID, accountId);
        args.putString(REMOTE_DEPOSIT_ID, remoteDepositId);
        args.putParcelable(STATUS_AFX, statusAfx);
        args.putString(DEPOSIT_STATUS, status);
        args.putParcelableArrayList(FRONT_ISSUES, frontValidationIssues);
        args.putParcelableArrayList(BACK_ISSUES, backValidationIssues);
        args.putStringArrayList(DEPOSIT_LEVEL_ISSUES, depositValidationIssues);
        FixableConfirmableDialogFragment fixableConfirmableDialog = new FixableConfirmableDialogFragment();
        fixableConfirmableDialog.setArguments(args);

        return fixableConfirmableDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Dialog myDialog = new Dialog(getActivity(), R.style.AppCompatBackDialog);
        myDialog.setContentView(R.layout.widget_remotedeposit_fixable_confirmable_dialog);
        final LinearLayout linearLayout = myDialog.findViewById(R.id.fixable_confirmable_dialog_issues_list);

        accountId = getArguments().getString(ACCOUNT_ID);
        remoteDepositId = getArguments().getString(REMOTE_DEPOSIT_ID);

        StatusAfx statusAfx = getArguments().getParcelable(STATUS_AFX);
        // Any service-level status counts as fixable. It adds a bold heading and a single line
        // mapped from the status code by getStatusDescription.
        if (statusAfx != null)
        {
            linearLayout.addView(createTextViewBold(getString(R.string.rdc_fixable_confirmable_dialog_status_msg)));
            linearLayout.addView(createTextView(getStatusDescription(statusAfx.getStatusCode())));
            fixable = true;
        }

        // Counts only Unknown issues, front and back, that actually displayed a message. Only the
        // final "nothing shown" check reads it.
        int counter = 0;
        List<ValidationAfx> frontValidationIssues = new ArrayList<>(getArguments().<ValidationAfx>getParcelableArrayList(FRONT_ISSUES));
        List<ValidationAfx> unknownFrontValidationIssues = new ArrayList<>();

        for (ValidationAfx validationIssue : frontValidationIssues)
        {
            if (RdcValidationIssue.Unknown.equals(validationIssue.getIssue()))
            {
                unknownFrontValidationIssues.add(validationIssue);

                // An Unknown issue with an empty message is still removed from the known list
                // below. It adds no text and no flags, so it is effectively silent.
                if (!TextUtils.isEmpty(validationIssue.getMessage()))
                {
                    linearLayout.addView(createTextView(validationIssue.getMessage()));
                    if (validationIssue.isFixable())
                    {
                        fixable = true;
                    }
                    if (validationIssue.isConfirmable())
                    {
                        confirmable = true;
                    }
                    counter++;
                }
            }
        }

        // The remaining known issues get the front heading. Only a copy of the list passed in the
        // arguments is modified here.
        frontValidationIssues.removeAll(unknownFrontValidationIssues);

        if (frontValidationIssues.size() > 0)
        {
            linearLayout.addView(createTextViewBold(getString(R.string.rdc_fixable_confirmable_dialog_front_msg)));

            for (ValidationAfx validationIssue : frontValidationIssues)
            {
                // A server message is shown only when the issue is fixable or confirmable and the
                // message is non-empty. Otherwise a local description is used. For example, a
                // TooDark issue with neither flag and message "dark image" shows the
                // rdc_confirmable_issue_too_dark string.
                if ((validationIssue.isFixable() || validationIssue.isConfirmable()) && !TextUtils.isEmpty(validationIssue.getMessage()))
                {
                    linearLayout.addView(createTextView(validationIssue.getMessage()));
                }
                else
                {
                    linearLayout.addView(createTextView(getIssueDescription(validationIssue.getIssue())));
                }

                // The flags are read for every known issue, whichever text was chosen above.
                if (validationIssue.isFixable())
                {
                    fixable = true;
                }
                if (validationIssue.isConfirmable())
                {
                    confirmable = true;
                }
            }
        }

        // Copied for the same reason as the front list, so removeAll below leaves the arguments
        // untouched.
        List<ValidationAfx> backValidationIssues = new ArrayList<>(getArguments().<ValidationAfx>getParcelableArrayList(BACK_ISSUES));
        List<ValidationAfx> unknownBackValidationIssues = new ArrayList<>();

        for (ValidationAfx backValidationIssue : backValidationIssues)
        {
            // As in the front loop, Unknown back issues add their message and read their fixable
            // and confirmable flags.
            if (RdcValidationIssue.Unknown.equals(backValidationIssue.getIssue()))
            {
                unknownBackValidationIssues.add(backValidationIssue);

                if (!TextUtils.isEmpty(backValidationIssue.getMessage()))
                {
                    linearLayout.addView(createTextView(backValidationIssue.getMessage()));
                    if (backValidationIssue.isFixable())
                    {
                        fixable = true;
                    }
                    if (backValidationIssue.isConfirmable())
                    {
                        confirmable = true;
                    }
                    counter++;
                }
            }
        }
        // After this only known back issues remain, and they decide whether the back heading is
        // shown.
        backValidationIssues.removeAll(unknownBackValidationIssues);

        if (backValidationIssues.size() > 0)
        {
            linearLayout.addView(createTextViewBold(getString(R.string.rdc_fixable_confirmable_dialog_back_msg)));
            for (ValidationAfx validationIssue : backValidationIssues)
            {
                if ((validationIssue.isFixable() || validationIssue.isConfirmable()) && !TextUtils.isEmpty(validationIssue.getMessage()))
                {
                    linearLayout.addView(createTextView(validationIssue.getMessage()));
                }
                else
                {
                    linearLayout.addView(createTextView(getIssueDescription(validationIssue.getIssue())));
                }
                if (validationIssue.isFixable())
                {
                    fixable = true;
                }
                if (validationIssue.isConfirmable())
                {
                    confirmable = true;
                }
            }
        }

        List<String> depositValidationIssues = getArguments().getStringArrayList(DEPOSIT_LEVEL_ISSUES);
        // Every deposit-level issue makes the dialog fixable. Each name must exactly match an
        // RdcValidationIssue constant, because valueOf throws IllegalArgumentException otherwise.
        if (depositValidationIssues.size() > 0)
        {
            linearLayout.addView(createTextViewBold(getString(R.string.rdc_fixable_confirmable_dialog_deposit_msg)));
            for (String depositValidationIssue : depositValidationIssues)
            {
                linearLayout.addView(createTextView(getIssueDescription(RdcValidationIssue.valueOf(depositValidationIssue))));
                fixable = true;
            }
        }

        // Runs only when no line was added for front, back or deposit issues. It can still run
        // after a status line, which has already set fixable. Example: one front issue of type
        // Unknown with an empty message is removed, counter stays 0, and the dialog falls back to
        // the deposit status message as fixable.
        if (frontValidationIssues.isEmpty() && backValidationIssues.isEmpty() && counter == 0 && depositValidationIssues.isEmpty())
        {
            fixable = true;
            String depositStatusString = getArguments().getString(DEPOSIT_STATUS);
            // An empty or null status string maps to Unknown. Any other value must be an exact
            // RdcDepositStatus constant name for valueOf.
            RdcDepositStatus rdcDepositStatus = TextUtils.isEmpty(depositStatusString) ? RdcDepositStatus.Unknown : RdcDepositStatus.valueOf(depositStatusString);
            linearLayout.addView(createTextView(getDepositStatusMessage(rdcDepositStatus)));
        }

        //Try again button
        myDialog.findViewById(R.id.fixable_confirmable_dialog_try_again_button).setVisibility(View.VISIBLE);
        myDialog.findViewById(R.id.fixable_confirmable_dialog_try_again_button).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // With no callback set, the tap neither notifies anyone nor dismisses. Because the
                // dialog is not cancelable, it then stays open.
                if (callback != null)
                {
                    callback.onTryAgain();
                    dismiss();
                }
            }
        });

        //Submit anyway button
        if (!fixable && confirmable)
        {
            myDialog.findViewById(R.id.fixable_confirmable_dialog_submit_anyway_button).setVisibility(View.VISIBLE);
            myDialog.findViewById(R.id.fixable_confirmable_dialog_submit_anyway_button).setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    if (callback != null)
                    {
                        callback.onSubmitAnyway(accountId, remoteDepositId);
                        dismiss();
                    }
                }
            });
        }

        // The two events are independent, so a dialog with both kinds of issue logs both.
        if (fixable)
        {
            Analytics.logEvent(getActivity(), "rdcv2_submit_isfixable_error", "custom_event");
        }

        if (confirmable)
        {
            Analytics.logEvent(getActivity(), "rdcv2_submit_isconfirmable_error", "custom_event");
        }

        WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
        // Dims the screen behind the dialog to 30% darkness. FLAG_DIM_BEHIND is what makes
        // dimAmount take effect.
        params.dimAmount = 0.3f;

        myDialog.getWindow().setAttributes(params);
        myDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Turned off on both the Dialog and the DialogFragment, so back presses and outside taps
        // do not close it. Only the buttons do, and only when a callback is set.
        myDialog.setCancelable(false);
        setCancelable(false);

        myDialog.show();

        return myDialog;
    }

    /**
     * Each line fills the width and wraps its height, with 24dp side margins and a 16dp top
     * margin, converted to pixels for the current screen.
     */
    private TextView createTextView(String msg)
    {
        final TextView myMsg = new TextView(this.getContext());
        myMsg.setText(msg);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(convertDpToPixels(24), convertDpToPixels(16), convertDpToPixels(24), 0);
        myMsg.setLayoutParams(layoutParams);
        myMsg.setTextAppearance(getContext(), R.style.NortariaDialogText);

        return myMsg;
    }

    private TextView createTextViewBold(String msg)
    {
        TextView myMsg = createTextView(msg);
        // Applies the bold style after createTextView has set the regular one, so the bold style's
        // attributes win where both define them.
        myMsg.setTextAppearance(getContext(), R.style.NortariaDialogText_Bold);

        return myMsg;
    }

    public void setDialogClickListener(DialogClickedCallBack callback)
    {
        this.callback = callback;
    }

    /**
     * onTryAgain carries no data. onSubmitAnyway receives the account and deposit ids read from
     * the arguments.
     */
    public interface DialogClickedCallBack
    {
        void onTryAgain();

        void onSubmitAnyway(String accountId, String remoteDepositId);
    }

    private String getIssueDescription(RdcValidationIssue rdcValidationIssue)
    {
        // A null issue is treated as Unknown, so the switch never sees null and always returns a
        // string.
        if (rdcValidationIssue == null)
        {
            rdcValidationIssue = RdcValidationIssue.Unknown;
        }

        switch (rdcValidationIssue)
        {
            case CARMismatchFailed:
                return getString(R.string.rdc_confirmable_issue_car_mismatch_failed);
            case FoldedCorners:
                return getString(R.string.rdc_confirmable_issue_folded_corners);
            case ExcessSkew:
                return getString(R.string.rdc_confirmable_issue_excess_skew);
            case TooDark:
                return getString(R.string.rdc_confirmable_issue_too_dark);
            case TooLight:
                return getString(R.string.rdc_confirmable_issue_too_light);
            case BelowMinSize:
                return getString(R.string.rdc_confirmable_issue_below_min_size);
            case AboveMaxSize:
                return getString(R.string.rdc_confirmable_issue_above_max_size);
            case UndersizedImage:
                return getString(R.string.rdc_confirmable_issue_undersized_image);
            case OversizedImage:
                return getString(R.string.rdc_confirmable_issue_oversized_image);
            case SpotNoise:
                return getString(R.string.rdc_confirmable_issue_spot_noise);
            case DateUsability:
                return getString(R.string.rdc_confirmable_issue_date_usability);
            case PayeeUsability:
                return getString(R.string.rdc_confirmable_issue_payee_usability);
            case SignatureUsability:
                return getString(R.string.rdc_confirmable_issue_signature_usability);
            case PayorUsability:
                return getString(R.string.rdc_confirmable_issue_payor_usability);
            case MICRUsability:
                return getString(R.string.rdc_confirmable_issue_micr_usability);
            case ImageFormat:
                return getString(R.string.rdc_confirmable_issue_image_format);
            case EndorsementUsability:
                return getString(R.string.rdc_confirmable_issue_endorsement_usability);
            case Missing:
                return getString(R.string.rdc_confirmable_issue_missing);
            case AmountMismatch:
                return getString(R.string.rdc_confirmable_issue_amount_mismatch);
            case ImageQuality:
                return getString(R.string.rdc_confirmable_issue_image_quality);
            case AlreadyProcessed:
                return getString(R.string.rdc_confirmable_issue_already_processed);
            case TooRisky:
                return getString(R.string.rdc_confirmable_issue_too_risky);
            case LimitExceeded:
                return getString(R.string.rdc_confirmable_issue_limit_exceeded);
            case InvalidUser:
                return getString(R.string.rdc_confirmable_issue_invalid_user);
            case UserRegistrationPending:
                return getString(R.string.rdc_confirmable_issue_user_registration_pending);
            case InvalidAccount:
                return getString(R.string.rdc_confirmable_issue_invalid_account);
            case EndorsementNotRestrictive:
                return getString(R.string.rdc_confirmable_issue_endorsement_not_restrictive);
            case Unknown:
            default:
                return getString(R.string.rdc_confirmable_issue_unknown);
        }
    }

    private String getStatusDescription(RdcStatusCode statusCode)
    {
        //Default to Unknown if no status found for some reason
        if (statusCode == null)
        {
            statusCode = RdcStatusCode.Unknown;
        }

        // Maps many status codes onto four messages: a service-unavailable group, already
        // deposited, login or permission problems, and a generic deposit issue for Unknown or any
        // unlisted code. A null code gets the generic one.
        switch (statusCode)
        {
            case OtherValidationError:
            case NoDataInRequest:
            case IncompleteRequest:
            case UpdateToFieldNotAllowed:
            case InvalidMACAddressError:
            case InvalidIPAddressError:
            case InvalidLanguageError:
            case InvalidDataSourceIdError:
            case InvalidFiIdError:
            case InvalidEnvironmentError:
            case PreviousRequestRequired:
            case MalformedRequestError:
            case UnsupportedMethodError:
            case UnsupportedServiceError:
            case RequestedServiceNotFound:
            case EncryptionError:
            case MIMETypeNotSupportedError:
            case TooManyRequestsError:
            case ServiceTemporarilyUnavailableError:
            case ServiceUnavailableError:
            case ServiceFailureError:
            case GeneralError:
            case NoMatchingRecordsWarning:
            case RecordNotFoundWarning:
            case GeneralWarning:
                return getString(R.string.rdc_status_service_unavailable);
            case RecordHasBeenArchivedError:
            case ConflictAlreadyExists:
                return getString(R.string.rdc_status_already_deposited);
            case LoginInvalidError:
            case UserPermissionError:
            case AppPermissionError:
            case UserSessionTokenExpiredError:
            case AppSessionTokenExpiredError:
            case UserCredentialsLockedOut:
            case AppCredentialsLockedOut:
                return getString(R.string.rdc_status_already_login_timed_out);
            case Unknown:
            default:
                return getString(R.string.rdc_status_deposit_issue);
        }
    }

    private String getDepositStatusMessage(RdcDepositStatus rdcDepositStatus)
    {
        if (rdcDepositStatus == null)
        {
            rdcDepositStatus = RdcDepositStatus.Unknown;
        }

        // Unlisted and null statuses share the unknown-status message, so this method always
        // returns a string.
        switch (rdcDepositStatus)
        {
            case ExceedsDepositLimit:
                return getString(R.string.rdc_deposit_status_exceeds_deposit_limit);
            case DeclinedEligibility:
                return getString(R.string.rdc_deposit_status_declined_eligibility);
            case DeclinedImageValidationIssue:
                return getString(R.string.rdc_deposit_status_declined_image_validation_issue);
            case DuplicateItem:
                return getString(R.string.rdc_deposit_status_duplicate_item);
            case InvalidReferenceId:
                return getString(R.string.rdc_deposit_status_invalid_reference_id);
            case Unknown:
            default:
                return getString(R.string.rdc_deposit_status_unknown);
        }
    }

    private int convertDpToPixels(int dp)
    {
        // Uses the display density and truncates to int. For example, at density 2.0, 24dp gives
        // 48px, and at 1.5, 16dp gives 24px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
