package com.lormetia.curtain;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.iot.curtainbot";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 304;
  public static final String VERSION_NAME = "V3.04 build20250811111507";
}
