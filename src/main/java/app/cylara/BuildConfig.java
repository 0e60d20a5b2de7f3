package app.cylara;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.cylara";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "voicefun_product";
  public static final Boolean USE_TEST_ENV = Boolean.FALSE;
}
