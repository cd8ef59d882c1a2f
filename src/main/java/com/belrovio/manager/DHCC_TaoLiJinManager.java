/*
 * Fetches the gift info for one goods from the API and reports only the outcome; the entity itself
 * is not passed on. On success the base callback's own handling runs first, then onSuccess. Errors
 * go straight to onError with the server's message and skip the base class's error handling.
 */
package com.belrovio.manager;

import android.content.Context;

import com.belrovio.entity.DHCC_TaoLiJinEntity;
import com.belrovio.util.net.DHCC_NetManager;
import com.belrovio.util.net.DHCC_NewSimpleHttpCallback;

/**
 * Asks the server for the TaoLiJin (cash gift) of one goods.
 */
public class DHCC_TaoLiJinManager {

    public void getGoodsInfo(Context context, String goodsId, boolean showLoading, final OnGetGoodsInfoListener listener) {
        DHCC_NetManager.getInstance().getApiService().getTaoLiJinGoodsInfo(goodsId).enqueue(new DHCC_NewSimpleHttpCallback<DHCC_TaoLiJinEntity>(context) {
            @Override
            public void onSuccess(DHCC_TaoLiJinEntity entity) {
                super.onSuccess(entity);
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(msg);
            }
        });
    }

    public interface OnGetGoodsInfoListener {
        void onSuccess();

        void onError(String msg);
    }
}
