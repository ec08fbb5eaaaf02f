/*
 * Holds string constants naming four disclosures, each a title that can be passed to
 * DisclosureFragment and DisclosureManager.
 */
package com.nortaria.mobile.common.user.disclosure;

public class DisclosureTitles {
    public final static String DISCLOSURE_BILL_PAY = "DisclosureBillPay";
    public final static String DISCLOSURE_ACH= "DisclosureACHCreateExternal";
    public final static String DISCLOSURE_REGISTRATION = "DisclosureRegistration";
    public final static String DISCLOSURE_REMOTE_DEPOSIT_CAPTURE = "DisclosureRemoteDepositCapture";
}
