package com.nortaria.api.cufx.data.v3.UserData;

import java.util.ArrayList;
import java.util.List;

/**
 * EligibilityRequirementMetList class
 */
public class EligibilityRequirementMetList{
	protected List<EligibilityRequirementMet>                eligibilityRequirementMet;	//A single reference to an eligibility requirement met. Optional.
	
	/**
     * A single reference to an eligibility requirement met
     *
     * @return The eligibilityRequirementMet
     */
    public List<EligibilityRequirementMet> getEligibilityRequirementMet() {
        // The list is created on first access, so this getter never returns null and an empty list
        // means no requirements met.
        if (eligibilityRequirementMet == null) {
        	eligibilityRequirementMet = new ArrayList<EligibilityRequirementMet>();
        }
        // The live list is returned, so callers add or remove entries through it; there is no
        // setter.
        return this.eligibilityRequirementMet;
    }
}
