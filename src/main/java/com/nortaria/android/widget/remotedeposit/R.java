package com.nortaria.android.widget.remotedeposit;

public final class R {

    private R() {
    }

    public static final class string {

    	private string() {
        }

        public static final int account_number_mask_length = 2131886189;
    }
}
