/*
 * Provides the marker popup for an MPAndroidChart chart: it shows the time, price and description
 * of the highlighted entry, whose data object must be a SalesRecordBean. refreshContent fills the
 * text views and caps the description's width against an estimated chart width.
 * getOffsetForDrawingAtPoint then measures the same description again to decide which side of the
 * touched point the marker goes.
 */
package com.belrovio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.entity.DHCC_GoodsHistoryEntity;
import com.belrovio.util.DHCC_CommonUtils;
import com.belrovio.util.DHCC_ScreenUtils;
import com.belrovio.util.DHCC_StringUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * @功能描述 走势显示View
 */
public class DHCC_DetailsMarkerView extends MarkerView {

    public TextView timeView; //时间
    public DHCC_FakeBoldTextView priceView; //价格
    public TextView couponView; //优惠券

    public MPPointF offsetPoint = new MPPointF(); //偏移点

    public int margin; //边距

    public int chartWidth; //页面宽度

    public DHCC_DetailsMarkerView(Context context) {
        super(context, R.layout.dhcc_mark_chart_line);

        timeView = findViewById(R.id.tv_time);
        priceView = findViewById(R.id.tv_price);
        couponView = findViewById(R.id.tv_coupon);

        margin = DHCC_CommonUtils.dp2px(context, 5);
        // Estimated as screen width minus 40 dp rather than measured from the chart.
        chartWidth = DHCC_ScreenUtils.getScreenWidth(context) - DHCC_CommonUtils.dp2px(context, 40);
    }

    // runs every time the MarkerView is redrawn, can be used to update the content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // A failed cast or any other error is printed, leaving the previous entry's text in
            // place. super.refreshContent still runs afterwards.
            DHCC_GoodsHistoryEntity.SalesRecordBean salesRecordBean = (DHCC_GoodsHistoryEntity.SalesRecordBean) e.getData();
            if (salesRecordBean == null) {
                // Only the time view changes here; price and description keep their previous text.
                timeView.setText("暂无数据");
            } else {
                timeView.setText(DHCC_StringUtils.safeString(salesRecordBean.getTimeX()));
                priceView.setText(DHCC_StringUtils.safeString(salesRecordBean.getItemendprice()));
                String desc = DHCC_StringUtils.safeString(salesRecordBean.getDesc());
                couponView.setText(desc);
                couponView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
                // For example, with chartWidth 1000 px, text measuring 1200 px gets a max width of
                // 800, while text measuring 600 px gets 500.
                int pxWidth = (int) couponView.getPaint().measureText(desc);
                //内容宽度大于容器宽度，大幅度变宽
                if (pxWidth > chartWidth) {
                    couponView.setMaxWidth((int) (chartWidth * 0.8f));
                } else {
                    couponView.setMaxWidth(chartWidth / 2);
                }

            }
        } catch (Exception ep) {
            ep.printStackTrace();
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        String desc = couponView.getText().toString();
        int pxWidth = (int) couponView.getPaint().measureText(desc);
        //内容宽度大于容器宽度，大幅度变宽
        if (pxWidth > chartWidth) {
            //坐标跟随（支持拖动点）
            offsetPoint.x = -posX + chartWidth * 0.1f;
        } else {
            // The default offset is the starting value. It is kept only when posX sits exactly at
            // the chart's midpoint, since neither branch below applies then.
            offsetPoint.x = getOffset().x;
            int chartRight = getChartView().getRight();
            int offsetX = (int) (chartRight - posX);
            // In the right half, the marker starts at the point if the space to its right exceeds
            // the text width. With chartRight 1000, posX 700 and text 250 px wide, the space is
            // 300, so the offset is 0; otherwise the marker sits wholly left of the point with a
            // margin gap.
            if ((int) posX > chartRight / 2) {
                //靠左显示
                if (offsetX > pxWidth) {
                    offsetPoint.x = 0;
                } else {
                    offsetPoint.x = -getWidth() - margin;
                }
            } else {
                //靠右显示
                if ((int) posX < chartRight / 2) {
                    offsetPoint.x = margin + 0;
                }
            }
        }
        // Cancels posY so the marker's top lines up with the top of the chart.
        offsetPoint.y = -posY;

        return offsetPoint;
    }
}
