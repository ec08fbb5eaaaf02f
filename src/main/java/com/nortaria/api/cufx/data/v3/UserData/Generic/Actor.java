package com.nortaria.api.cufx.data.v3.UserData.Generic;

/**
 * Identifies the user making an editorial change.
 */
public class Actor {
	/**
	 * Only fiUserId is documented as required; nothing here enforces that, and all three fields
	 * start as null.
	 */
	protected String fiUserId;
	protected String partyId;
	protected String relationshipId;
	
	/**
     * The fiUserId of the user making the change
	 * Required
     *
     * @return The fiUserId
     */
	public String getFiUserId() {
		return fiUserId;
	}
	
	/**
     * Setter
     * The fiUserId of the user making the change
     * 
     * @param fiUserId - The fiUserId
     */
	public void setFiUserId(String fiUserId) {
		// No check is made here, so a null or empty id is accepted as given.
		this.fiUserId = fiUserId;
	}
	
	/**
     * The partyId of the user making the editorial change
	 * Optional
     *
     * @return The partyId
     */
	public String getPartyId() {
		return partyId;
	}
	
	/**
     * Setter
     * The partyId of the user making the editorial change
     * 
     * @param partyId - The partyId
     */
	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}
	
	/**
     * The relationshipId of the user making the editorial change
	 * Optional
     *
     * @return The relationshipId
     */
	public String getRelationshipId() {
		return relationshipId;
	}
	
	/**
     * Setter
     * The relationshipId of the user making the editorial change
     * 
     * @param relationshipId - The relationshipId
     */
	public void setRelationshipId(String relationshipId) {
		this.relationshipId = relationshipId;
	}
}
