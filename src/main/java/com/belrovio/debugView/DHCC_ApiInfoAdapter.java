/*
 * Binds each recorded API call to a list row: numbered URL, parameters, result JSON pretty-printed
 * when it parses, and an error line shown only when present. The expanded state is kept on each
 * bean, so rows keep it when rebound, and setAllExpanded changes it for every entry at once.
 */
package com.belrovio.debugView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.util.DHCC_ClipBoardUtil;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.widget.DHCC_RecyclerViewBaseAdapter;
import com.belrovio.widget.DHCC_ViewHolder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 调试悬浮窗数据适配器
 * </pre>
 */
public class DHCC_ApiInfoAdapter extends DHCC_RecyclerViewBaseAdapter<DHCC_ApiInfoBean> {

    public DHCC_ApiInfoAdapter(Context context, List<DHCC_ApiInfoBean> infoList) {
        super(context, R.layout.dhcc_item_api_info, infoList);
    }

    /**
     * Changes the flag on every bean, then redraws all rows so bindItem applies the new
     * visibility.
     */
    public void setAllExpanded(boolean isExpand) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setExpanded(isExpand);
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(DHCC_ViewHolder holder, DHCC_ApiInfoBean item) {
        TextView txtApiUrl = holder.getView(R.id.api_url);
        TextView txtApiJson = holder.getView(R.id.api_json);

        // The number is the row's position plus one, so the newest entry, at index 0, shows as
        // "1:".
        txtApiUrl.setText((holder.getAdapterPosition() + 1) + ":" + DHCC_StringUtils.nullToEmpty(item.getUrl()));
        holder.setText(R.id.api_params, DHCC_StringUtils.nullToEmpty(item.getParams()));

        String show_json = DHCC_StringUtils.nullToEmpty(item.getResultJson());
        // the unformatted text is what gets copied on long click
        String rawJson = show_json;
        // Text starting with "{" or "[" is re-indented with two spaces; any other text, or JSON
        // that fails to parse, is shown unchanged.
        try {
            if (show_json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(show_json);
                show_json = jsonObject.toString(2);
            } else if (show_json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(show_json);
                show_json = jsonArray.toString(2);
            }
        } catch (Exception e) {

        }
        txtApiJson.setText(show_json);
        // Parameters and result are shown or hidden together from the bean's flag; the URL and
        // error line stay visible.
        holder.setVisibility(R.id.api_params, item.isExpanded() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.api_json, item.isExpanded() ? View.VISIBLE : View.GONE);

        holder.setText(R.id.api_error, DHCC_StringUtils.nullToEmpty(item.getError()));
        // A null or empty error hides the error line.
        holder.setVisibility(R.id.api_error, TextUtils.isEmpty(item.getError()) ? View.GONE : View.VISIBLE);

        // Tapping a row flips its visibility directly and then stores the new state on the bean,
        // so a later rebind shows the same state.
        holder.setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setVisibility(R.id.api_params, item.isExpanded() ? View.GONE : View.VISIBLE);
                holder.setVisibility(R.id.api_json, !item.isExpanded() ? View.VISIBLE : View.GONE);
                item.setExpanded(!item.isExpanded());
            }
        });

        txtApiJson.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DHCC_ClipBoardUtil.copyText(context, rawJson);
                return true;
            }
        });
    }
}
