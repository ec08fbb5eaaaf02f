package com.nortaria.api.cufx.data.v3.UserData;

import java.util.ArrayList;
import java.util.List;

/**
 * FiUserIdList class
 */
public class FiUserIdList{
	protected List<String> fiUserId;                               //The end user's FIUserId. Required.
	
	/**
     * The end user's FIUserId
     *
     * @return The fiUserId
     */
    public List<String> getFiUserId() {
        // Created lazily, so callers never get null and add ids to the returned list directly.
        if (fiUserId == null) {
        	fiUserId = new ArrayList<String>();
        }
        return this.fiUserId;
    }
}
