/*
 * Shows the screen for a user who has no account eligible for remote deposit, with the standard
 * RDC toolbar title. An optional custom message, set before the view is created, replaces the
 * layout's default text and is left-aligned.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.orb.R;

public class NoRdcFragment extends WidgetFragment {

    /**
     * Read only in onCreateView, so setting it after the view exists has no effect until the view
     * is rebuilt.
     */
    private String customMessage;

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.widget_remotedeposit_no_rdc_accounts, container, false);

        String rdcName = DrawerUtils.getRDCName();
        mListener.onToolbarChange(new ToolbarInfo(TextUtils.isEmpty(rdcName) ? getString(R.string.widget_remotedeposit_title) : rdcName, ToolbarButtonInfo.LeftButton.DRAWER));

        // Null or empty leaves the layout's own message and alignment in place.
        if (!TextUtils.isEmpty(customMessage)) {
            TextView noRdcMessageView = root.findViewById(R.id.nordc_message);
            noRdcMessageView.setText(customMessage);
            noRdcMessageView.setGravity(Gravity.LEFT);
        }

        return root;
    }

    /**
     * Back and toolbar actions do nothing on this screen.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void onLeftToolbarButtonClicked(String identifier) {
    }

    @Override
    public void onRightToolbarButtonClicked(String identifier) {
    }

}
