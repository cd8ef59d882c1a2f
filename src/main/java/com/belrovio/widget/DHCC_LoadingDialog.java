/*
 * Loading dialog with an optional title and subtitle and a backdrop colour taken from the app's
 * global configuration. onCreate looks up the views, builds the mask colour from the configured
 * opacity and colour strings and applies the texts. showSafely and dismissSafely run on the UI
 * thread and start or stop the loading animation alongside showing or hiding the dialog. The
 * dismiss listener also stops the animation, so a dismissal by outside touch stops it too. The
 * context must be an Activity because several methods cast it.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrovio.R;
import com.belrovio.entity.DHCC_CommonCfgEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;
import com.belrovio.util.DHCC_StringUtils;
import com.wang.avi.CommonLoadingView;

public class DHCC_LoadingDialog extends Dialog {


    public Context context;
    public DHCC_RoundGradientLinearLayout2 gradientLayout;
    public CommonLoadingView loadingView;
    public TextView titleView;
    public TextView subTitleView;
    public String title;
    public String subTitle;


    public DHCC_LoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public DHCC_LoadingDialog(@NonNull Context context, int themeResId,String title,String subTitle) {
        super(context, themeResId);
        this.context = context;
        this.title=title;
        this.subTitle=subTitle;
    }

    /**
     * Opacity values above 1 are read as percentages, so "60" becomes 0.6 while "0.6" is used as
     * is; any parse or colour error falls back to fully transparent.
     */
    public final int parseMaskColor(String maskFilterText, String maskColorText) {
        try {
            float alpha = Float.parseFloat(maskFilterText);
            if (alpha > 1) alpha = alpha / 100;
            return DHCC_ColorUtils.withAlpha(DHCC_ColorUtils.parseColor(maskColorText), alpha);
        } catch (Exception e) {
            e.printStackTrace();
            return DHCC_ColorUtils.parseColor("#00000000");
        }
    }

    /**
     * setTexts only stores strings, so call this afterwards when the dialog is already created; an
     * empty text hides its view.
     */
    public void updateTexts() {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(DHCC_StringUtils.safeString(title));
        }

        if (TextUtils.isEmpty(subTitle)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(DHCC_StringUtils.safeString(subTitle));
        }
    }


    /**
     * Hides the loading animation before dismissing so it does not keep running after the dialog
     * is gone.
     */
    public void dismissSafely() {
        ((Activity) this.context).runOnUiThread(new Runnable() {
            public void run() {
                if (DHCC_LoadingDialog.this.loadingView != null) {
                    DHCC_LoadingDialog.this.loadingView.hide();
                }
                DHCC_LoadingDialog.this.dismiss();

            }
        });
    }

    public void setTexts(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.dhcc_dialog_common_loading);
        this.gradientLayout = this.findViewById(R.id.ll_loading);
        this.loadingView = this.findViewById(R.id.iv_loading);
        this.titleView = this.findViewById(R.id.tv_loading_title);
        this.subTitleView = this.findViewById(R.id.tv_loading_sub_title);
        DHCC_CommonCfgEntity commonConfig = DHCC_AppConfigManager.getInstance().getConfig();
        // The configured mask colour fills the layout behind the spinner.
        this.gradientLayout.setGradientColor(this.parseMaskColor(commonConfig.getGlobal_loading_mask_filter(), commonConfig.getGlobal_loading_mask_color()));
        updateTexts();
        // Both sizes are -1, so only the centre gravity takes effect.
        this.applyDialogLayout(this, -1.0F, -1.0F, Gravity.CENTER);
        this.setCanceledOnTouchOutside(true);
        // No system dimming; the backdrop comes from the mask colour instead.
        this.getWindow().setDimAmount(0.0F);
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                ((Activity) DHCC_LoadingDialog.this.context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (DHCC_LoadingDialog.this.loadingView != null) {
                            DHCC_LoadingDialog.this.loadingView.hide();
                        }

                    }
                });
            }
        });
    }

    /**
     * Same rule as elsewhere: -1 keeps the current size, and any other percent scales the screen
     * width for either side.
     */
    public final void applyDialogLayout(Dialog dialog, float widthPercent, float heightPercent, int gravity) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (widthPercent != -1.0F) {
            layoutParams.width = (int) (displayMetrics.widthPixels * widthPercent);
        }

        if (heightPercent != -1.0F) {
            layoutParams.height = (int) (displayMetrics.widthPixels * heightPercent);
        }

        window.setGravity(gravity);
        window.setAttributes(layoutParams);
    }

    public void showSafely() {

        // Showing a dialog on a finishing Activity would fail, so nothing is shown then.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        ((Activity) this.context).runOnUiThread(new Runnable() {
            public void run() {
                DHCC_LoadingDialog.this.show();
                if (DHCC_LoadingDialog.this.loadingView != null) {
                    DHCC_LoadingDialog.this.loadingView.show();
                }


            }
        });
    }
}
