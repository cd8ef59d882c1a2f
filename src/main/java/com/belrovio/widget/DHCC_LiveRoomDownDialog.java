/*
 * Dialog that asks the user to confirm a material download and then shows its progress. onCreate
 * inflates the layout, shows a data-usage notice and wires the progress view as a one-time start
 * button that reports to OnDownLoadListener. The caller then pushes progress through
 * updateProgress. The context must be an Activity because sizing reads its window manager.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrovio.R;
import com.belrovio.entity.DHCC_HotRecommendDetailEntity;

import java.util.Iterator;
import java.util.List;

/**
 * 视频直播间下载素材弹窗
 */
public class DHCC_LiveRoomDownDialog extends Dialog {
    public Context context;
    public TextView descriptionView;
    public DHCC_RoundGradientTextView2 downloadProgressView;
    public List<DHCC_HotRecommendDetailEntity> entityList;
    public OnDownLoadListener listener;

    public DHCC_LiveRoomDownDialog(@NonNull Context context, List<DHCC_HotRecommendDetailEntity> entityList, OnDownLoadListener listener) {
        super(context, R.style.CommonDialog_none_bg2);
        this.context = context;
        this.entityList = entityList;
        this.listener = listener;
    }

    /**
     * A percent of -1 keeps the layout's own size for that side; otherwise the side becomes a
     * fraction of the screen width, for example 1080 px × 0.72 gives 777 px.
     */
    public final void setDialogSize(Dialog dialog, float widthPercent, float heightPercent) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Dialog_Small_Big);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (widthPercent != -1.0F) {
                layoutParams.width = (int)(displayMetrics.widthPixels * widthPercent);
            }

            if (heightPercent != -1.0F) {
                layoutParams.height = (int)(displayMetrics.widthPixels * heightPercent);
            }

            window.setGravity(Gravity.CENTER);
            window.setAttributes(layoutParams);
        }

    }

    /**
     * Valid only after onCreate, since the two views are looked up there.
     */
    public void updateProgress(int percent, int downloadImgCount, int videoTotalCount) {

        this.downloadProgressView.setText(percent + "%");
        this.descriptionView.setText("总数：" + videoTotalCount + "  下载：" + downloadImgCount);


    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dhcc_dialog_live_room_down);
        this.descriptionView = this.findViewById(R.id.tv_des);
        this.downloadProgressView = this.findViewById(R.id.tv_down);
        Iterator iterator = this.entityList.iterator();

        while(iterator.hasNext()) {
            DHCC_HotRecommendDetailEntity commodityInfoBean = (DHCC_HotRecommendDetailEntity)iterator.next();
            if (commodityInfoBean.getItemType() == 2) {

            } else {
                commodityInfoBean.getItemType();
            }
        }

        this.descriptionView.setText("下载素材需要消耗流量");
        // Tapping the progress view starts the download.
        this.downloadProgressView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removes its own listener so further taps cannot start a second download.
                DHCC_LiveRoomDownDialog.this.downloadProgressView.setOnClickListener(null);
                DHCC_LiveRoomDownDialog.this.downloadProgressView.setText("0%");
                if (DHCC_LiveRoomDownDialog.this.listener != null) {
                    DHCC_LiveRoomDownDialog.this.listener.onDownload();
                }

            }
        });
        // Width is 72% of the screen; height stays as laid out.
        this.setDialogSize(this, 0.72F, -1.0F);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }


    /**
     * Callback fired once, when the user taps to begin downloading.
     */
    public interface OnDownLoadListener {
        void onDownload();
    }
}
