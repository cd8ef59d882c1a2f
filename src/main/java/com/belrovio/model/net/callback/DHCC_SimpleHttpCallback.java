/*
 * Base callback that ignores results once its context is gone or finishing, and dismisses the
 * activity's progress dialog. It toasts error messages except for ignored codes, and runs delayed
 * or immediate routing for WAIT_ROUTE. Subclasses override onData, onError, onSuccessCode or
 * showError, while onSuccess and isIgnoredCode are final.
 */
package com.belrovio.model.net.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.belrovio.DHCC_BaseApplication;
import com.belrovio.act.DHCC_ICommonRouterService;
import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.entity.common.DHCC_RouteInfoBean;
import com.belrovio.util.DHCC_ToastUtils;
import com.didi.drouter.api.DRouter;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 网络请求回调封装。
 * 添加统一的网络缺省错误处理，以及忽略网络错误处理的判断的功能。
 * 支持忽略某些错误码。
 */

public class DHCC_SimpleHttpCallback<T extends DHCC_BaseEntity> implements DHCC_HttpRequestCallBack<T> {

    /**
     * Held weakly so that a pending request does not keep the screen's context from being
     * garbage-collected.
     */
    public WeakReference<Context> contextRef;
    /**
     * 不显示错误信息的返回码
     */
    public final List<Integer> IGNORED_CODES = Arrays.asList(DHCC_HttpResponseCode.UNAUTHORIZED,
            DHCC_HttpResponseCode.FORCE_UPDATE,
            0,
            DHCC_HttpResponseCode.CODE_MINUS_4,
            10000,
            502,
            504,
            DHCC_HttpResponseCode.NETWORK_ERROR);

    /**
     * 成功返回
     *
     * @param baseEntity
     */
    public void onData(T baseEntity) {
    }

    /**
     * 错误信息回调
     *
     * @param msg
     */
    public void onError(String msg) {
    }

    /**
     * 根据业务code回调
     *
     * @param code
     */
    public void onSuccessCode(int code, T baseEntity) {
    }

    /**
     * 显示错误信息
     *
     * @param code
     * @param msg
     */
    public void showError(int code, String msg) {
        // Code 0 is in IGNORED_CODES, so a result with code 0 shows no toast but still reaches
        // onSuccessCode. The list comes from Arrays.asList and has a fixed size.
        if (!isIgnoredCode(code)) {
            DHCC_ToastUtils.show(DHCC_BaseApplication.getInstance(), msg);
        }
    }

    public DHCC_SimpleHttpCallback(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public final boolean isIgnoredCode(int code) {
        return IGNORED_CODES.contains(code);
    }

    @Override
    public void onResult(int code, T entity, String error, DHCC_RouteInfoBean routeInfoBean) {
        // A collected or finishing context stops all handling, including the progress-dialog
        // dismissal.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (context instanceof DHCC_BaseAbActivity) {
            ((DHCC_BaseAbActivity) context).dismissProgressDialog();
        }

        if (code == DHCC_HttpResponseCode.WAIT_ROUTE) {//延时跳转
            if (routeInfoBean == null) {
                return;
            }
            // wait is given in seconds; for example, 3 becomes 3000 ms, while 0 or less routes at
            // once without a toast.
            int wait = routeInfoBean.getWait() * 1000;
            if (wait > 0) {
                DHCC_ToastUtils.showWithDuration(context, error, Toast.LENGTH_LONG);
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread. The delayed task does not recheck the
                // context.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DRouter.build(DHCC_ICommonRouterService.class)
                                .getService()
                                .navigate(routeInfoBean);
                    }
                }, wait);
            } else {
                DRouter.build(DHCC_ICommonRouterService.class)
                        .getService()
                        .navigate(routeInfoBean);
            }
        } else {
            //显示错误信息
            showError(code, error);
            //处理数据
            if (code == 0) {
                onSuccessCode(code, entity);
            }
        }
    }

    @Override
    public final void onSuccess(T entity) {
        // Runs the same liveness checks as onResult, but does no dialog dismissal before onData.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        onData(entity);
    }
}
