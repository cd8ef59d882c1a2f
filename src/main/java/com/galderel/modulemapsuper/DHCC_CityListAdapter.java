/*
 * Adapter for a city picker whose first row is a four-column grid of hot cities and whose other
 * rows each show one city name. An inner adapter renders the grid, and both the grid and the main
 * rows report taps to the single OnCityItemListener held here. scrollToSection only moves the list
 * if setLayoutManager was given the manager the RecyclerView actually uses.
 */
package com.galderel.modulemapsuper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.widget.DHCC_RecyclerViewBaseAdapter;
import com.belrovio.widget.DHCC_ViewHolder;

import java.util.List;

public class DHCC_CityListAdapter extends DHCC_RecyclerViewBaseAdapter<DHCC_MtCityBean> {
    public List<DHCC_MtCityBean> hotCities;
    public LinearLayoutManager layoutManager;

    /**
     * Type reserved for position 0; it has to differ from the type the base adapter returns for
     * ordinary rows.
     */
    public static final int hotCityViewType = 11;

    public DHCC_CityListAdapter(Context context, List<DHCC_MtCityBean> data, List<DHCC_MtCityBean> hotCities) {
        super(context, R.layout.dhcc_item_mt_city, data);
        this.hotCities = hotCities;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the hot-city block, so the data item at index 0 is never shown as a
        // name row.
        if (position == 0) {
            return hotCityViewType; // 返回特殊的类型用于显示热门城市
        }
        return super.getItemViewType(position);
    }

    @Override
    public DHCC_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == hotCityViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.dhcc_item_mt_hot_city_list, parent, false);
            return new DHCC_ViewHolder(context, view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public OnCityItemListener cityItemListener;

    public interface OnCityItemListener {
        void onCityClick(DHCC_MtCityBean bean);
    }

    public void setCityItemListener(OnCityItemListener cityItemListener) {
        this.cityItemListener = cityItemListener;
    }

    @Override
    public void bindItem(DHCC_ViewHolder holder, final DHCC_MtCityBean bean) {
        // The type is re-derived from the holder's position because bindItem only receives the
        // bean; for position 0 the bean is ignored.
        int viewType = getItemViewType(holder.getAdapterPosition());
        if (viewType == hotCityViewType) {
            RecyclerView rv = holder.getView(R.id.hot_city_recyclerView);
            // A new grid manager and adapter are built each time this row binds, so changes to
            // hotCities show up on the next bind of the row.
            rv.setLayoutManager(new GridLayoutManager(context, 4));
            // Nested scrolling is off so the grid does not scroll on its own inside the outer
            // list.
            rv.setNestedScrollingEnabled(false);
            CityHotListAdapter adapter = new CityHotListAdapter(context, hotCities);
            rv.setAdapter(adapter);
            return;
        }
        holder.setText(R.id.city_name, bean.getName());
        holder.setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps; with
                // none set, a tap does nothing.
                if (cityItemListener != null) {
                    cityItemListener.onCityClick(bean);
                }
            }
        });
    }


    /**
     * Finds the first row whose section equals the given one and scrolls it to the top with zero
     * offset. For example, sections [hot, A, A, B] with "B" scroll to index 3. Empty input or no
     * match leaves the list where it is.
     */
    public void scrollToSection(String section) {
        if (TextUtils.isEmpty(section)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            DHCC_MtCityBean bean = data.get(i);
            if (TextUtils.equals(section, bean.getSection())) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
                return;
            }
        }
    }

    /**
     * Inner rather than static, so its click handler reaches the outer adapter's current listener.
     */
    public class CityHotListAdapter extends DHCC_RecyclerViewBaseAdapter<DHCC_MtCityBean> {
        public CityHotListAdapter(Context context, List<DHCC_MtCityBean> data) {
            super(context, R.layout.dhcc_item_mt_hot_city, data);
        }

        @Override
        public void bindItem(DHCC_ViewHolder holder, final DHCC_MtCityBean bean) {
            holder.setText(R.id.city_name, bean.getName());
            holder.setRootClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cityItemListener != null) {
                        cityItemListener.onCityClick(bean);
                    }
                }
            });
        }
    }
}
