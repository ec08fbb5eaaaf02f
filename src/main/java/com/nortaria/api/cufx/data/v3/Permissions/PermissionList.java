package com.nortaria.api.cufx.data.v3.Permissions;

/**
 * <p>Java class for PermissionList complex type. The app reads none of its fields.
 */
public class PermissionList {
}
