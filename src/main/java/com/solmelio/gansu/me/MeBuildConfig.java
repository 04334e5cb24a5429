/*
 * Holds this package's release build values as static constants that other code reads directly.
 */
package com.solmelio.gansu.me;

public final class MeBuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.solmelio.gansu.me";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200319;
  public static final String VERSION_NAME = "1.0.3";
  /**
   * Carries the same text as the deprecated APPLICATION_ID above.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.me";
}
