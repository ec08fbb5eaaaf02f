/*
 * Shows an error screen with a title and message taken from the fragment arguments, plus up to
 * three support actions: email, message center and phone call. onCreateView first looks up the
 * views into fields, then fills the text, sets which buttons are shown and attaches click
 * listeners. The later steps read those fields, so getViews must run first. The support email
 * address and phone number are not in the arguments. They arrive through a sticky EventBus event,
 * which the fragment receives only between onResume and onPause, and the email and call listeners
 * read them at click time.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.managers.BankSettingsManager;
import com.nortaria.mobile.common.util.NavigationUtils;
import com.nortaria.mobile.orb.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ErrorFragment extends WidgetFragment
{

    /**
     * Bundle keys that newInstance writes and setText reads back, so the two sides must use the
     * same constants.
     */
    private static final String ARG_ERROR_TITLE = "title";
    private static final String ARG_ERROR_MESSAGE = "message";

    private TextView mErrorTitle;
    private TextView mErrorBody;
    private TextView mCallSupport;
    private TextView mMessageCenter;
    private TextView mEmailSupport;

    /**
     * Both stay null until loadBankSettingsCompleted sees a successful load; until then the call
     * and email buttons do nothing when tapped.
     */
    private String mSupportNumber;
    private String mSupportEmail;

    public static ErrorFragment newInstance(final String errorTitle, final String errorMsg)
    {
        final ErrorFragment fragment = new ErrorFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_ERROR_TITLE, errorTitle);
        args.putString(ARG_ERROR_MESSAGE, errorMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.widget_remotedeposit_error_fragment, container, false);

        // Order matters: setText, setButtonVisibilities and setupListeners all dereference the
        // view fields that getViews assigns.
        getViews(view);
        setText();
        setButtonVisibilities();
        setupListeners();

        return view;
    }

    private void setButtonVisibilities()
    {
        // Email and message center visibility come only from boolean resources, so they can be
        // switched per build without code changes.
        final boolean showEmailSupport = getResources().getBoolean(R.bool.show_email_support_button);
        setVisibility(mEmailSupport, showEmailSupport);

        final boolean showMessageCenter = getResources().getBoolean(R.bool.show_message_center_button);
        setVisibility(mMessageCenter, showMessageCenter);

        final Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "8005551212", null)); // Dummy url for check
        // Both conditions must hold: some installed app must handle an ACTION_DIAL tel: intent,
        // and the resource flag must be true. On a device with no dialer the button is hidden even
        // when the flag is true.
        final boolean showCallSupport = callIntent.resolveActivity(getActivity().getPackageManager()) != null && getResources().getBoolean(R.bool.show_call_button);
        setVisibility(mCallSupport, showCallSupport);
    }

    /**
     * Does nothing for a null view. GONE removes a hidden button from the layout rather than
     * leaving an empty gap.
     */
    private static void setVisibility(final View view, final boolean isVisible)
    {
        if (view != null)
        {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // With greenrobot EventBus, registering delivers the most recent sticky event at once, so
        // bank settings loaded earlier still reach this fragment. Pairing this with the unregister
        // in onPause avoids registering twice across resumes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    private void getViews(final View v)
    {
        mEmailSupport = v.findViewById(R.id.email_support_button);
        mMessageCenter = v.findViewById(R.id.message_center_button);
        mCallSupport = v.findViewById(R.id.call_support_button);
        mErrorTitle = v.findViewById(R.id.error_title);
        mErrorBody = v.findViewById(R.id.error_message);
    }

    private void setText()
    {
        final String errorTitle = getArguments().getString(ARG_ERROR_TITLE);
        String errorMsg = getArguments().getString(ARG_ERROR_MESSAGE);
        // Empty messages, or messages mentioning an exception in any letter case, are swapped for
        // the generic history error string. For example, "IOException: timeout" becomes
        // widget_remotedeposit_error_retrieving_history, while "Service down" is shown as is.
        if (TextUtils.isEmpty(errorMsg) || errorMsg.toLowerCase().contains("exception"))
        {
            errorMsg = getString(R.string.widget_remotedeposit_error_retrieving_history);
        }

        mErrorTitle.setText(errorTitle);
        mErrorBody.setText(errorMsg);
    }

    private void setupListeners()
    {
        mEmailSupport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!TextUtils.isEmpty(mSupportEmail))
                {
                    // Builds a mailto: URI from the bank email. The check above means nothing
                    // opens before settings have loaded.
                    Navigator.launchEmailDraft(getContext(), Uri.parse("mailto:" + mSupportEmail));
                }
            }
        });
        mMessageCenter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppCompatActivity nortariaActivity;
                try
                {
                    nortariaActivity = (AppCompatActivity) getActivity();
                }
                catch (ClassCastException e)
                {
                    throw new ClassCastException("Calling Fragment must implement AppCompatActivity");
                }
                // Opens the message center widget at the URL held by ConfigHelper, inside the
                // hosting activity.
                NavigationUtils.getInstance().loadWidget(nortariaActivity, ConfigHelper.getInstance(getContext()).getMessageCenterUrl(), null, true);
            }
        });
        mCallSupport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!TextUtils.isEmpty(mSupportNumber))
                {
                    Navigator.launchDialer(getContext(), Uri.fromParts("tel", mSupportNumber, null));
                }
            }
        });
    }

    /**
     * Sticky, so an event posted before this fragment was created is still delivered on
     * registration. A non-success status leaves any earlier values unchanged.
     */
    @Subscribe(sticky = true)
    public void loadBankSettingsCompleted(final BankSettingsManager.LoadBankSettingsCompletedEvent event)
    {
        if (event.getStatus() == LoadDataCompletedEvent.SUCCESS)
        {
            mSupportEmail = BankSettingsManager.getInstance().getBankEmail();
            mSupportNumber = BankSettingsManager.getInstance().getBankPhone();
        }
    }


    /**
     * Empty overrides, so back navigation and both toolbar buttons take no action on this screen.
     */
    @Override
    public void goBack()
    {

    }

    @Override
    public void onLeftToolbarButtonClicked(String s)
    {

    }

    @Override
    public void onRightToolbarButtonClicked(String s)
    {

    }
}
