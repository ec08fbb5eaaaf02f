package com.nortaria.api.cufx.data.v3.UserData.Generic;

/**
 * <p>Java enum for the Authority simple type. The app reads none of its values; a value it does not
 * know reads as null.
 */
public enum Authority {
}
