package com.nortaria.api.data;

/**
 * Represents a single disclosure
 * Contains disclosure text, title, and unique ID
 * Defaults to all null fields
 */

public class Disclosure {
    
    // Member variables (field names are used for json deserialization) ===============================================
    //                                  ***** Do NOT rename! *****
    
    private String mDisclosureId;    // unique id
    private String mDisclosureTitle; // the title to display when this disclosure is shown
    private String mDisclosureText;  // the text that makes up the disclosure content itself
    
    
    // ===============================================================================================================
    //                                     Constructors
    // ===============================================================================================================

    public Disclosure() {
        // These assignments match the default of null; they are spelled out for clarity.
        mDisclosureId = null;
        mDisclosureText = null;
        mDisclosureTitle = null;
    }

    /**
     * Arguments are stored as given, with no null check.
     */
    public Disclosure(String disclosureId, String disclosureTitle, String disclosureText) {
        mDisclosureId = disclosureId;
        mDisclosureTitle = disclosureTitle;
        mDisclosureText = disclosureText;
    }

    
    // ===============================================================================================================
    //                                     Getters and Setters
    // ===============================================================================================================

    public String getDisclosureId() {
        return mDisclosureId;
    }

    public String getDisclosureText() {
        return mDisclosureText;
    }

    public String getDisclosureTitle() { return mDisclosureTitle; }

    public void setDisclosureId(String disclosureId) {
        mDisclosureId = disclosureId;
    }

    public void setDisclosureText(String disclosureText) {
        mDisclosureText = disclosureText;
    }

    public void setDisclosureTitle(String disclosureTitle) { mDisclosureTitle = disclosureTitle; }
}
