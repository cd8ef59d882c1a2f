package com.belrovio.manager;

/**
 * 直播相关请求管理
 */
public class DHCC_LiveRequestManager {

}
