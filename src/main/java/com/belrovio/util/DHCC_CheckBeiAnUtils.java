/*
 * Asks the server whether the user must file their account for the given webType before going on,
 * and drives the caller's listener through the check. checkBeiAn shows the caller's loading state
 * and hides it on either outcome. A need_beian of "1" leads to the notice dialog unless the
 * listener intercepts. Any other answer, including no beian info at all, calls onPass. The
 * dialog's go button closes it and opens the filing page from the returned info.
 */
package com.belrovio.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.entity.DHCC_BeianCheckEntity;
import com.belrovio.entity.DHCC_BeianInfoBean;
import com.belrovio.manager.DHCC_CbPageManager;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.util.net.DHCC_NetManager;
import com.belrovio.util.net.DHCC_NewSimpleHttpCallback;

/**
 * Whether the user's account on a platform must be filed (beian) before a jump there.
 */
public class DHCC_CheckBeiAnUtils {
    private static final DHCC_CheckBeiAnUtils INSTANCE = new DHCC_CheckBeiAnUtils();

    public static DHCC_CheckBeiAnUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The notice; its button opens the filing page.
     */
    public void showBeiAnDialog(final Context context, final DHCC_BeianInfoBean beianInfo) {
        // The dialog manager builds the dialog from the layout and wires the close view. The
        // content text is fixed here, not taken from the server.
        final Dialog dialog = DHCC_DialogManager.getInstance(context).createDialog(R.layout.dhcc_dialog_beian, R.id.tv_beian_close);
        ((TextView) dialog.findViewById(R.id.tv_beian_content)).setText("根据平台要求，需先完成账号备案才能领券购买");
        dialog.findViewById(R.id.tv_beian_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DHCC_CbPageManager.openH5Page(context, beianInfo.getBeian_url(), "备案");
            }
        });
        dialog.show();
    }

    /**
     * onPass when no filing is needed; otherwise the notice, unless the listener intercepts it.
     */
    public void checkBeiAn(final Context context, int webType, final BeiAnListener listener) {
        listener.showLoading();
        DHCC_NetManager.getInstance().getApiService().checkBeiAn(webType).enqueue(new DHCC_NewSimpleHttpCallback<DHCC_BeianCheckEntity>(context) {
            @Override
            public void onSuccess(DHCC_BeianCheckEntity entity) {
                super.onSuccess(entity);
                listener.dismissLoading();
                DHCC_BeianInfoBean beianInfo = entity.getBeian_info();
                if (beianInfo != null && TextUtils.equals(beianInfo.getNeed_beian(), "1")) {
                    // When the listener intercepts, neither the dialog nor onPass follows, so the
                    // caller handles the filing case itself.
                    if (!listener.isIntercept()) {
                        showBeiAnDialog(context, beianInfo);
                    }
                } else {
                    listener.onPass();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Loading is hidden before the base class reports the error; onPass is not called.
                listener.dismissLoading();
                super.onError(code, msg);
            }
        });
    }

    public interface BeiAnListener {
        void onPass();

        boolean isIntercept();

        void dismissLoading();

        void showLoading();
    }
}
