package com.dranonor.mame4droid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dranonor.you";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dranonor";
  public static final int VERSION_CODE = 350;
  public static final String VERSION_NAME = "3.5.0";
  // Field from product flavor: dranonor
  public static final String baseUrl = "https://api.app.example/";
  public static final String h5Url = "https://web.app.example";
  public static final String vipPageUrl = "https://web.app.example/#/member";
}
