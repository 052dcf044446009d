package com.solnerex.community;

/**
 * 自动生成的类.不要修改该类
 */

public final class BuildConfig {
  // 告知当前BuildConfig是否调试模式(debug版本)
  public static final boolean DEBUG = false;
  // 应用Id(gradle中的applicationId)
  public static final String APPLICATION_ID = "com.solnerex.community";
  // 构建类型(这里是release版本)
  public static final String BUILD_TYPE = "release";
  // 构建风味(没有的话默认是"")
  public static final String FLAVOR = "app";
  // 版本号(gradle中的versionCode)
  public static final int VERSION_CODE = 1;
  // 版本名称(gradle中的versionName)
  public static final String VERSION_NAME = "1.0.0";
}
