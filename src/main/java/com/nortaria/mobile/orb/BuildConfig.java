package com.nortaria.mobile.orb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.allianceccu.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "accuProduction";
  public static final int VERSION_CODE = 7545;
  public static final String VERSION_NAME = "3022.1.0.7545";
  public static final String FLAVOR_environment = "production";
  public static final String FLAVOR_fi = "accu";
  public static final boolean IS_STORE_SUBMISSION = true;
}
