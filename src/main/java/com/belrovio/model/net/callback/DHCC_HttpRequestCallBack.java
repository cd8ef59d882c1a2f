/*
 * Callback contract: onSuccess for business success, and onResult for a result code with its
 * entity, error text and optional route info.
 */
package com.belrovio.model.net.callback;

import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.entity.common.DHCC_RouteInfoBean;

/**
 * 网络请求回调设计
 */

public interface DHCC_HttpRequestCallBack<T extends DHCC_BaseEntity> {

    /**
     * 业务处理成功时的回调
     *
     * @param entity 请求对象
     */
    void onSuccess(T entity);

    void onResult(int type, T entity, String error, DHCC_RouteInfoBean routeInfoBean);
}
