package com.nortaria.api.cufx.data.v3.UserInfo.EmploymentInfo;

/**
 * <p>Java enum for the EmploymentType simple type. The app reads none of its values; a value it does not
 * know reads as null.
 */
public enum EmploymentType {
}
