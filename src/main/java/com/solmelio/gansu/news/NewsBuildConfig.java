/*
 * Holds release build values as static constants plus a boxed enabled flag.
 */
package com.solmelio.gansu.news;

public final class NewsBuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.solmelio.gansu.news";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200319;
  public static final String VERSION_NAME = "1.0.3";
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.news";
  /**
   * Boolean.valueOf is not a constant expression, so callers read this flag at run time instead of
   * inlining it.
   */
  public static final Boolean IS_ENABLED = Boolean.valueOf(false);
}
