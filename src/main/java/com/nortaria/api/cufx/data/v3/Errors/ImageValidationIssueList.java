package com.nortaria.api.cufx.data.v3.Errors;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ImageValidationIssueList {

    /**
     * There is no constructor, so the field starts null until the getter first creates it.
     */
    protected List<ImageValidationIssue> imageValidationIssue;

    /**
     * Gets the value of the imageValidationIssue property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot, creating it if absent. Any modification you make to the
     * returned list will be present inside this object.
     */
    public List<ImageValidationIssue> getImageValidationIssue() {
        // The first call creates the list, so the getter never returns null.
        if (imageValidationIssue == null) {
            imageValidationIssue = new ArrayList();
        }
        return this.imageValidationIssue;
    }

}
