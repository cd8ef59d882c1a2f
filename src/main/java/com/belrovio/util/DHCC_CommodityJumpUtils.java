package com.belrovio.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.entity.DHCC_CommodityInfoBean;
import com.belrovio.manager.DHCC_CbPageManager;

/**
 * Takes one goods to its platform: through its coupon link, or its detail page when it has none.
 */
public class DHCC_CommodityJumpUtils {
    private final Context context;
    private final DHCC_CommodityInfoBean commodityInfo;

    public DHCC_CommodityJumpUtils(Context context, DHCC_CommodityInfoBean commodityInfo) {
        this.context = context;
        this.commodityInfo = commodityInfo;
    }

    /**
     * couponClick is the coupon link the clicked coupon button carries.
     */
    public void couponJump(String couponClick) {
        if (TextUtils.isEmpty(couponClick)) {
            buyJump();
            return;
        }
        DHCC_CbPageManager.openAlibcH5PageByUrl(context, couponClick);
    }

    public void buyJump() {
        if (TextUtils.isEmpty(commodityInfo.getCouponUrl())) {
            DHCC_CbPageManager.openCommodityDetailsPage(commodityInfo);
        } else {
            DHCC_CbPageManager.openAlibcH5PageByUrl(context, commodityInfo.getCouponUrl());
        }
    }
}
