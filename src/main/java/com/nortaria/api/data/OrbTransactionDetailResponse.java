/*
 * Carries a transaction's detail fields, optional check image links with a sign-on variant, and a
 * dispute link as public fields.
 */
package com.nortaria.api.data;

import java.util.ArrayList;

public class OrbTransactionDetailResponse {
    public ArrayList<Field> detailFields;
    public ImageDetails checkImageDetails;
    public String mobileDisputeLink;

    public static class ImageDetails {
        public boolean isSSO;
        public String label;
        public String frontUrl;
        public String backUrl;
        public String ssoUrl;
    }
}
