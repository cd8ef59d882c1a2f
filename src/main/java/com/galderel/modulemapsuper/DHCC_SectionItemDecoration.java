/*
 * Draws group headers for a vertical list of DHCC_MtCityBean items, grouped by getSection() and
 * indexed by layout position. getItemOffsets reserves a strip of sectionHeight above each item
 * whose section differs from the item before it. onDraw paints a header in that strip for each
 * visible first-of-section item. onDrawOver paints a header pinned at the top for the first
 * visible item's section, and slides it upward as the next section's first item nears the top.
 * Sections named "热门" get no painted header anywhere, though their strip is still reserved. The
 * list passed in, or set through setCities, must match the adapter's order, and onDrawOver
 * requires a LinearLayoutManager.
 */
package com.galderel.modulemapsuper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.util.DHCC_ScreenUtils;

import java.util.List;

/**
 * 中文排序自定义分割线
 */
public class DHCC_SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * All five style values are fixed in the constructor from resources: a 25dp header height and
     * a 10dp text inset.
     */
    public int backgroundColor; //背景色
    public int sectionHeight;  //头部分组高度
    public int textStart;  //文字起始位置
    public int textSize;  //字体大小
    public int textColor;  //字体颜色

    /**
     * Read by layout position in all three drawing passes.
     */
    public List<DHCC_MtCityBean> cities;//数据源
    public Paint backgroundPaint;
    public TextPaint textPaint;
    public Rect textBounds;

    public Context context;

    public DHCC_SectionItemDecoration(Context context, List<DHCC_MtCityBean> list) {
        this.cities = list;
        this.context = context;
        //背景色
        backgroundColor = context.getResources().getColor(R.color.background_gray);
        sectionHeight = DHCC_ScreenUtils.dp2px(context, 25F);
        textStart = DHCC_ScreenUtils.dp2px(context, 10F);
        textSize = (int) context.getResources().getDimension(R.dimen.textsize_v3);
        textColor = context.getResources().getColor(R.color.text_black);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);

        //文本画笔
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textBounds = new Rect();
    }


    /**
     * 这里偏移区域大小，并没有真正把View插进列表中
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Positions outside the list get no extra space. Position 0 also gets none.
        if (cities != null && !cities.isEmpty() && position <= cities.size() - 1 && position > -1) {
            //第一个Item
            if (position == 0) {
                return;
            }
            // With sections A, A, B, only position 2 gets a top gap of sectionHeight. An item with
            // a null section never gets a gap.
            if (cities.get(position).getSection() != null && !cities.get(position).getSection().equals(cities.get(position - 1).getSection())) {
                outRect.set(0, sectionHeight, 0, 0);
            }
        }
    }

    /**
     * item的分组title
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Headers span the list's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        // 逐个绘制Section
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (cities != null && !cities.isEmpty() && position <= cities.size() - 1 && position > -1) {
                if (position == 0) {
                    drawSectionHeader(c, left, right, view, params, position);
                } else {
                    if (cities.get(position).getSection() != null &&
                            !cities.get(position).getSection().equals(cities.get(position - 1).getSection())) {
                        drawSectionHeader(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    public final void drawSectionHeader(Canvas c, int left, int right, View view,
                                   RecyclerView.LayoutParams params, int position) {
        // A "热门" section leaves its strip unpainted by this decoration.
        if (!cities.get(position).getSection().equals("热门")) {
            // The rectangle fills the sectionHeight strip that ends at the view's top, after
            // removing its top margin. This is the gap reserved in getItemOffsets.
            c.drawRect(left, view.getTop() - params.topMargin - sectionHeight,
                    right, view.getTop() - params.topMargin, backgroundPaint);
            textPaint.getTextBounds(cities.get(position).getSection(), 0,
                    cities.get(position).getSection().length(), textBounds);
            // The baseline sits (sectionHeight/2 - textHeight/2) above the strip's bottom, which
            // centers the text vertically. For example, a 75 px strip and 30 px text put the
            // baseline 37 - 15 = 22 px above the view's top, using integer division.
            c.drawText(cities.get(position).getSection(), textStart,
                    view.getTop() - params.topMargin - (sectionHeight / 2 - textBounds.height() / 2), textPaint);
        }
    }


    /**
     * Only swaps the reference. It does not trigger a redraw itself.
     */
    public void setCities(List<DHCC_MtCityBean> cities) {
        this.cities = cities;
    }


    /**
     * 一直绘制在RecyclerView的最上层
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager. A value of -1 means nothing is visible, so
        // nothing is drawn.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos < 0) {
            return;
        }
        if (cities != null && !cities.isEmpty()) {
            //获取当前组名
            String curSecName = cities.get(pos).getSection();
            View child = parent.findViewHolderForLayoutPosition(pos).itemView;
            //当前分组头部是否被下一组推出
            boolean pushed = false;
            int nextPos = pos + 1;
            // The header is pushed when the next item starts a new section and the first visible
            // child's bottom is above sectionHeight. With sectionHeight 75 and a child with top
            // -50 and height 100, the bottom is at 50, which is below 75, so the canvas shifts by
            // 50 - 75 = -25. The header's bottom then meets the child's bottom.
            if (nextPos < cities.size() && curSecName != null && !curSecName.equals(cities.get(nextPos).getSection())
                    //当前头部出现了，下一个分组的头部进入，产生推挤效果
                    && child.getHeight() + child.getTop() < sectionHeight) {
                // The canvas is saved only when it is translated, and restored under the same
                // flag.
                c.save();
                pushed = true;
                c.translate(0, child.getHeight() + child.getTop() - sectionHeight);
            }
            //绘制头部
            if (!curSecName.equals("热门")) {
                c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                        parent.getRight() - parent.getPaddingRight(),
                        parent.getPaddingTop() + sectionHeight, backgroundPaint);
                textPaint.getTextBounds(curSecName, 0, curSecName.length(), textBounds);
                // This uses the same centering as onDraw, measured from the list's top padding
                // instead of a child's top.
                c.drawText(curSecName, textStart,
                        parent.getPaddingTop() + sectionHeight - (sectionHeight / 2 - textBounds.height() / 2), textPaint);
            }
            if (pushed) {
                c.restore();
            }
        }
    }

}
