/*
 * Contract for services that navigate to a route described by a bean.
 */
package com.belrovio.act;

import com.belrovio.entity.common.DHCC_RouteInfoBean;

public interface DHCC_ICommonRouterService {
    void navigate(DHCC_RouteInfoBean routeInfoBean);
}
