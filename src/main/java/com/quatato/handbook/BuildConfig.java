package com.quatato.handbook;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quatato.handbook";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.3.3";
  public static final boolean LOG_DEBUG = false;
}
