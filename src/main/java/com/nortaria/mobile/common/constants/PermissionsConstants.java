/*
 * Holds three distinct integer request codes used to tell permission requests apart.
 */
package com.nortaria.mobile.common.constants;

public final class PermissionsConstants {
    // Request codes for permissions checks.

    public static final int PERMISSION_REQUEST_CAMERA_MISNAP = 1;

    public static final int PERMISSION_REQUEST_LOCATION = 101;
    public static final int PERMISSION_REQUEST_CAMERA = 102;
}
