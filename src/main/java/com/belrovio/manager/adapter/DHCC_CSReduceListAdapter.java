/*
 * Binds each reduction entry to a list row, showing its threshold and discount as a 满…减… label and
 * showing a tag only when the entry is active.
 */
package com.belrovio.manager.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrovio.R;
import com.belrovio.entity.DHCC_ReductionEntity;

import java.util.List;

public class DHCC_CSReduceListAdapter extends BaseQuickAdapter<DHCC_ReductionEntity, BaseViewHolder> {
    public DHCC_CSReduceListAdapter(@Nullable List<DHCC_ReductionEntity> data) {
        super(R.layout.dhcc_item_dialog_cs_reduce,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DHCC_ReductionEntity item) {
        holder.setText(R.id.tv_des,"满"+item.getFull()+"减"+item.getReduction());
        // Only an active value of exactly 1 shows the tag; INVISIBLE rather than GONE keeps the
        // tag's space in the row.
        holder.getView(R.id.tv_tag).setVisibility(item.getActive() == 1?View.VISIBLE:View.INVISIBLE);
    }
}
