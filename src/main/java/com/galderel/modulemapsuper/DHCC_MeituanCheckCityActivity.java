/*
 * Lets the user pick a city from a full indexed list or by typing a search, then posts the chosen
 * city on the event bus and closes. initView loads the city list, inserts a 热门 head entry at index
 * 0, and wires the list adapter, section decoration and side letter bar. initData sets up the
 * search result list, which filters that same cityList on every text change, so initView must have
 * filled it before any text is typed. The result list is shown only while the soft keyboard is up;
 * hiding the keyboard clears the query and the results.
 */
package com.galderel.modulemapsuper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.DHCC_BaseActivity;
import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.entity.DHCC_MtCityListBean;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.util.DHCC_KeyboardUtils;
import com.belrovio.util.DHCC_MeituanUtils;
import com.belrovio.util.DHCC_SoftKeyBoardListener;
import com.belrovio.widget.DHCC_TitleBar;
import com.galderel.modulemapsuper.view.DHCC_SideIndexBar;

import java.util.ArrayList;
import java.util.List;

public class DHCC_MeituanCheckCityActivity extends DHCC_BaseActivity {


    @BindView(R2.id.mytitlebar)
    public DHCC_TitleBar titleBar;
    @BindView(R2.id.et_search_city)
    public EditText et_search_city;
    @BindView(R2.id.mt_city_recyclerView)
    public RecyclerView mt_city_recyclerView;
    @BindView(R2.id.mt_city_sideBar)
    public DHCC_SideIndexBar mt_city_sideBar;
    @BindView(R2.id.tv_overlay)
    public TextView mOverlayTextView;

    @BindView(R2.id.search_result_city_recyclerView)
    public RecyclerView search_result_city_recyclerView;

    /**
     * Holds search results only; it starts with no data and gets a new list on each text change
     * and on keyboard hide.
     */
    public DHCC_CitySearchListAdapter citySearchAdapter;
    /**
     * The full city list, including the inserted head entry; it is used by the main list adapter,
     * the section decoration and the search filter.
     */
    public List<DHCC_MtCityBean> cityList;

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_activity_meituan_check_city;
    }

    @Override
    public void initData() {
        // 设置光标隐藏
        et_search_city.setCursorVisible(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        search_result_city_recyclerView.setLayoutManager(layoutManager);
        // Created without data; afterTextChanged and keyBoardHide supply its lists later.
        citySearchAdapter = new DHCC_CitySearchListAdapter(mContext, null);
        search_result_city_recyclerView.setAdapter(citySearchAdapter);

        et_search_city.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //IME_ACTION_SEARCH 属性值为 3
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 隐藏软键盘
                    DHCC_KeyboardUtils.hideKeyboard(mContext);
                }
                // Returns true for every action id, not only search, so all editor actions are
                // reported as handled.
                return true;
            }
        });

        // 监听软键盘弹出，弹出后设置光标显示
        DHCC_SoftKeyBoardListener.setListener(this, new DHCC_SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                // 清除输入内容
                et_search_city.setCursorVisible(false);
                // Clearing the text triggers afterTextChanged, which sets a list holding only the
                // trailing empty entry; the next line then replaces it with an empty list, so
                // these two lines must stay in this order.
                et_search_city.setText("");
                citySearchAdapter.replaceData(new ArrayList<DHCC_MtCityBean>());
                search_result_city_recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardShow(int height) {
                et_search_city.setCursorVisible(true);
                search_result_city_recyclerView.setVisibility(View.VISIBLE);
            }
        });

        et_search_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are dropped, so "  bei " is searched as "bei"; text of only
                // spaces matches nothing.
                String text = s.toString().trim();

                List<DHCC_MtCityBean> matchedCities = new ArrayList<>();
                if (!TextUtils.isEmpty(text)) {
                    for (int i = 0; i < cityList.size(); i++) {
                        DHCC_MtCityBean cityBean = cityList.get(i);
                        // A city matches when it has a non-empty name that contains the text, or
                        // when its full pinyin contains the upper-cased text; for example "bei" is
                        // checked as "BEI" against pinyin_all. Only the typed text is upper-cased,
                        // so pinyin matches only where pinyin_all stores upper-case letters.
                        if (!TextUtils.isEmpty(cityBean.getName()) && (cityBean.getName().contains(text)
                                || cityBean.getPinyin_all().contains(text.toUpperCase()))) {
                            matchedCities.add(cityBean);
                        }
                    }
                }

                // 末尾追加一个空对象传到适配器中
                matchedCities.add(new DHCC_MtCityBean());
                // The extra empty entry is added even when nothing matched or the text is empty,
                // so the adapter always receives at least one item.
                citySearchAdapter.replaceData(matchedCities);

            }
        });
    }

    @Override
    public void initView() {
        titleBar.setTitle("城市选择");
        titleBar.setFinishActivity(this);

        DHCC_MtCityListBean mtCityListBean = DHCC_MeituanUtils.getCityListBean(mContext);

        cityList = mtCityListBean.getAll_List();
        List<DHCC_MtCityBean> hotCityList = mtCityListBean.getHot_List();


        // 在列表头部插入“热门”分组对象
        DHCC_MtCityBean headBean = new DHCC_MtCityBean();
        headBean.setPinyin("热门");
        // Inserting at index 0 shifts every city down by one; the decoration and the adapter get
        // this same list, so their positions stay in step.
        cityList.add(0, headBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mt_city_recyclerView.setLayoutManager(layoutManager);

        //设置分割线及吸顶View
        mt_city_recyclerView.addItemDecoration(new DHCC_SectionItemDecoration(mContext, cityList), 0);

        DHCC_CityListAdapter cityListAdapter = new DHCC_CityListAdapter(mContext, cityList, hotCityList);
        mt_city_recyclerView.setAdapter(cityListAdapter);
        cityListAdapter.setLayoutManager(layoutManager);

        //设置字母条与View
        mt_city_sideBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(new DHCC_SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String str, int position) {
                // Only the touched letter is used to find the section to scroll to; the position
                // argument is not used.
                cityListAdapter.scrollToSection(str);
            }
        });
        //城市选择
        cityListAdapter.setCityItemListener(new DHCC_CityListAdapter.OnCityItemListener() {
            @Override
            public void onCityClick(DHCC_MtCityBean bean) {

                // 发送选中的美团城市
                DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("event_city_choose", bean));
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is null after the view binding's unbind, so the keyboard is hidden only while
        // the view is still bound.
        if (et_search_city != null) {
            // 隐藏软键盘
            DHCC_KeyboardUtils.hideKeyboard(et_search_city);
        }
    }
}
