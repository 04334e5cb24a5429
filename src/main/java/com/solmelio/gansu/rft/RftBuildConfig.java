/*
 * Holds release build values as static constants; the primitive and String ones are inlined into
 * any class that reads them when it compiles.
 */
package com.solmelio.gansu.rft;

public final class RftBuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.solmelio.gansu.rft";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200319;
  public static final String VERSION_NAME = "1.0.3";
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.rft";
}
