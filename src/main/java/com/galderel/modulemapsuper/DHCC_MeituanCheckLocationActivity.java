/*
 * Lets the user pick a location, either from a place search within the chosen city or from a fresh
 * device fix. The page opens on the city, province, city id and address held in the shared
 * DHCC_CommonConstants.DHCC_MeituanLocation fields. Each edit of the search box runs a PoiSearch
 * city search, and onGetPoiResult turns the reply into rows for DHCC_PoiAddressListAdapter.
 * Picking a row, or tapping the located address, writes the shared fields, posts a
 * "meituan_location_change" event and closes the page. A new city arrives as an
 * "event_city_choose" EventBus event after the city page opens. poiSearch is created in initView,
 * and the text watcher set up in initData depends on it.
 */
package com.galderel.modulemapsuper;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belrovio.DHCC_BaseActivity;
import com.belrovio.config.DHCC_CommonConstants;
import com.belrovio.entity.DHCC_MtCityBean;
import com.belrovio.entity.eventbus.DHCC_EventBusBean;
import com.belrovio.manager.DHCC_EventBusManager;
import com.belrovio.manager.DHCC_LocationManager;
import com.belrovio.util.DHCC_Gcj2WgsUtils;
import com.belrovio.util.DHCC_KeyboardUtils;
import com.belrovio.util.DHCC_MeituanUtils;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.widget.DHCC_EditTextWithIcon;
import com.belrovio.widget.DHCC_TitleBar;
import com.galderel.modulemap.BaiduLocationManager;
import com.galderel.modulemapsuper.entity.DHCC_PoiAddressInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DHCC_MeituanCheckLocationActivity extends DHCC_BaseActivity implements OnGetPoiSearchResultListener {
    @BindView(R2.id.mytitlebar)
    public DHCC_TitleBar titleBar;
    @BindView(R2.id.tv_city)
    public TextView tv_city;
    @BindView(R2.id.tv_location)
    public TextView tv_location;
    @BindView(R2.id.et_search_address)
    public DHCC_EditTextWithIcon et_search_address;
    @BindView(R2.id.poi_address_recyclerView)
    public RecyclerView poi_address_recyclerView;

    /**
     * Created in initView with this activity as its result listener, and destroyed in onDestroy.
     * Its replies arrive in onGetPoiResult.
     */
    public PoiSearch poiSearch;//poi搜索

    /**
     * The list handed to the adapter when it is built. Later results reach the adapter through
     * replaceData.
     */
    public List<DHCC_PoiAddressInfoBean> poiAddressList = new ArrayList<>();

    public DHCC_PoiAddressListAdapter addressAdapter;

    /**
     * Set only by the locate button's callback, so both stay 0 until a fix arrives. The
     * tv_location click treats 0 as having no fix.
     */
    public double latitude, longitude;
    public String locationProvince, locationCity, locationAddress;

    /**
     * Seeded from the shared location in initView and replaced by each "event_city_choose" event.
     * cityName limits every search, and all three are saved when a row is picked.
     */
    public String cityName;
    public String province;
    public String cityId;

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_activity_meituan_check_location;
    }

    @Override
    public void initData() {
        et_search_address.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because a search already runs on every
                // edit. Returning true consumes every editor action, not just search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    DHCC_KeyboardUtils.hideKeyboard(mContext);
                }
                return true;
            }
        });

        et_search_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a fresh search, even when the trimmed keyword is empty.
                String keyWord = s.toString().trim();
                // The search is limited to the current getCityName() value and asks for the first
                // page (0) of at most 20 places.
                PoiCitySearchOption searchOption = new PoiCitySearchOption()
                        .city(getCityName())//检索城市
                        .keyword(keyWord)//检索文字
                        .scope(2)
                        .pageNum(0)//分页编号
                        .pageCapacity(20);//设置每页容量
                poiSearch.searchInCity(searchOption);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        poi_address_recyclerView.setLayoutManager(linearLayoutManager);
        addressAdapter = new DHCC_PoiAddressListAdapter(mContext, poiAddressList);
        poi_address_recyclerView.setAdapter(addressAdapter);

        addressAdapter.setItemClickListener(new DHCC_PoiAddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DHCC_PoiAddressInfoBean bean) {
                // Both conversions start from the picked row's raw coordinates. The GCJ-02 result
                // fills latitude/longitude and the WGS-84 result fills the wgs fields, as
                // saveMeituanLocation does.
                DHCC_Gcj2WgsUtils.Gps gcjPosition = DHCC_Gcj2WgsUtils.toGcj02(bean.getLatitude(), bean.getLongitude());
                DHCC_Gcj2WgsUtils.Gps wgsPosition = DHCC_Gcj2WgsUtils.toWgs84(bean.getLatitude(), bean.getLongitude());

                DHCC_CommonConstants.DHCC_MeituanLocation.province = province;
                DHCC_CommonConstants.DHCC_MeituanLocation.cityName = getCityName();
                DHCC_CommonConstants.DHCC_MeituanLocation.address = bean.getName();
                // The id comes from the city currently chosen on this page, not from a name lookup
                // as in saveMeituanLocation.
                DHCC_CommonConstants.DHCC_MeituanLocation.cityId = getCityId();
                DHCC_CommonConstants.DHCC_MeituanLocation.longitude = gcjPosition.getLongitude();
                DHCC_CommonConstants.DHCC_MeituanLocation.latitude = gcjPosition.getLatitude();
                DHCC_CommonConstants.DHCC_MeituanLocation.wgsLongitude = wgsPosition.getLongitude();
                DHCC_CommonConstants.DHCC_MeituanLocation.wgsLatitude = wgsPosition.getLatitude();

                // The event is posted only after every shared field is written, so a handler of it
                // sees the complete new location.
                DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("meituan_location_change"));
                finish();
            }
        });


    }

    @Override
    public void initView() {
        // Registration enables onLoginStateChange. It is paired with the unregister call in
        // onDestroy.
        DHCC_EventBusManager.getInstance().register(this);

        titleBar.setTitle("选择定位地址");
        titleBar.setFinishActivity(this);

        // Starting from the shared values makes the page open on the last saved city and address.
        cityName = DHCC_CommonConstants.DHCC_MeituanLocation.cityName;
        province = DHCC_CommonConstants.DHCC_MeituanLocation.province;
        cityId = DHCC_CommonConstants.DHCC_MeituanLocation.cityId;
        if (TextUtils.isEmpty(cityName)) {
            tv_city.setText("请选择");
        } else {
            tv_city.setText(cityName);
        }
        tv_location.setText(DHCC_CommonConstants.DHCC_MeituanLocation.address);
        //poi搜索
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        poiSearch.destroy();
        DHCC_EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or failed result hides the list instead of leaving earlier entries visible. A
        // keyword that matches nothing is not a failure: it gets the no-result row below.
        if (poiResult != null && (poiResult.error == SearchResult.ERRORNO.NO_ERROR
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)) {
            //获取POI检索结果
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // A missing list is treated as empty, so a not-found reply still reaches the no-result
            // row logic below.
            if (allPoi == null) {
                allPoi = new ArrayList<>();
            }
            List<DHCC_PoiAddressInfoBean> poiAddressInfoList = new ArrayList<>();
            // The keyword is re-read when the reply arrives, so each row highlights the text now
            // in the box.
            String keyWord = et_search_address.getText().toString().trim();
            //放入集合
            for (int i = 0; i < allPoi.size(); i++) {
                PoiInfo poiInfo = allPoi.get(i);
                String address = poiInfo.address;
                String name = poiInfo.name;
                double latitude = poiInfo.location.latitude;
                double longitude = poiInfo.location.longitude;
                // Rows keep the search's raw coordinates. Conversion happens only when a row is
                // picked.
                poiAddressInfoList.add(new DHCC_PoiAddressInfoBean(keyWord, name, address, latitude, longitude));
            }

            // A bean with an empty name is the adapter's no-result row, appended after the real
            // hits whenever a keyword exists. Three hits give four rows, with the last one showing
            // the no-result view. Zero hits for "abc" give one row, and the list stays visible.
            // Zero hits with an empty keyword give no rows, and the list is hidden.
            if (!TextUtils.isEmpty(keyWord)) {
                poiAddressInfoList.add(new DHCC_PoiAddressInfoBean("", "", "", 0, 0));
            }

            addressAdapter.replaceData(poiAddressInfoList);
            poi_address_recyclerView.setVisibility(poiAddressInfoList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            poi_address_recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Only "event_city_choose" is handled, and its bean is cast to DHCC_MtCityBean. Any other
     * event type, or any non-DHCC_EventBusBean object, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(Object object) {
        if (object instanceof DHCC_EventBusBean) {
            DHCC_EventBusBean eventBusBean = (DHCC_EventBusBean) object;
            String type = eventBusBean.getType();
            switch (type) {
                case "event_city_choose":
                    DHCC_MtCityBean cityBean = (DHCC_MtCityBean) eventBusBean.getBean();
                    province = cityBean.getPro_name();
                    cityName = cityBean.getName();
                    cityId = cityBean.getId();
                    // The city label shows an empty string rather than null when the chosen city
                    // has no name.
                    tv_city.setText(DHCC_StringUtils.nullToEmpty(cityName));
                    break;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (et_search_address != null) {
            DHCC_KeyboardUtils.hideKeyboard(et_search_address);
        }
    }

    @OnClick({R2.id.tv_location, R2.id.goto_location, R2.id.view_choose_city})
    public void onViewClicked(View view) {
        // The located address is saved only if a fix was stored. The change event is posted and
        // the page closes either way, so without a fix the shared location is left as it was.
        if (view.getId() == R.id.tv_location) {
            // Either coordinate being exactly 0 counts as no fix.
            if (latitude != 0 && longitude != 0) {
                saveMeituanLocation(latitude, longitude, locationProvince, locationCity, locationAddress);
            }
            DHCC_EventBusManager.getInstance().post(new DHCC_EventBusBean("meituan_location_change"));
            finish();
        } else if (view.getId() == R.id.goto_location) {
            // Placeholder text that stays until a fix with a non-empty address arrives.
            tv_location.setText("定位中...");
            final long startTime = System.currentTimeMillis();
            DHCC_LocationManager.getInstance().startLocation(mContext, new BaiduLocationManager.LocationListener() {
                @Override
                public void onLocationSuccess(double latitude, double longitude, String province, String city, final String address, final String district) {
                    if (!TextUtils.isEmpty(address)) {
                        long endTime = System.currentTimeMillis();
                        // A slow fix shows at once. A fast one is shown after a delay. For
                        // example, a fix at 1500 ms shows immediately, while a fix at 300 ms shows
                        // at about 900 ms, so the placeholder stays on screen at least 600 ms
                        // after the fix.
                        if (endTime - startTime > 1000) {
                            tv_location.setText(address);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_location.setText(address);
                                }
                            }, 600);
                        }
                    }
                    // The coordinates and names are stored even when the address is empty, so a
                    // later tv_location click can still save them.
                    DHCC_MeituanCheckLocationActivity.this.latitude = latitude;
                    DHCC_MeituanCheckLocationActivity.this.longitude = longitude;
                    DHCC_MeituanCheckLocationActivity.this.locationProvince = province;
                    DHCC_MeituanCheckLocationActivity.this.locationCity = city;
                    DHCC_MeituanCheckLocationActivity.this.locationAddress = address;
                }

                @Override
                public void onLocationResult(double latitude, double longitude, String address, String district, String country) {

                }
            });
        } else if (view.getId() == R.id.view_choose_city) {
            // The city chosen there comes back as the "event_city_choose" event handled in
            // onLoginStateChange.
            MapPageManager.startCheckCityPage(mContext);
        }
    }

    /**
     * The city id is looked up from the province and city names. The located BD-09 pair is
     * converted as a picked result's is: GCJ-02 into latitude/longitude, WGS-84 into the wgs fields.
     */
    public final void saveMeituanLocation(double latitude, double longitude, String province, String city, String town) {
        DHCC_Gcj2WgsUtils.Gps gcjPosition = DHCC_Gcj2WgsUtils.toGcj02(latitude, longitude);
        DHCC_Gcj2WgsUtils.Gps wgsPosition = DHCC_Gcj2WgsUtils.toWgs84(latitude, longitude);
        DHCC_CommonConstants.DHCC_MeituanLocation.province = province;
        DHCC_CommonConstants.DHCC_MeituanLocation.cityName = city;
        DHCC_CommonConstants.DHCC_MeituanLocation.cityId = DHCC_MeituanUtils.getCityId(mContext, province, city);
        // The town argument becomes the saved address. From the tv_location click, this is the
        // located address.
        DHCC_CommonConstants.DHCC_MeituanLocation.address = town;
        DHCC_CommonConstants.DHCC_MeituanLocation.latitude = gcjPosition.getLatitude();
        DHCC_CommonConstants.DHCC_MeituanLocation.longitude = gcjPosition.getLongitude();
        DHCC_CommonConstants.DHCC_MeituanLocation.wgsLongitude = wgsPosition.getLongitude();
        DHCC_CommonConstants.DHCC_MeituanLocation.wgsLatitude = wgsPosition.getLatitude();

    }

    /**
     * Returns the current field, which can be null or empty when no city has been saved or chosen.
     */
    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }
}
