package com.nortaria.api.cufx.data.v3.UserData;

/**
 * <p>Java class for User complex type. The app reads none of its fields.
 */
public class User {
}
