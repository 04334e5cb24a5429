/*
 * Holds the politics module's release build values as static constants.
 */
package com.solmelio.module_politics;

public final class PoliticsBuildConfig {
  /**
   * Changing any of these requires recompiling the classes that read them, since javac copies
   * constant values into them.
   */
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.solmelio.module_politics";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200319;
  public static final String VERSION_NAME = "1.0.3";
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.module_politics";
}
