package com.wy.ftfx_xatrjych;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wy.jglh_izvvlist";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Black_ad_SDK6";
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.0.3";
}
