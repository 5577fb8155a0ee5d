package io.norvaza.tvstartupshow;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.bwenterprises.blueboxtv";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "tvBoxStartupshow";
  public static final int VERSION_CODE = 1001;
  public static final String VERSION_NAME = "241012";
  public static final String FLAVOR_version = "tvBox";
  public static final String FLAVOR_branding = "startupshow";
}
