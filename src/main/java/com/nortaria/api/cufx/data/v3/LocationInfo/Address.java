package com.nortaria.api.cufx.data.v3.LocationInfo;

/**
 * <p>Java class for Address complex type. The app reads none of its fields.
 */
public class Address {
}
