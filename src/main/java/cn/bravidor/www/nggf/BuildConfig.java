package cn.bravidor.www.nggf;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.bravidor.www.gzj.hd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gzj_hd";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "3.3";
}
