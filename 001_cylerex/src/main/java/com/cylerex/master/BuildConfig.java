package com.cylerex.master;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cylerex.master";
  public static final String BUILD_TYPE = "release";
}
