/*
 * Binds place search rows to the item layout. A bean with an empty name becomes the no-result row:
 * only the address_no_result view shows, and taps on it are ignored. For other rows, the name is
 * shown with each occurrence of the row's keyword wrapped in a colored HTML font tag. Taps on
 * those rows are passed to the listener set through setItemClickListener.
 */
package com.galderel.modulemapsuper;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.widget.DHCC_RecyclerViewBaseAdapter;
import com.belrovio.widget.DHCC_ViewHolder;
import com.galderel.modulemapsuper.entity.DHCC_PoiAddressInfoBean;

import java.util.List;

public class DHCC_PoiAddressListAdapter extends DHCC_RecyclerViewBaseAdapter<DHCC_PoiAddressInfoBean> {

    public OnItemClickListener itemClickListener;

    public DHCC_PoiAddressListAdapter(Context context, List<DHCC_PoiAddressInfoBean> list) {
        super(context, R.layout.dhcc_item_search_address_list, list);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindItem(DHCC_ViewHolder holder, final DHCC_PoiAddressInfoBean bean) {
        // An empty or null name marks the placeholder row that onGetPoiResult appends after the
        // real hits.
        final boolean noSearchResult = TextUtils.isEmpty(bean.getName());
        holder.setVisibility(R.id.view_address_info, noSearchResult ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.address_no_result, noSearchResult ? View.VISIBLE : View.GONE);

        TextView tv_des = holder.getView(R.id.address_name);
        holder.setText(R.id.address_location, DHCC_StringUtils.nullToEmpty(bean.getAddress()));
        String name = DHCC_StringUtils.nullToEmpty(bean.getName());
        String des = DHCC_StringUtils.nullToEmpty(bean.getKeyword());
        // String.replace wraps every occurrence of the keyword. For example, the name "Central
        // Park" with the keyword "Park" becomes "Central <font color='#0062fd'>Park</font>". An
        // empty keyword inserts empty tags, which add no visible text.
        des = name.replace(des, "<font color='#0062fd'>" + des + "</font>");
        tv_des.setText(Html.fromHtml(des));

        holder.setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the no-result row do nothing. Taps on real rows are forwarded only if a
                // listener was set.
                if (!noSearchResult) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean);
                    }
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(DHCC_PoiAddressInfoBean bean);
    }
}
