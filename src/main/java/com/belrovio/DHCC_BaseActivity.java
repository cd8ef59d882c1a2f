/*
 * Watches the clipboard each time an activity resumes, asks the server what the copied text is,
 * and opens a goods or search dialog based on the answer. onResume calls readClipboardOnStart,
 * which posts the read to the decor view and stores the text in the shared static
 * DHCC_CommonConstant.clipboardText, then calls initClip. initClip filters the text, empties the
 * static, and sends the request. Its callback builds a DHCC_CommodityInfoBean from the reply and
 * goes through openClipDialog to showClipDialog. That method clears the system clipboard and, 500
 * ms later, picks a dialog from the source value and whether a goods id is present.
 */
package com.belrovio;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.entity.DHCC_ClipResultEntity;
import com.belrovio.entity.DHCC_CommodityInfoBean;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.manager.DHCC_AppDialogManager;
import com.belrovio.manager.DHCC_CbPageManager;
import com.belrovio.manager.DHCC_DialogManager;
import com.belrovio.manager.DHCC_ReWardManager;
import com.belrovio.manager.DHCC_ReYunManager;
import com.belrovio.manager.DHCC_TaoLiJinManager;
import com.belrovio.util.DHCC_BaseWebUrlHostUtils;
import com.belrovio.util.DHCC_CheckBeiAnUtils;
import com.belrovio.util.DHCC_ClipBoardUtil;
import com.belrovio.util.DHCC_CommodityJumpUtils;
import com.belrovio.util.DHCC_LoginCheckUtil;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.util.net.DHCC_NetManager;
import com.belrovio.util.net.DHCC_NewSimpleHttpCallback;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Abstract base for activities that take part in the clipboard flow; every subclass gets it
 * through onResume unless it turns it off.
 */
