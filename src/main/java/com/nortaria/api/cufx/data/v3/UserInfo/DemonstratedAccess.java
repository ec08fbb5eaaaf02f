package com.nortaria.api.cufx.data.v3.UserInfo;

/**
 * <p>Java class for DemonstratedAccess complex type. The app reads none of its fields.
 */
public class DemonstratedAccess {
}
