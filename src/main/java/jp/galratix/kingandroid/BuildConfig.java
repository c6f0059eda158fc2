package jp.galratix.kingandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "games.johren.gking.nutaku.x";
  public static final String BUILD_TYPE = "nutaku_prod_adult";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: nutaku_prod_adult
  public static final String API_ENDPOINT = "https://api.example/";
  public static final boolean IS_DEV = false;
  public static final boolean IS_EROLABS = false;
  public static final boolean IS_JOHREN = false;
  public static final boolean IS_NUTAKU = true;
  public static final boolean IS_STEAM = false;
  public static final String URL = "https://game.example/0000000000000000/game_android/nutaku/adult";
}
