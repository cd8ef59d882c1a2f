/*
 * Binds each group entry to a checkable row and keeps at most one row chosen. convert fills the
 * avatar, the name and the check icon. toggleSelection moves or clears the single chosen index and
 * redraws the list, and getSelectedItem reads the chosen entry back.
 */
package com.belrovio.dialog;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrovio.R;
import com.belrovio.entity.DHCC_CloudQunListEntity;
import com.belrovio.image.DHCC_ImageLoader;
import com.belrovio.util.DHCC_StringUtils;

import java.util.List;

/**
 * 单选群列表适配器
 */

public class DHCC_SelectQunListAdapter extends BaseQuickAdapter<DHCC_CloudQunListEntity.ListBean, BaseViewHolder> {
    /**
     * Holds the layout position of the chosen row, or -1 for none. Because the field is public, a
     * direct write skips the redraw that toggleSelection performs.
     */
    public int selectedPosition = -1; // 初始化默认没有选中项

    public DHCC_SelectQunListAdapter(@Nullable List<DHCC_CloudQunListEntity.ListBean> data) {
        super(R.layout.dhcc_item_list_select_qun, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DHCC_CloudQunListEntity.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        DHCC_ImageLoader.displayImage(getContext(), ivLogo, DHCC_StringUtils.valueOrEmpty(item.getSmall_head_img_url()));
        helper.setText(R.id.tvName, DHCC_StringUtils.valueOrEmpty(item.getNick_name()));
        // The icon is recomputed on every bind, so a recycled row does not keep the previous row's
        // tick.
        helper.setImageResource(R.id.ivCheck,
                helper.getLayoutPosition() == selectedPosition ? R.drawable.dhcc_checkbox_icon_true : R.drawable.dhcc_checkbox_icon_false);

    }

    public DHCC_CloudQunListEntity.ListBean getSelectedItem() {
        // With nothing chosen the method returns null instead of calling getItem with -1.
        if (selectedPosition == -1) {
            return null;
        } else {
            return getItem(selectedPosition);
        }
    }

    // 选项改变的方法
    public void toggleSelection(int position) {
        // Clicking row 2 twice gives 2 and then -1. notifyDataSetChanged redraws every row, so the
        // previously ticked row also loses its tick.
        if (selectedPosition == position) {
            // 如果点击的是当前选中项，取消选中
            selectedPosition = -1;
        } else {
            // 否则选中新项
            selectedPosition = position;
        }
        // 通知数据集改变
        notifyDataSetChanged();
    }
}
