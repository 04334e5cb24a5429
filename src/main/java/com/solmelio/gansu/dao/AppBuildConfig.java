/*
 * Compile-time constants for this library build: a non-debug release with no flavor, its package
 * name, and its version code and name.
 */
package com.solmelio.gansu.dao;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.dao";
  @Deprecated
  public static final String APPLICATION_ID = "com.solmelio.gansu.dao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200319;
  public static final String VERSION_NAME = "1.0.3";
}
