package com.belrovio.util.net;

import com.belrovio.config.DHCC_HttpUrlConstants;
import com.belrovio.entity.DHCC_AppUpdateBean;
import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.entity.DHCC_BeianCheckEntity;
import com.belrovio.entity.DHCC_ClipResultEntity;
import com.belrovio.entity.DHCC_H5HostEntity;
import com.belrovio.entity.DHCC_TaoLiJinEntity;
import com.belrovio.entity.DHCC_UserShopEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 服务器接口
 */
public interface DHCC_ApiService {

    /**
     * 剪贴板识别商品
     */
    @FormUrlEncoded
    @POST("/api/goods/clipResult")
    Call<DHCC_ClipResultEntity> getClipResult(@Field("content") String content, @Field("predict") int predict);

    /**
     * 版本比较（version 为空时用请求头 appversion）
     */
    @FormUrlEncoded
    @POST(DHCC_HttpUrlConstants.versionCompareUrl)
    Call<DHCC_AppUpdateBean> checkAppUpdate(@Field("version") String version);

    /**
     * 上传错误日志
     */
    @FormUrlEncoded
    @POST("/api/error/addAppErrorLog")
    Call<DHCC_BaseEntity> addAppErrorLog(@Field("err_type") String errType,
                                         @Field("err_throwable") String errThrowable,
                                         @Field("content") String content,
                                         @Field("package_name") String packageName,
                                         @Field("app_version") String appVersion,
                                         @Field("code_version") String codeVersion,
                                         @Field("phone_model") String phoneModel,
                                         @Field("network_type") String networkType,
                                         @Field("is_root") String isRoot,
                                         @Field("uuid") String uuid,
                                         @Field("user_id") String userId,
                                         @Field("platform") String platform,
                                         @Field("os_version") String osVersion,
                                         @Field("ip") String ip,
                                         @Field("location") String location,
                                         @Field("url") String url,
                                         @Field("request_params") String requestParams,
                                         @Field("log") String log,
                                         @Field("upload_type") String uploadType);

    /**
     * 淘礼金商品信息
     */
    @FormUrlEncoded
    @POST("/api/taolijin/goodsInfo")
    Call<DHCC_TaoLiJinEntity> getTaoLiJinGoodsInfo(@Field("goods_id") String goodsId);

    /**
     * H5 域名
     */
    @GET("/api/index/h5Host")
    Call<DHCC_H5HostEntity> getH5Host();

    /**
     * 平台备案检查
     */
    @FormUrlEncoded
    @POST("/api/user/checkBeian")
    Call<DHCC_BeianCheckEntity> checkBeiAn(@Field("type") int type);

    /**
     * 当前用户是否开通小店
     */
    @GET("/api/user/isShop")
    Call<DHCC_UserShopEntity> checkUserIsShop();
}
