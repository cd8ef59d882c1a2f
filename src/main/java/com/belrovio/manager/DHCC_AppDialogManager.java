/*
 * Builds and shows a goods dialog for recognised clipboard text. getManager returns a new manager
 * bound to the context on each call, and the dialog itself comes from
 * DHCC_DialogManager.createDialog, so its close view already dismisses it. The goods fields are
 * written into the layout, then each button is wired to OnGlobalSearchGoodsDialogListener, which
 * receives the dialog and decides whether to close it.
 */
package com.belrovio.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.entity.DHCC_CommodityInfoBean;
import com.belrovio.image.DHCC_ImageLoader;
import com.belrovio.util.DHCC_StringUtils;

/**
 * The dialog for a clipboard text recognised as goods.
 */
public class DHCC_AppDialogManager {
    private final Context context;

    public DHCC_AppDialogManager(Context context) {
        this.context = context;
    }

    /**
     * Returns a fresh instance each time, so no state is shared between dialogs.
     */
    public static DHCC_AppDialogManager getManager(Context context) {
        return new DHCC_AppDialogManager(context);
    }

    /**
     * Shows the goods' image, title and prices; the coupon button only when the goods has a coupon.
     */
    public void showGlobalSearchGoodsDialog(int style, final String content, final DHCC_CommodityInfoBean commodityInfoBean, final OnGlobalSearchGoodsDialogListener listener) {
        // createDialog has already set the content view, so the findViewById calls below find
        // views in this layout.
        final Dialog dialog = DHCC_DialogManager.getInstance(context).createDialog(R.layout.dhcc_dialog_global_search_goods, R.id.tv_goods_close);
        DHCC_ImageLoader.displayImage(context, (ImageView) dialog.findViewById(R.id.iv_goods_pic), commodityInfoBean.getPicUrl());
        ((TextView) dialog.findViewById(R.id.tv_goods_title)).setText(DHCC_StringUtils.nullToEmpty(commodityInfoBean.getName()));
        ((TextView) dialog.findViewById(R.id.tv_goods_real_price)).setText("¥" + DHCC_StringUtils.nullToEmpty(commodityInfoBean.getRealPrice()));
        TextView originalPrice = dialog.findViewById(R.id.tv_goods_original_price);
        originalPrice.setText("¥" + DHCC_StringUtils.nullToEmpty(commodityInfoBean.getOriginalPrice()));
        // setFlags replaces the paint's flag set with strike-through alone; the original price
        // then shows crossed out, for example ¥99.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView coupon = dialog.findViewById(R.id.tv_goods_coupon);
        // A null or empty coupon hides the button; otherwise a coupon of "10" shows as 领10元券.
        if (TextUtils.isEmpty(commodityInfoBean.getCoupon())) {
            coupon.setVisibility(View.GONE);
        } else {
            coupon.setText("领" + commodityInfoBean.getCoupon() + "元券");
        }
        // Runs on every dismissal, whether by the close view, a back press or a listener that
        // dismisses the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismiss();
            }
        });
        // The dialog is handed over still open, so the caller decides whether to dismiss it; a
        // hidden coupon view cannot be tapped.
        coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCouponClick(dialog, commodityInfoBean, commodityInfoBean.getCouponUrl());
            }
        });
        dialog.findViewById(R.id.tv_goods_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBuyClick(dialog, commodityInfoBean);
            }
        });
        dialog.findViewById(R.id.tv_goods_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(dialog, commodityInfoBean);
            }
        });
        dialog.findViewById(R.id.tv_goods_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the original clipboard text rather than the goods, so the caller can
                // convert the text itself.
                listener.onConvert(dialog, content);
            }
        });
        // Shown only after every view and listener is set, so no tap can arrive before its handler
        // exists.
        dialog.show();
    }

    /**
     * All five methods are abstract, so every caller must implement each one, including onDismiss.
     */
    public interface OnGlobalSearchGoodsDialogListener {
        void onDismiss();

        void onConvert(Dialog dialog, String content);

        void onCouponClick(Dialog dialog, DHCC_CommodityInfoBean info, String couponClick);

        void onBuyClick(Dialog dialog, DHCC_CommodityInfoBean info);

        void onDetailClick(Dialog dialog, DHCC_CommodityInfoBean info);
    }
}
