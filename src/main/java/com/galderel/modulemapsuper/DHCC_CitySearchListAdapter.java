/*
 * Adapter for city search results. A row whose city name is empty or null stands for "no result"
 * and shows a message in place of the city info. Tapping a real city posts an event_city_choose
 * event carrying the bean and finishes the screen, so the adapter must be built with an Activity
 * context.
 */
package com.galderel.modulemapsuper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.widget.DHCC_RecyclerViewBaseAdapter;
import com.belrovio.widget.DHCC_ViewHolder;

import java.util.List;

public class DHCC_CitySearchListAdapter extends DHCC_RecyclerViewBaseAdapter<DHCC_MtCityBean> {
    public DHCC_CitySearchListAdapter(Context context, List<DHCC_MtCityBean> data) {
        super(context, R.layout.dhcc_item_search_city, data);
    }

    @Override
    public void bindItem(DHCC_ViewHolder holder, final DHCC_MtCityBean bean) {
        // Computed once per bind and captured by the click handler, so the tap check matches what
        // the row shows.
        final boolean isEmptyCity = TextUtils.isEmpty(bean.getName());
        holder.setVisibility(R.id.view_city_info, isEmptyCity ? View.GONE : View.VISIBLE);
        holder.setVisibility(R.id.city_no_result, isEmptyCity ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.city_name)).setText(DHCC_StringUtils.nullToEmpty(bean.getName()));
        holder.setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 无结果行不可选
                if (isEmptyCity) {
                    return;
                }
                // 选择了某个城市
                DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("event_city_choose", bean));
                ((Activity) context).finish();
            }
        });
    }
}
