/*
 * A download-progress dialog that shows an optional app icon and name, a progress line and a close
 * control. The constructor only stores data. onCreate inflates the layout, binds the views, hides
 * the icon or name when its value is empty, routes both the close button and the back key to the
 * listener's onClose, and sizes the window to 75% of the screen width. updateProgress writes into
 * a view bound in onCreate, so it works only after the dialog has been shown.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrovio.R;
import com.belrovio.image.DHCC_ImageLoader;

/**
 * APP下载弹框
 */

public class DHCC_AppDownLoadDialog extends Dialog {
    /**
     * Must be an Activity: setWindowSize casts it to read the display metrics, and any other
     * context throws ClassCastException.
     */
    public Context activityContext;
    public TextView progressText;// 进度UI
    public String appIconUrl;//app logo 地址
    public String appName;//app 名字
    public ImageView appIcon;
    public TextView appNameView;
    public View closeView;//关闭UI

    public interface OnAppUpdateDialogListener {
        void onClose();//取消下载执行事件
    }

    /**
     * The back key reaches onClose through the cancel listener; the close button calls it directly
     * before dismissing. Each reaches it once.
     */
    public OnAppUpdateDialogListener updateListener;

    /**
     * 构造方法
     */
    public DHCC_AppDownLoadDialog(@NonNull Context context, String appIconUrl, String appName, OnAppUpdateDialogListener listener) {
        super(context, R.style.CommonDialog_none_bg2);
        this.activityContext = context;
        this.appIconUrl = appIconUrl;
        this.appName = appName;
        this.updateListener = listener;
    }

    /**
     * 设置Dialog宽高
     */
    public final void setWindowSize(Dialog dialog, float widthP, float heightP) {
        Window window = dialog.getWindow();
        // Without a window the size is left unchanged and nothing is thrown.
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) activityContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // -1f means leave that dimension as the layout set it. Example: widthPixels 1080 and
        // widthP 0.75 give 810 px.
        if (widthP != -1f) {
            params.width = (int) (metrics.widthPixels * widthP);
        }
        if (heightP != -1f) {
            // Height is also scaled from widthPixels, so heightP is a fraction of screen width.
            // Example: 1080 × 0.5 gives 540 px.
            params.height = (int) (metrics.widthPixels * heightP);
        }
        // 是否居中
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }


    /**
     * 刷新下载进度
     */
    public void updateProgress(int progress) {
        // Example: 45 shows 下载中45%. progressText is null until onCreate runs, so an earlier call
        // throws NullPointerException.
        progressText.setText("下载中" + progress + "%");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dhcc_dialog_app_down_load);
        progressText = findViewById(R.id.dialog_update_execute);
        appIcon = findViewById(R.id.down_app_icon);
        appNameView = findViewById(R.id.down_app_name);
        closeView = findViewById(R.id.down_app_close);
        if (!TextUtils.isEmpty(appIconUrl)) {
            appIcon.setVisibility(View.VISIBLE);
            DHCC_ImageLoader.displayImageWithPlaceholder(activityContext, appIcon, appIconUrl, R.drawable.ic_pic_default);
        } else {
            appIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(appName)) {
            appNameView.setVisibility(View.VISIBLE);
            appNameView.setText(appName);
        } else {
            appNameView.setVisibility(View.GONE);
        }
        //点击关闭UI
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != updateListener) {
                    updateListener.onClose();
                }
                // Android's dismiss does not fire the cancel listener, so this path calls onClose
                // only through the line above.
                DHCC_AppDownLoadDialog.this.dismiss();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != updateListener) {
                    updateListener.onClose();
                }
            }
        });
        // Passing -1f for height keeps the layout's own height.
        setWindowSize(this, 0.75f, -1f);
        // Outside taps do not close it, but the back key does, and that cancel still reaches
        // onClose.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