public abstract class DHCC_BaseActivity extends DHCC_BaseAbActivity implements View.OnLayoutChangeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Read only through isShowClip, so a subclass that overrides isShowClip ignores this field.
     * Defaults to on.
     */
    public boolean showClip = true;
    public int defaultHeight = 288;


    /**
     * 读取剪切板信息
     */
    public void readClipboardOnStart() {
        // When the config disables the clipboard, nothing is read and initClip never runs, so the
        // shared static keeps whatever value it already held.
        if(DHCC_AppConfigManager.getInstance().isClipboardDisabled()){
            return;
        }
        //等界面绘制后再读取剪切板
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // The text is handed over through the shared static instead of a parameter, and
                // initClip reads it back from there on the same UI-thread pass. Posting to the
                // decor view delays the read until the window is attached, because recent Android
                // versions let an app read the clipboard only while it has focus.
                DHCC_CommonConstant.clipboardText = DHCC_ClipBoardUtil.getText(mContext);
                initClip();
            }
        });
        CommonWQPluginUtil.mark();
    }

    /**
     * Only affects later initClip calls. readClipboardOnStart still copies the clipboard into the
     * shared static when this is off.
     */
    public void setShowClip(boolean on) {
        this.showClip = on;
        CommonWQPluginUtil.mark();
    }


    /**
     * Each early return leaves the shared static untouched. For example, text recognised as a
     * reward link is dropped here but stays in the static until the next resume overwrites it.
     */
    public void initClip() {
        if (!isShowClip()) {
            return;
        }
        final String clip = DHCC_CommonConstant.clipboardText;
        if (TextUtils.isEmpty(clip)) {
            return;
        }
        if (DHCC_ReWardManager.isRewardLink(clip)) {
            return;
        }
        if (DHCC_ClipBoardUtil.isRepeated(clip)) {
            return;
        }
        // The static is emptied before the async request starts, so a second initClip while the
        // request is pending stops at the empty check. The local clip keeps the value for the
        // callbacks.
        DHCC_CommonConstant.clipboardText = "";
        DHCC_NetManager.getInstance().getApiService().getClipResult(clip, DHCC_AppConfigManager.getInstance().getConfig().getPredict()).enqueue(new DHCC_NewSimpleHttpCallback<DHCC_ClipResultEntity>(mContext) {
            @Override
            public void onError(int code, String msg) {
                // Any request failure still opens a dialog, with source 0, style 0 and a null
                // bean. In showClipDialog that combination always ends in the plain search dialog
                // for the copied text.
                openClipDialog(DHCC_BaseActivity.this, 0, 0, clip, null);
            }

            @Override
            public void onSuccess(final DHCC_ClipResultEntity entity) {
                super.onSuccess(entity);
                // A reply with need_beian equal to "1" shows the registration dialog and empties
                // the clipboard instead of showing any goods dialog.
                if (entity.getBeian_info() != null && TextUtils.equals(entity.getBeian_info().getNeed_beian(), "1")) {
                    DHCC_CheckBeiAnUtils.getInstance().showBeiAnDialog(mContext, entity.getBeian_info());
                    DHCC_ClipBoardUtil.setText(mContext, "");
                } else {
                    // Any status other than 1 shows nothing and leaves the system clipboard as it
                    // is, so the same text is read again on the next resume.
                    if (entity.getStatus() == 1) {
                        final DHCC_CommodityInfoBean commodityInfoBean = new DHCC_CommodityInfoBean();
                        DHCC_ClipResultEntity.OneGoodsInfoBean mGoods = entity.getGoodsinfo();
                        // When goodsinfo is missing, an empty bean is still passed on. Its empty
                        // commodity id sends every source except 1 to the search dialog.
                        if (null != mGoods) {
                            commodityInfoBean.setCommodityId(mGoods.getOrigin_id());
                            commodityInfoBean.setBiz_scene_id(mGoods.getBiz_scene_id());
                            commodityInfoBean.setName(mGoods.getTitle());
                            commodityInfoBean.setSubTitle(mGoods.getSub_title());
                            commodityInfoBean.setIntroduce(mGoods.getIntroduce());
                            commodityInfoBean.setPicUrl(mGoods.getImage());
                            commodityInfoBean.setBrokerage(mGoods.getFan_price());
                            commodityInfoBean.setFan_price_share(mGoods.getFan_price_share());
                            commodityInfoBean.setSubsidy_price(mGoods.getSubsidy_price());
                            commodityInfoBean.setCoupon(mGoods.getQuan_price());
                            commodityInfoBean.setOriginalPrice(mGoods.getOrigin_price());
                            // The real price depends on goods_source. With goods_source 1 it is
                            // price; with any other value, for example 2, it is coupon_price.
                            commodityInfoBean.setRealPrice(entity.getGoods_source() == 1 ? mGoods.getPrice() : mGoods.getCoupon_price());
                            commodityInfoBean.setSalesNum(mGoods.getSales_num());
                            commodityInfoBean.setWebType(mGoods.getType());
                            commodityInfoBean.setIs_pg(mGoods.getIs_pg());
                            commodityInfoBean.setIs_lijin(mGoods.getIs_lijin());
                            commodityInfoBean.setSubsidy_amount(mGoods.getSubsidy_amount());
                            // Only an is_collect of exactly 1 marks the item as collected.
                            commodityInfoBean.setCollect(mGoods.getIs_collect() == 1);
                            commodityInfoBean.setStoreName(mGoods.getShop_title());
                            commodityInfoBean.setStoreId(mGoods.getShop_id());
                            commodityInfoBean.setCouponUrl(mGoods.getQuan_link());
                            commodityInfoBean.setCouponStartTime(mGoods.getCoupon_start_time());
                            commodityInfoBean.setCouponEndTime(mGoods.getCoupon_end_time());
                            commodityInfoBean.setActivityId(mGoods.getQuan_id());
                            commodityInfoBean.setSearch_id(mGoods.getSearch_id());

                            commodityInfoBean.setIs_custom(mGoods.getIs_custom());
                            commodityInfoBean.setMember_price(mGoods.getMember_price());
                            commodityInfoBean.setPer_face(mGoods.getPer_face());
                            commodityInfoBean.setNomal_fan_price(mGoods.getNomal_fan_price());
                            commodityInfoBean.setPredict_status(mGoods.getPredict_status());
                            commodityInfoBean.setGoods_sign(mGoods.getGoods_sign());

                            commodityInfoBean.setVideo_link(mGoods.getVideo_link());
                            commodityInfoBean.setIs_video(mGoods.getIs_video());


                            // The upgrade fields are set only when this block is present;
                            // otherwise the bean keeps its defaults for them.
                            DHCC_ClipResultEntity.OneGoodsInfoBean.UpgradeEarnMsgBean upgradeEarnMsgbean = mGoods.getUpgrade_earn_msg();
                            if (upgradeEarnMsgbean != null) {
                                commodityInfoBean.setUpgrade_go(upgradeEarnMsgbean.getGo());
                                commodityInfoBean.setUpgrade_money(upgradeEarnMsgbean.getMoney());
                                commodityInfoBean.setUpgrade_msg(upgradeEarnMsgbean.getMsg());
                                commodityInfoBean.setNative_url(upgradeEarnMsgbean.getNative_url());
                            }
                        }
                        // goods_source selects the dialog branch in showClipDialog, and
                        // shear_plate_goods_style is passed on as the goods dialog's style.
                        openClipDialog(DHCC_BaseActivity.this, entity.getGoods_source(), entity.getShear_plate_goods_style(), clip, commodityInfoBean);
                    }
                }
            }
        });
        CommonWQPluginUtil.mark();
    }

    /**
     * Clears the system clipboard first, so the next resume reads empty text and initClip stops
     * early unless the user copies something new. new Handler() binds to the calling thread's
     * looper, so this must be called from a thread that has one. The dialog appears 500 ms later.
     */
    public final void showClipDialog(final int source, final int style, final String content, final DHCC_CommodityInfoBean commodityInfoBean) {
        DHCC_ClipBoardUtil.setText(mContext, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Source 1 comes only from a successful reply, so the bean here is the one built
                // in initClip.
                if (source == 1) {
                    DHCC_DialogManager.getManager(mContext).showTaoLiJinGoodsDialog(commodityInfoBean, new DHCC_DialogManager.OnTaoLiJinGoodsShowListener() {
                        @Override
                        public void onConfirm(final String goodsId) {
                            // The progress dialog is dismissed in both callbacks below, so each
                            // outcome clears it.
                            showProgressDialog();
                            new DHCC_TaoLiJinManager().getGoodsInfo(mContext, goodsId, true, new DHCC_TaoLiJinManager.OnGetGoodsInfoListener() {
                                @Override
                                public void onSuccess() {
                                    dismissProgressDialog();
                                    // Opens the details page with the bean built from the clip
                                    // reply, not with data fetched by getGoodsInfo.
                                    DHCC_CbPageManager.openCommodityDetailsPage(commodityInfoBean);
                                }

                                @Override
                                public void onError(String msg) {
                                    dismissProgressDialog();
                                    DHCC_CbPageManager.startTaoLiJinFail(msg, goodsId);
                                }
                            });
                        }
                    });
                } else {
                    // The goods dialog needs a bean with a non-empty commodity id. A null bean
                    // from the error path, or an empty id, falls through to the search dialog with
                    // the raw text.
                    if (commodityInfoBean != null && !TextUtils.isEmpty(commodityInfoBean.getCommodityId())) {
                        DHCC_ReYunManager.getInstance().reportClip(DHCC_StringUtils.nullToEmpty(content));
                        DHCC_AppDialogManager.getManager(mContext).showGlobalSearchGoodsDialog(style, content, commodityInfoBean, new DHCC_AppDialogManager.OnGlobalSearchGoodsDialogListener() {
                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public void onConvert(final Dialog dialog, final String content) {
                                // Conversion requires login. Once logged in, the dialog's content
                                // is written back to the clipboard, which showClipDialog cleared
                                // earlier, and then the H5 host is fetched. The dialog is
                                // dismissed only when the host arrives.
                                DHCC_LoginCheckUtil.needLogin(new DHCC_LoginCheckUtil.LoginStateListener() {
                                    @Override
                                    public void onLogin() {
                                        DHCC_ClipBoardUtil.setText(mContext,content);
                                        DHCC_BaseWebUrlHostUtils.getH5Url(mContext, new DHCC_BaseWebUrlHostUtils.GetH5UrlListener() {
                                            @Override
                                            public void onGetUrl(String host) {
                                                dialog.dismiss();
                                                DHCC_CbPageManager.openH5Page(mContext, host,
                                                        "一键转链");
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onCouponClick(final Dialog dialog, final DHCC_CommodityInfoBean info, final String couponClick) {
                                // The registration check uses the web type of the bean passed into
                                // showClipDialog, but the jump uses the info the dialog hands
                                // back. On pass, the dialog is dismissed before the coupon jump
                                // runs.
                                DHCC_CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityInfoBean.getWebType(), new DHCC_CheckBeiAnUtils.BeiAnListener() {
                                    @Override
                                    public void onPass() {
                                        dialog.dismiss();
                                        DHCC_CommodityJumpUtils jumpUtils = new DHCC_CommodityJumpUtils(mContext, info);
                                        jumpUtils.couponJump(couponClick);
                                    }

                                    @Override
                                    public boolean isIntercept() {
                                        return false;
                                    }

                                    @Override
                                    public void dismissLoading() {
                                    }

                                    @Override
                                    public void showLoading() {
                                    }
                                });
                            }

                            @Override
                            public void onBuyClick(final Dialog dialog, final DHCC_CommodityInfoBean info) {
                                // Same check-then-jump sequence as the coupon click, ending in
                                // buyJump.
                                DHCC_CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityInfoBean.getWebType(), new DHCC_CheckBeiAnUtils.BeiAnListener() {
                                    @Override
                                    public void onPass() {
                                        dialog.dismiss();
                                        DHCC_CommodityJumpUtils jumpUtils = new DHCC_CommodityJumpUtils(mContext, info);
                                        jumpUtils.buyJump();
                                    }

                                    @Override
                                    public boolean isIntercept() {
                                        return false;
                                    }

                                    @Override
                                    public void dismissLoading() {
                                    }

                                    @Override
                                    public void showLoading() {
                                    }
                                });
                            }

                            @Override
                            public void onDetailClick(Dialog dialog, DHCC_CommodityInfoBean commodityInfoBean) {

                                // The parameter shadows the outer bean, so the page opens with
                                // what the dialog supplies. The dialog itself is not dismissed
                                // here.
                                DHCC_CbPageManager.openCommodityDetailsPage(commodityInfoBean);
                            }
                        });


                    } else {
                        //搜索内容
                        DHCC_DialogManager.getManager(mContext).showGlobalSearchDialog(DHCC_StringUtils.nullToEmpty(content), new DHCC_DialogManager.OnGlobalSearchDialogListener() {
                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public void onConvert(final Dialog dialog, final String content) {
                                DHCC_LoginCheckUtil.needLogin(new DHCC_LoginCheckUtil.LoginStateListener() {
                                    @Override
                                    public void onLogin() {
                                        // Same login, clipboard write-back and H5 host sequence as
                                        // the goods dialog's convert action, for plain text.
                                        DHCC_ClipBoardUtil.setText(mContext, content);

                                        DHCC_BaseWebUrlHostUtils.getH5Url(mContext, new DHCC_BaseWebUrlHostUtils.GetH5UrlListener() {
                                            @Override
                                            public void onGetUrl(String host) {
                                                dialog.dismiss();
                                                DHCC_CbPageManager.openH5Page(mContext, host,
                                                        "一键转链");
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onSearch(int key, String title) {
                                // The page call takes the title first and the key second, the
                                // reverse of this callback's order.
                                DHCC_CbPageManager.openCommoditySearchPage(title, key);
                            }
                        });
                    }
                }
            }
        }, 500);
        CommonWQPluginUtil.mark();
    }


    /**
     * Returns the runtime subclass's simple name, so every subclass gets its own tag without
     * overriding.
     */
    public String getClassTag() {
        return getClass().getSimpleName();
    }

    public boolean isShowClip() {
        return showClip;
    }


    /**
     * Runs the clipboard check on every resume, including returns from pages opened by these
     * dialogs.
     */
    @Override
    public void onResume() {
        super.onResume();
        readClipboardOnStart();
        CommonWQPluginUtil.mark();
    }

    /**
     * Takes the activity explicitly so the anonymous network callback can pass
     * DHCC_BaseActivity.this. It only forwards to showClipDialog.
     */
    public static void openClipDialog(DHCC_BaseActivity activity, int source, int style, String content, DHCC_CommodityInfoBean commodityInfoBean) {
        activity.showClipDialog(source, style, content, commodityInfoBean);
    }

    public interface OnConvertListener {
        void onSuccess();
    }
}
