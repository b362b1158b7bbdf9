package jp.co.lorsavan.DLPlayBox;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.lorsavan.DLPlayBox";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 73;
  public static final String VERSION_NAME = "1.0.27";
  public static final String status = "formal";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
}
