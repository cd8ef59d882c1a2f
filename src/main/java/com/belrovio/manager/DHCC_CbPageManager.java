package com.belrovio.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrovio.R;
import com.belrovio.entity.DHCC_CommodityInfoBean;
import com.belrovio.entity.DHCC_CommodityShareEntity;
import com.belrovio.entity.live.DHCC_LiveGoodsTypeListEntity;
import com.belrovio.live.DHCC_LiveUserUtils;
import com.belrovio.util.DHCC_BaseShoppingCartUtils;
import com.belrovio.util.DHCC_BaseWebUrlHostUtils;
import com.belrovio.util.DHCC_LogUtils;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.util.DHCC_ToastUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class DHCC_CbPageManager {
    public static final String TAG = "CbPageManager";

    /**
     * 启动 页面的动画效果：从右边侧滑过来
     */
    public static void openPageWithSlideAnim(Context context, Intent intent, int requestCode) {
        openPageForResultWithAnim(context, intent, requestCode, R.anim.dhcc_right_to_current, R.anim.dhcc_current_to_left);
    }

    /**
     * 启动A界面，A界面生效的动画效果
     */
    public static void openPageWithInAnim(Context context, Intent intent, int requestCode) {
        openPageForResultWithAnim(context, intent, requestCode, R.anim.dhcc_anim_in, R.anim.dhcc_anim_slide);
    }

    public static void openPageForResultWithAnim(Context context, Intent intent, int requestCode, int enterAnimId, int exitAnimId) {
        if (context == null || intent == null) {
            DHCC_LogUtils.e(TAG, "openPageWithAnim(), context or intent is null.");
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(enterAnimId, exitAnimId);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            DHCC_LogUtils.e(TAG, "openPageWithAnim(), context is not an activity.");
        }
    }

    /**
     * 启动页面的动画效果：从右边侧滑过来
     */
    public static void openPageWithRightAnim(Context context, Intent intent) {
        openPageWithAnim(context, intent, R.anim.dhcc_right_to_current, R.anim.dhcc_current_to_left);
    }

    /**
     * 启动A界面，A界面生效的动画效果
     */
    public static void openPageWithInSlideAnim(Context context, Intent intent) {
        openPageWithAnim(context, intent, R.anim.dhcc_anim_in, R.anim.dhcc_anim_slide);
    }

    /**
     * 启动 页面的动画效果：透明度渐变
     */
    public static void openPageWithAlphaAnim(Context context, Intent intent) {
        openPageWithAnim(context, intent, R.anim.dhcc_anim_alpha_in, R.anim.dhcc_anim_alpha_out);
    }

    public static void openPageWithAnim(Context context, Intent intent, int enterAnimId, int exitAnimId) {
        if (context == null || intent == null) {
            DHCC_LogUtils.e(TAG, "openPageWithDefaultAnim(), context or intent is null.");
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            activity.startActivity(intent);
            activity.overridePendingTransition(enterAnimId, exitAnimId);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            DHCC_LogUtils.e(TAG, "openPageWithAnim(), context is not an activity.");
        }
    }


    /**
     * 打开路由页面
     */
    public static void openRoutePage(Bundle bundle, String jumpUrl) {
        DHCC_RouterManager.getInstance().navigate(jumpUrl, bundle);
    }

    /**
     * 打开微信
     */
    public static void openWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            openPageWithRightAnim(context, intent);
        } catch (ActivityNotFoundException e) {
            DHCC_ToastUtils.showToast(context, "\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1");
        }
    }

    /**
     * 跳转绑定手机号页面
     */
    public static void openBindPhonePage(int sourceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_SOURCE_TYPE", sourceType);
        openRoutePage(bundle, "BindPhonePage");
    }

    /**
     * 通过链接跳转到不进行url转换的H5页面
     *
     * @param context context
     * @param url     url
     */
    public static void openNotHookH5Page(Context context, String url) {
        openAlibcH5Page(context, url, "", true);
    }

    /**
     * 淘宝百川 h5页面
     */
    public static void openAlibcH5PageByUrl(Context context, String url) {
        openNotHookH5Page(context, url);
    }


    /**
     * 通过链接打开指定H5页面
     */
    public static void openH5PageByUrlWithTitle(final Context context, String url, final String title) {
        DHCC_BaseWebUrlHostUtils.matchUrl(context, url, new DHCC_BaseWebUrlHostUtils.OnMatchUrlListener() {
            @Override
            public void onMatch(String url) {
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", url);
                bundle.putString("h5_tittle", title);
                openPage(bundle, "H5Page");
            }
        });
    }

    /**
     * 通过链接打开指定H5页面
     */
    public static void openH5Page(final Context context, String url, final String title) {
        DHCC_BaseWebUrlHostUtils.matchUrl(context, url, new DHCC_BaseWebUrlHostUtils.OnMatchUrlListener() {
            @Override
            public void onMatch(String url) {
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", url);
                bundle.putString("h5_tittle", title);
                openPage(bundle, "H5Page");
            }
        });
    }


    /**
     * 拼多多规则说明页面
     */
    public static void openPddRulePage() {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TYPE", "pddRule");
        openRoutePage(bundle, "UserAgreementPage");
    }


    /**
     * 店铺商品详情
     *
     * @param goodsId   商品ID
     * @param anchorId  主播ID
     * @param fromType  来源
     */
    public static void openCustomShopGoodsDetailsPage(String goodsId, String anchorId, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        bundle.putString("anchor_id", anchorId);
        bundle.putInt("from_type", fromType);
        openRoutePage(bundle, "CustomShopGoodsDetailsPage");
    }

    /**
     * 打开积分H5页面
     *
     * @param context context
     */
    public static void openIntegralPage(final Context context) {
        DHCC_BaseWebUrlHostUtils.getH5Host(context, new DHCC_BaseWebUrlHostUtils.GetH5HostListener() {
            @Override
            public void onGetHost(String host, String xid) {
                String url = host + "integral/index.html?xid=" + xid + "&from=''#";
                openH5PageByUrlWithTitle(context, url, "");
            }
        });
    }

    /**
     * 直播商品详情页面
     */
    public static void openLiveGoodsDetailsPage(Context context, String anchorId, String goodsId, int fromType, int shopType, DHCC_LiveGoodsTypeListEntity.GoodsInfoBean goodsInfoBean) {
        if (TextUtils.isEmpty(goodsId)) {
            DHCC_ToastUtils.showToast(context, "\u5546\u54c1\u4e0d\u5b58\u5728");
            return;
        }

        if (DHCC_BaseShoppingCartUtils.isCustomShop(shopType)) {
            openCustomShopGoodsDetailsPage(goodsId, anchorId, fromType);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("anchor_id", anchorId);
            bundle.putString("goods_id", goodsId);
            bundle.putInt("from_type", fromType);
            bundle.putSerializable("goods_info", goodsInfoBean);
            openRoutePage(bundle, "LiveGoodsDetailsPage");
        }
    }

    /**
     * 通过京东开普勒打开链接，部分状态下改用H5页面
     *
     * @param url h5 url
     */
    public static void openKeplerWebViewPage(final Context context, final String url) {
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String url) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 以下状态改用H5页面打开链接
                        if (status == 3) {
                            openAlibcH5PageByUrl(context, url);
                        } else if (status == 4) {
                            openAlibcH5PageByUrl(context, url);
                        } else if (status == 2) {
                            openAlibcH5PageByUrl(context, url);
                        } else if (status == -1100) {
                            openAlibcH5PageByUrl(context, url);
                        }
                    }
                });
            }
        };
        // open attach param
        KeplerAttachParameter attachParameter = new KeplerAttachParameter();
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, url, attachParameter, openAppAction);
    }


    /**
     * 直播商品选择页
     *
     * @param context      mContext
     * @param pageFunction 哪个模块的页面
     */
    public static void openLiveGoodsSelectPage(final Context context, final int pageFunction) {
        DHCC_LiveUserUtils.checkUserIsShop(context, true, new DHCC_LiveUserUtils.OnResultListener() {
            @Override
            public void onResult(boolean userIsShop) {
                Bundle bundle = new Bundle();
                bundle.putInt("page_function", pageFunction);
                bundle.putBoolean("user_is_shop", userIsShop);
                openPage(bundle, "LiveGoodsSelectPage");
            }
        });
    }

    /**
     * 通过链接打开指定H5页面（带参数处理）
     */
    public static void openH5PageWithData(String h5Url, String data) {
        if (TextUtils.isEmpty(h5Url)) {
            return;
        }
        h5Url += data;

        Bundle bundle = new Bundle();
        bundle.putString("h5_url", DHCC_StringUtils.formatUrl(h5Url));
        bundle.putString("h5_ext_data", "{\"native_headershow\":0,\"statusBarAppearance\":1}");
        openRoutePage(bundle, "H5Page");
    }

    /**
     * 商品分享
     *
     * @param context context
     */
    public static void openCommoditySharePage(Context context, DHCC_CommodityShareEntity commodityShareEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("commodity_share_info", commodityShareEntity);
        openRoutePage(bundle, "CommoditySharePage");
    }

    /**
     * 商品详情页面
     */
    public static void openCommodityDetailsPage(DHCC_CommodityInfoBean commodityInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("commodity_id", commodityInfo.getCommodityId());
        bundle.putSerializable("commodity_info", commodityInfo);
        openRoutePage(bundle, "CommodityDetailsPage");
    }

    /**
     * 淘礼金领取失败页面
     */
    public static void startTaoLiJinFail(String msg, String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("tlj_fail_msg", msg);
        bundle.putString("commodity_id", goodsId);
        openRoutePage(bundle, "TaoLiJinFailPage");
    }

    /**
     * 打开商品搜索结果的页面
     */
    public static void openCommoditySearchPage(String keyword, int userRebateTab) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyword);
        bundle.putInt("tab_index", userRebateTab);
        bundle.putBoolean("is_from_clipboard_copy", true);
        openRoutePage(bundle, "CommoditySearchResultPage");
    }

    /**
     * 百川 h5页面，可选不转换链接
     */
    public static void openAlibcH5Page(Context context, String h5Url, String h5Tittle, boolean notHookUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", h5Url);
        bundle.putString("h5_tittle", h5Tittle);
        bundle.putBoolean("not_hook_url", notHookUrl);
        openRoutePage(bundle, "AlibcH5Page");
    }

    public static void openLivePersonHomePage(String liveAnchorId, String liveLoginId) {
        Bundle bundle = new Bundle();
        bundle.putString("anchor_user_id", liveAnchorId);
        bundle.putString("anchor_user_name", liveLoginId);
        openRoutePage(bundle, "LivePersonHomePage");
    }

    /**
     * 打开指定界面
     *
     * @param bundle 数据
     * @param key    跳转到页面的key
     */
    public static void openPage(Bundle bundle, String key) {
        openRoutePage(bundle, key);
    }
}
