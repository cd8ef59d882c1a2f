/*
 * An upgrade prompt with a banner, title, content, an optional cancel button and an execute button
 * that later shows download progress. updateType 1 hides cancel, and every type except 0 blocks
 * the back key and outside taps. At first, execute calls onDownload. Callers then use
 * resetProgress to hide cancel, detach execute and show 0%, use updateProgress to show the
 * percentage, and may use setExecuteClickListener to point execute at onExecuteClick. Everything
 * except setWindowSize needs the views that onCreate binds.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrovio.R;
import com.belrovio.image.DHCC_ImageLoader;
import com.belrovio.manager.DHCC_AppConfigManager;

/**
 * 升级弹框
 */

public class DHCC_AppUpdateDialog extends Dialog {
    public Context activityContext;
    /**
     * Only 1 hides cancel, and only 0 allows cancelling. Example: a value of 2 shows cancel but
     * ignores the back key and outside taps.
     */
    public int updateType;//0：非强制弹框；1：强制升级

    public interface OnAppUpdateDialogListener {
        void onExecuteClick();//开始下载点击后执行事件
        void onCancel();//取消下载执行事件
        void onDownload();//执行下载事件
    }

    public OnAppUpdateDialogListener updateListener;
    public String updateTitle;
    public String updateContent;

    public DHCC_AppUpdateDialog(@NonNull Context context, int updateType, String updateTitle, String updateContent, OnAppUpdateDialogListener listener) {
        super(context, R.style.CommonDialog_none_bg2);
        this.activityContext = context;
        this.updateType = updateType;
        this.updateTitle = updateTitle;
        this.updateContent = updateContent;
        this.updateListener = listener;
    }

    /**
     * 设置Dialog宽高
     */
    public final void setWindowSize(Dialog dialog, float widthP, float heightP) {
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) activityContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (widthP != -1f) {
            params.width = (int) (metrics.widthPixels * widthP);
        }
        if (heightP != -1f) {
            // Scaled from screen width, not height; -1f skips the dimension.
            params.height = (int) (metrics.widthPixels * heightP);
        }
        // 是否居中
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    public TextView cancelButton;
    public TextView executeButton;

    /**
     * 设置 执行按钮监听事件
     */
    public void setExecuteClickListener() {
        // Before onCreate, executeButton is still null, so this call does nothing rather than
        // failing.
        if (executeButton == null) {
            return;
        }
        // Replaces whatever listener is on execute, including the onDownload one from onCreate and
        // the null one set by resetProgress.
        executeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != updateListener) {
                    updateListener.onExecuteClick();
                }
            }
        });
    }

    /**
     * 刷新下载进度
     */
    public void updateProgress(int progress) {
        // Exactly 100 gets the install wording; any other value, including out-of-range ones,
        // shows as N%. Example: 37 shows 37%.
        if (progress == 100) {
            executeButton.setText("100%,开始安装");
        } else {
            executeButton.setText(progress + "%");
        }
    }

    /**
     * 重置进度条
     */
    public void resetProgress() {
        cancelButton.setVisibility(View.GONE);
        // Taps on execute do nothing from here until setExecuteClickListener attaches a new
        // listener.
        executeButton.setOnClickListener(null);
        executeButton.setText("0%");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhcc_dialog_app_update);
        ImageView topImg = findViewById(R.id.iv_update_head);
        TextView tittle = findViewById(R.id.dialog_update_tittle);
        TextView content = findViewById(R.id.dialog_update_content);
        cancelButton = findViewById(R.id.dialog_update_cancle);
        executeButton = findViewById(R.id.dialog_update_execute);
        DHCC_ImageLoader.displayImageWithSize(activityContext, topImg, DHCC_AppConfigManager.getInstance().getConfig().getVersion_upgrade_banner(), 0, R.mipmap.dhcc_ic_app_update_head_bg);
        tittle.setText(updateTitle);
        content.setText(updateContent);
        //根据更新类型，展示或隐藏按钮
        if (updateType == 1) {
            // Forced updates give no visible way out through this button.
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != updateListener) {
                    updateListener.onCancel();
                }
                // The listener runs before dismiss, so it still sees the dialog as showing.
                DHCC_AppUpdateDialog.this.dismiss();
            }
        });

        executeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != updateListener) {
                    updateListener.onDownload();
                }
            }
        });
        setWindowSize(this, 0.75f, -1f);
        // Outside taps and the back key close the dialog only for the non-forced type 0.
        setCanceledOnTouchOutside(updateType == 0);
        setCancelable(updateType == 0);
    }
}
