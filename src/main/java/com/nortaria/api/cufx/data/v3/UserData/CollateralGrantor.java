package com.nortaria.api.cufx.data.v3.UserData;

import com.nortaria.api.cufx.data.v3.UserData.Generic.Authority;

/**
 * Settings for a Collateral Grantor.
 */
public class CollateralGrantor {
	protected Authority authority;	//The authority allowed by the collateral grantor. See the authorities generic data type for more definitions. Optional.

	/**
	 * Returns null when no authority was set; there is no default value.
	 */
	public Authority getAuthority() {
		return authority;
	}

	public void setAuthority(Authority authority) {
		this.authority = authority;
	}
}
