package com.talrevel.allfilerecovey;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether the build type is debug or not. */
  public static final boolean DEBUG = false;
  /** The application ID. */
  public static final String APPLICATION_ID = "com.talrevel.allfilerecovey";
  /** The build type name. */
  public static final String BUILD_TYPE = "release";
  /** The version code. */
  public static final int VERSION_CODE = 19;
  /** The version name. */
  public static final String VERSION_NAME = "2.9";
}
