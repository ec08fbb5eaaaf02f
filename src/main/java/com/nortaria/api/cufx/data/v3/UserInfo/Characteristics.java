package com.nortaria.api.cufx.data.v3.UserInfo;

/**
 * <p>Java class for Characteristics complex type. The app reads none of its fields.
 */
public class Characteristics {
}
