/*
 * Shows the first screen of the remote deposit flow. It sets the toolbar title and drawer button,
 * then inflates a card layout. When the deposit check button is tapped, it swaps in the next
 * fragment through mListener, chosen first by disclosure state and then by a boolean resource.
 * Back and toolbar button events do nothing here.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.managers.DisclosureManager;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.orb.R;

import java.io.Serializable;

public class BlankSlateFragment extends WidgetFragment implements Serializable {
  private static final long serialVersionUID = 2293112265028380342L;

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    // TextUtils.isEmpty covers both null and an empty name, so either case falls back to the title
    // string resource.
    final String rdcName = DrawerUtils.getRDCName();
    mListener.onToolbarChange(new ToolbarInfo(TextUtils.isEmpty(rdcName) ? getString(R.string.widget_remotedeposit_title) : rdcName, ToolbarButtonInfo.LeftButton.DRAWER));
    final View rootView = inflater.inflate(R.layout.widget_remotedeposit_blank_slate_card_fragment, container, false);
    setupOnClickListeners(rootView);
    return rootView;
  }

  private void setupOnClickListeners(final View rootView) {
    ((CustomFontTextView) rootView.findViewById(R.id.deposit_check_button)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // The disclosure check comes first, so an existing but unaccepted disclosure gates the
        // flow. Only when it is missing or accepted does the membership resource choose between
        // account selection and direct check capture.
        if (DisclosureManager.getInstance().exists("DisclosureRemoteDepositCapture") &&
            !DisclosureManager.getInstance().isAccepted("DisclosureRemoteDepositCapture")) {
          mListener.replaceFragment(new DisclosureFragment());
        } else if (rootView.getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
          mListener.replaceFragment(new SelectAccountFragment());
        } else {
          mListener.replaceFragment(new DepositCheckFragment());
        }
      }
    });
  }

  @Override
  public void goBack() {
    // Currently do nothing. This is the initial view of RDC.
  }

  @Override
  public void onLeftToolbarButtonClicked(final String id) {
  }

  @Override
  public void onRightToolbarButtonClicked(final String id) {
  }
}
