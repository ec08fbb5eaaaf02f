/*
 * Shows an HTML notice in a title-less dialog that stretches to the screen width. The HTML text
 * travels through the fragment arguments from newInstance to onViewCreated. The window is adjusted
 * in the show callback, which onCreateDialog registers. Dismissing the dialog, by the OK button or
 * otherwise, posts a DismissedEvent on the default EventBus.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.nortaria.analytics.Analytics;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.orb.R;

import org.greenrobot.eventbus.EventBus;

public class NoticeDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnShowListener {

    private static final String ARG_NOTICE_HTML = "html";
    private static final String REMOTE_DEPOSIT = "RemoteDeposit";

    private Dialog mDialog;

    /**
     * Packs the HTML into arguments so it is restored with the fragment rather than held in a
     * field.
     */
    public static NoticeDialogFragment newInstance(String html) {
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NOTICE_HTML, html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Set in onCreateDialog; if the show callback fires without it there is nothing to resize.
        if (mDialog == null) {
            return;
        }

        // Fix dialog width in order to fit width of the screen
        Window dialogWindow = mDialog.getWindow();
        // The analytics event is logged only when the window could be resized.
        if(dialogWindow != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogWindow.getAttributes());
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            Analytics.logEvent(this.getActivity(), "rdcv2_notice_shown", "custom_event");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_remotedeposit_notice_dialog, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String rdcName = DrawerUtils.getRDCName();

        // Assumes arguments from newInstance; the HTML is rendered through Html.fromHtml below.
        String html = getArguments().getString(ARG_NOTICE_HTML);
        final TextView noticeTitleView = view.findViewById(R.id.notice_title);
        final TextView noticeView = view.findViewById(R.id.notice);
        String titleText = getString(R.string.widget_remotedeposit_notice_title);
        // An empty notice-title resource falls back to a title formatted with the configured RDC
        // name.
        titleText = titleText.isEmpty() ? getString(R.string.rdc_notice_title, rdcName) : titleText;
        noticeTitleView.setText(titleText);

        noticeView.setText(Html.fromHtml(html));

        final TextView okView = view.findViewById(R.id.ok);

        okView.setOnClickListener(v -> dismiss());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed before the dialog gets its content view, which Android
        // requires for requestFeature.
        mDialog = super.onCreateDialog(savedInstanceState);
        Window window = mDialog.getWindow();
        if(window != null)
            window.requestFeature(Window.FEATURE_NO_TITLE);
        // Routes the show callback to onShow above, which does the width fix.
        mDialog.setOnShowListener(this);
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A plain, non-sticky post, so only subscribers registered at dismissal time see it.
        EventBus.getDefault().post(new DismissedEvent());
        super.onDismiss(dialog);
    }

    /**
     * Carries no data; its arrival alone signals that the notice was closed.
     */
    class DismissedEvent {

    }
}
