package com.belrovio.config;

/**
  * <pre>
  *     desc   : 框架接口地址集合
  * </pre>
  */
public class DHCC_HttpUrlConstants {

    //版本号比较
    public static final String versionCompareUrl = "/api/index/versionCompare";

}
