package com.nortaria.api.cufx.data.v3.UserData;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;

/**
 * EligibilityRequirementMet class
 */
public class EligibilityRequirementMet{
	/**
	 * Only this field is marked required, but nothing here enforces it, so a setter call is needed
	 * before use.
	 */
	protected String requirementId;               //The identifier of the eligibility requirement that was met.Required.
	/**
	 * Both this and customData stay null unless set, and callers must allow for that.
	 */
	protected String referenceDescription;        //The reference description that was valued when party was added.Optional.
	protected CustomData customData;              //Related custom data that will be part of the eligibility details.Optional.
	
	/**
     * The identifier of the eligibility requirement that was met
     *
     * @return The requirementId
     */
    public String getRequirementId() {
        return requirementId;
    }

    /**
     * Setter
     * The identifier of the eligibility requirement that was met
     * 
     * @param requirementId - The requirementId
     */
    public void setRequirementId(String requirementId) {
        this.requirementId = requirementId;
    }
	
	/**
     * The reference description that was valued when party was added
     *
     * @return The referenceDescription
     */
    public String getReferenceDescription() {
        return referenceDescription;
    }

    /**
     * Setter
     * The reference description that was valued when party was added
     * 
     * @param referenceDescription - The referenceDescription
     */
    public void setReferenceDescription(String referenceDescription) {
        this.referenceDescription = referenceDescription;
    }
	
	/**
     * Related custom data that will be part of the eligibility details
     *
     * @return The customData
     */
    public CustomData getCustomData() {
        return customData;
    }

    /**
     * Setter
     * Related custom data that will be part of the eligibility details
     * 
     * @param customData - The customData
     */
    public void setCustomData(CustomData customData) {
        // The reference is stored as given, so later changes to the passed object show through
        // this getter.
        this.customData = customData;
    }
}
