/*
 * Shows an empty or error placeholder whose icon, text and optional button are chosen from a
 * response code. setErrorCode first lets the base class handle the code, then makes the view
 * visible and picks one style per known code, using either fixed text or the caller's msg. The two
 * login cases add a button that hands off to DHCC_LoginCheckUtil.checkLogin with a null argument.
 * The three-argument setErrorCode only adds an optional background before taking the same path.
 */
package com.belrovio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrovio.R;
import com.belrovio.model.net.callback.DHCC_HttpResponseCode;
import com.belrovio.util.DHCC_CommonUtils;
import com.belrovio.util.DHCC_LoginCheckUtil;

public class DHCC_EmptyView extends DHCC_BaseEmptyView {
    public DHCC_EmptyView(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public void setErrorCode(int code, String msg) {
        // The base call runs before a style is chosen, so the setDefaultStyle calls below are
        // applied after whatever it sets. A code that matches no case gets only the base handling
        // and the visibility change.
        super.setErrorCode(code, msg);
        setVisibility(VISIBLE);
        switch (code) {
            case DHCC_HttpResponseCode.CODE_5001:
                // Codes 5002, 5004, 5005, 5009, 5015, 5016, 5017 and 6008 show the caller's msg as
                // given, with no fallback when it is empty. The other numbered codes use a fixed
                // text.
                setDefaultStyle(R.mipmap.dhcc_empty_none_goods, "该商品未参与推广或已下架");
                break;
            case DHCC_HttpResponseCode.CODE_5002:
                setDefaultStyle(R.mipmap.dhcc_empty_none_msg, msg);
                break;
            case DHCC_HttpResponseCode.CODE_5003:
                setDefaultStyle(R.mipmap.dhcc_empty_none_collect, "还没有收藏哦");
                break;
            case DHCC_HttpResponseCode.CODE_5004:
                setDefaultStyle(R.mipmap.dhcc_empty_none_coupon, msg);
                break;
            case DHCC_HttpResponseCode.CODE_5005:
                setDefaultStyle(R.mipmap.dhcc_empty_none_earnings, msg);
                break;
            case DHCC_HttpResponseCode.CODE_5006:
                setDefaultStyle(R.drawable.dhcc_default_fans, "没有粉丝哦");
                break;
            case DHCC_HttpResponseCode.CODE_5007:
                setDefaultStyle(R.mipmap.dhcc_empty_none_goods, "没有商品哦");
                break;
            case DHCC_HttpResponseCode.CODE_5008:
                setDefaultStyle(R.drawable.dhcc_default_order, "没有订单哦");
                break;
            case DHCC_HttpResponseCode.CODE_5009:
                setDefaultStyle(R.mipmap.dhcc_empty_none_tixianjilu, msg);
                break;
            case DHCC_HttpResponseCode.CODE_5010:
                setDefaultStyle(R.mipmap.dhcc_empty_none_article, "暂无数据");
                break;
            case DHCC_HttpResponseCode.CODE_5011:
                setDefaultStyle(R.mipmap.dhcc_empty_none_attention, "没有关注哦");
                break;
            case DHCC_HttpResponseCode.CODE_5012:
                setDefaultStyle(R.mipmap.dhcc_empty_none_live, "没有直播哦");
                break;
            case DHCC_HttpResponseCode.CODE_5013:
                setDefaultStyle(R.mipmap.dhcc_empty_none_site, "没有地址哦");
                break;
            case DHCC_HttpResponseCode.CODE_5014:
                setDefaultStyle(R.mipmap.dhcc_empty_none_video, "没有视频哦");
                break;
            case DHCC_HttpResponseCode.CODE_5015:
                setDefaultStyle(R.drawable.dhcc_default_account, msg);
                break;
            case DHCC_HttpResponseCode.CODE_5016:
                setDefaultStyle(R.drawable.dhcc_default_ranking, msg);
                break;
            case DHCC_HttpResponseCode.CODE_5017:
                setDefaultStyle(R.drawable.dhcc_default_settlement, msg);
                break;
            case DHCC_HttpResponseCode.UNAUTHORIZED:
                // An empty or null msg is replaced by a fixed login prompt before it is shown.
                if (TextUtils.isEmpty(msg)) {
                    msg = "请登录后操作";
                }
                final String finalMsg = msg;
                // Both gradient ends get the same color, which gives option1 a single solid fill.
                // No other case in this method resets it.
                option1.setGradientColor("#e62626", "#e62626");
                setDefaultStyle(R.mipmap.dhcc_empty_meituan_none_goods, finalMsg, "前往登录", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DHCC_LoginCheckUtil.checkLogin(null);
                    }
                });
                break;
            case DHCC_HttpResponseCode.CODE_6007:
                option1.setGradientColor("#e62626", "#e62626");
                setDefaultStyle(R.mipmap.dhcc_empty_meituan_none_goods, "没有找到相关商品");
                break;
            case DHCC_HttpResponseCode.CODE_6008:
                option1.setGradientColor("#e62626", "#e62626");
                // Unlike the two login cases, this button is given no click listener.
                setDefaultStyle(R.mipmap.dhcc_empty_meituan_none_goods, msg, "获取定位", null);
                break;
            case DHCC_HttpResponseCode.TOKEN_EXPIRED:
                if (TextUtils.isEmpty(msg)) {
                    msg = "登陆后可展示商品数据";
                }
                final String finalMsg1 = msg;
                option1.setGradientColor("#e62626", "#e62626");
                // Only this case also rounds option1, using a 50dp radius converted to pixels. It
                // then calls setDefaultStyle2, passing a fixed heading and the message as two
                // separate texts.
                option1.setRadius(DHCC_CommonUtils.dp2px(option1.getContext(), 50));
                setDefaultStyle2(R.drawable.dhcc_empty_none_goods_big, "当前未登录", finalMsg1, "前往登录", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToLogin(v);
                    }
                });
                break;
        }
    }
    
    /**
     * Both login buttons end in the same DHCC_LoginCheckUtil.checkLogin(null) call. This static
     * form is the one the TOKEN_EXPIRED listener uses.
     */
    public static void goToLogin(View view) {
        DHCC_LoginCheckUtil.checkLogin(null);
    }
    
    public DHCC_EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DHCC_EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void setErrorCode(int code, String msg, String logoUrl) {
        // The background is set only for a non-empty logoUrl, so null or empty keeps the current
        // one. It is applied before the code-based style.
        if (!TextUtils.isEmpty(logoUrl)) {
            setBg(logoUrl);
        }
        setErrorCode(code, msg);
    }
}
