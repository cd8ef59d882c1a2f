/*
 * Asks the server, once per call, whether the current user has opened a shop and reports the
 * answer through OnResultListener. A loading dialog is shown only when asked for and the context
 * is a DHCC_BaseAbActivity, and dismissLoading checks the same condition, so showing and hiding
 * stay paired. On error the message is toasted and the listener is not called.
 */
package com.belrovio.live;

import android.content.Context;

import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.entity.DHCC_UserShopEntity;
import com.belrovio.util.DHCC_ToastUtils;
import com.belrovio.util.net.DHCC_NetManager;
import com.belrovio.util.net.DHCC_NewSimpleHttpCallback;

/**
 * 直播用户相关
 */
public class DHCC_LiveUserUtils {

    /**
     * 向服务器查询当前用户是否开通了小店
     *
     * @param isShowLoading 查询时是否显示加载框（context 为页面时）
     */
    public static void checkUserIsShop(final Context context, final boolean isShowLoading, final OnResultListener listener) {
        if (isShowLoading && context instanceof DHCC_BaseAbActivity) {
            ((DHCC_BaseAbActivity) context).showProgressDialog();
        }
        DHCC_NetManager.getInstance().getApiService().checkUserIsShop().enqueue(new DHCC_NewSimpleHttpCallback<DHCC_UserShopEntity>(context) {
            @Override
            public void onSuccess(DHCC_UserShopEntity entity) {
                // The base callback's own handling runs before this one hides the dialog and
                // reports.
                super.onSuccess(entity);
                dismissLoading(context, isShowLoading);
                // Only 1 counts as a shop; 0 or any other value gives false. The listener is
                // called without a null check, so it must be non-null.
                listener.onResult(entity.getIs_shop() == 1);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                dismissLoading(context, isShowLoading);
                DHCC_ToastUtils.show(context, msg);
            }
        });
    }

    private static void dismissLoading(Context context, boolean isShowLoading) {
        if (isShowLoading && context instanceof DHCC_BaseAbActivity) {
            ((DHCC_BaseAbActivity) context).dismissProgressDialog();
        }
    }

    public interface OnResultListener {
        void onResult(boolean userIsShop);
    }
}
