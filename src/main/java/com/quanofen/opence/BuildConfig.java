package com.quanofen.opence;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quanofen.opence";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "openceProd";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_app = "opence";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "4.0";
}
