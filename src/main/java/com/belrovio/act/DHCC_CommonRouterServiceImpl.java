/*
 * Opens the page a route bean names through DHCC_RouterManager. The bean's page name and extra
 * data go along in a Bundle under "page_name" and "ext_data"; either may be null.
 */
package com.belrovio.act;

import android.os.Bundle;
import android.text.TextUtils;

import com.belrovio.entity.common.DHCC_RouteInfoBean;
import com.belrovio.manager.DHCC_RouterManager;

/**
 * 通用路由服务：打开 DHCC_RouteInfoBean 指定的路由页面
 */
public class DHCC_CommonRouterServiceImpl implements DHCC_ICommonRouterService {

    @Override
    public void navigate(DHCC_RouteInfoBean routeInfoBean) {
        // A null bean or an empty page returns quietly, with no navigation and no error.
        if (routeInfoBean == null || TextUtils.isEmpty(routeInfoBean.getPage())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("page_name", routeInfoBean.getPage_name());
        bundle.putString("ext_data", routeInfoBean.getExt_data());
        DHCC_RouterManager.getInstance().navigate(routeInfoBean.getPage(), bundle);
    }
}
