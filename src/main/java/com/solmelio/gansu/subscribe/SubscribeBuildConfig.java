/*
 * Holds release build values as static constants plus an enabled flag under two names.
 */
package com.solmelio.gansu.subscribe;

public final class SubscribeBuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.solmelio.gansu.subscribe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200319;
  public static final String VERSION_NAME = "1.0.3";
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.subscribe";
  public static final Boolean IS_ENABLED = Boolean.valueOf(false);
  /**
   * Refers to the same Boolean object as IS_ENABLED, so the two always agree and compare equal
   * with ==.
   */
  public static final Boolean IS_ENABLED_ALIAS = IS_ENABLED;
}
