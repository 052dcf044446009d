/*
 * Shows a bottom popup with three linked wheels for province, city and county, filled from lists
 * that CityDao loads once in initData. Rolling the province wheel refills the city wheel and the
 * county wheel, which then shows the province's first city. Rolling the city wheel refills only
 * the county wheel. The shared cities field always holds the list that getCityNames built last, so
 * city wheel positions can be turned back into names. With isSearch set, each wheel gets an extra
 * leading entry and provinces get a matching row with id 0. Confirm turns the chosen names back
 * into ids for OnCitySelectListener, and show, showLight and onDismiss set the activity window
 * alpha around the popup.
 */
package com.solnerex.baselibrary.widget.CityPick;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solnerex.baselibrary.R;
import com.solnerex.baselibrary.widget.WheelRecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPicker implements PopupWindow.OnDismissListener {

    private WheelRecyclerView mProvinceWheel;
    private WheelRecyclerView mCityWheel;
    private WheelRecyclerView mCountyWheel;
    private PopupWindow mPickerWindow;
    private Activity mContext;
    private View mParent;
    private List<address> mCityList;
    private List<address> mCountyList;
    private List<address> mProvinceList;
    private List<Adre> mlist4;
    private OnCitySelectListener mOnCitySelectListener;
    /**
     * Replaced on every getCityNames call, including the calls in the confirm handler; the city
     * wheel listener indexes it by position, so it must match the city wheel's current data.
     */
    private List<String> cities;
    /**
     * Last city name chosen on the city wheel; the city listener skips a selection with the same
     * name, and onProvinceWheelRoll clears it.
     */
    private String city = "";
    private boolean isSearch = false;
    private CityDao cityDao;

    /**
     * Builds the views and the DAO, wires the buttons, creates the popup and then calls initData;
     * an empty city argument means no preselection.
     */
    public CityPicker(Activity context, View parent, String city, boolean isSearch) {
        mContext = context;
        mParent = parent;
        this.isSearch = isSearch;
        View mView = LayoutInflater.from(context).inflate(R.layout.city_picker, null);
        mProvinceWheel = (WheelRecyclerView) mView.findViewById(R.id.wheel_province);
        mCityWheel = (WheelRecyclerView) mView.findViewById(R.id.wheel_city);
        mCountyWheel = (WheelRecyclerView) mView.findViewById(R.id.wheel_county);
        cityDao = new CityDao(context);

        //确认
        mView.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnCitySelectListener != null) {
                    // The province wheel's selected index points straight into mProvinceList,
                    // placeholder row included in search mode.
                    address provinceBean = mProvinceList.get(mProvinceWheel.getSelected());
                    String province = provinceBean.areaname;
                    // getCityNames runs twice here and rebuilds the cities field each time; city
                    // is null only outside search mode when the province has no cities, because
                    // search mode always adds a leading entry.
                    String city = getCityNames(provinceBean.id).size() > 0 ? getCityNames(provinceBean.id).get(mCityWheel.getSelected()) : null;
                    String county = "";
                    // Both ids stay 0 when no city in mCityList matches the chosen name.
                    int cityId = 0;
                    int countyId = 0;
                    for (address c1 : mCityList) {
                        if (city == c1.areaname) {
                            // A city without counties reports countyId 0 and county "".
                            if (getCountyNames(c1.id).size() == 0) {
                                cityId = c1.id;
                                countyId = 0;
                            } else {
                                if (city == null) {
                                    county = "";
                                } else {
                                    county = getCountyNames(c1.id).get(mCountyWheel.getSelected());
                                }
                                cityId = c1.id;
                                // Searches the counties of the chosen city for the selected county
                                // name to get back its id.
                                for (address c2 : mCountyList) {
                                    if (c2.parentid == cityId) {
                                        if (c2.areaname == county) {
                                            countyId = c2.id;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mOnCitySelectListener.onCitySelect(province, provinceBean.id, city, cityId, county, countyId);
                }
                // Dismisses even when no listener is set; onDismiss then restores the window
                // alpha.
                mPickerWindow.dismiss();
            }
        });

        //取消
        mView.findViewById(R.id.tvExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复初始数据
                mProvinceWheel.setData(getProvinceNames());
                // Resets the wheels to the same starting lists initData builds (province 0 or 1,
                // city 0 or 110100) and ignores any city passed to the constructor.
                mCityWheel.setData(getCityNames(isSearch ? 0 : 1));
                mCountyWheel.setData(getCountyNames(isSearch ? 0 : 110100));
                mPickerWindow.dismiss();
            }
        });
        //底部弹出窗口
        mPickerWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPickerWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPickerWindow.setFocusable(true);
        mPickerWindow.setAnimationStyle(R.style.CityPickerAnim);
        mPickerWindow.setOnDismissListener(this);

        // Must run last, because initData fills the wheels and uses cityDao, both created above.
        initData(city);
    }

    private void initData(String city) {
        // The three tables are loaded only once; every later wheel update filters these lists in
        // memory.
        mProvinceList = cityDao.queryProvince();
        mCityList = cityDao.queryCity();
        mCountyList = cityDao.queryDistrict();


       if (isSearch) {
           //初始为全部
           mProvinceList.add(0, new address("\u5168\u90e8", 0, 0));
           mProvinceWheel.setData(getProvinceNames());
           mCityWheel.setData(getCityNames(0));
           mCountyWheel.setData(getCountyNames(0));
       } else {
           mProvinceWheel.setData(getProvinceNames());
           // Outside search mode the first lists are fixed to province id 1 and city id 110100,
           // whichever province row comes first.
           mCityWheel.setData(getCityNames(1));
           mCountyWheel.setData(getCountyNames(110100));
       }


        if (!TextUtils.isEmpty(city)) {
            int provinceId = cityDao.queryProvinceIdByCityName(city);
            // The province id is used as a wheel index (id - 1, or id when isSearch puts "全部" at
            // row 0), which assumes provinces are stored with ids 1..n in query order. For example,
            // id 3 selects row 2 (row 3 in search mode).
            int provinceIndex = isSearch ? provinceId : provinceId - 1;
            if (provinceId > 0 && provinceIndex < mProvinceList.size()) {
                mProvinceWheel.setSelect(provinceIndex);
                onProvinceWheelRoll(mProvinceList.get(provinceIndex).id);

                // onProvinceWheelRoll has just rebuilt both the city wheel data and the cities
                // field, so index i lines up in both; if the name is not found, only the province
                // is preselected.
                for (int i = 0; i < mCityWheel.getData().size(); i++) {
                    if (city.equals(mCityWheel.getData().get(i))) {
                        mCityWheel.setSelect(i);
                        onCityWheelRoll(getCityId(cities.get(i)));
                        break;
                    }
                }
            }

        }


        mProvinceWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // position indexes mProvinceList directly, so the province wheel must keep
                // mProvinceList order.
                onProvinceWheelRoll((mProvinceList.get(position)).id);
            }
        });

        mCityWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                String cityCurrent = cities.get(position);
                // Choosing the same city name again returns early, so the county wheel is not
                // rebuilt.
                if (CityPicker.this.city.equals(cityCurrent))
                    return;
                CityPicker.this.city = cities.get(position);
                int cityid = getCityId(cityCurrent);
                onCityWheelRoll(cityid);
            }
        });

    }


    /**
     * 省级滚动
     *
     * @param provinceId 省id
     */
    private void onProvinceWheelRoll(int provinceId) {
        // Clearing the remembered city means the first pick on the new city list always refreshes
        // the counties.
        this.city = "";
        mCityWheel.setData(getCityNames(provinceId));
        // getCityId(provinceId) gives the first city of the province, or 0 if it has none, and the
        // county wheel then lists that city's counties.
        mCountyWheel.setData(getCountyNames(getCityId(provinceId)));
    }

    /**
     * 市级滚动
     *
     * @param id 城市id
     */
    private void onCityWheelRoll(int id) {
        mCountyWheel.setData(getCountyNames(id));
    }

    /**
     * Returns the id of the first city in mCityList whose parent is pid, or 0 if there is none.
     */
    public int getCityId(int pid) {
        int id = 0;
        for (address c : mCityList) {
            if (pid == c.parentid) {
                id = c.id;
                return id;
            }
        }
        return id;
    }

    public int getCityId(String city) {
        int id = 0;
        for (address c : mCityList) {
            if (city == c.areaname) {
                id = c.id;
                return id;
            }
        }
        return id;
    }


    /**
     * 从assets文件中读取文本
     */
    public String getTextFromAssets(Context context, String fileName) {
        String result = "";
        try {
            InputStream is = context.getAssets().open(fileName);
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            result = new String(buffer, "utf-8");
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Province列表
     */
    private List<String> getProvinceNames() {
        //进行转换
        List<String> provinces = new ArrayList<>();
        // Names come in mProvinceList order, so wheel index i is mProvinceList index i.
        for (address province : mProvinceList) {
            provinces.add(province.areaname);
        }
        return provinces;
    }


    /**
     * 获取City列表
     *
     * @param id 省id
     */
    private List<String> getCityNames(int id) {
        // In search mode the placeholder sits at index 0, so each real city is one row lower on
        // the wheel than in the filtered list.
        cities = new ArrayList<>();
        if (isSearch)
            cities.add("\u5168\u90e8");
        for (address city : mCityList) {
            if (id == city.parentid) {
                cities.add(city.areaname);
            }
        }
        return cities;
    }

    /**
     * 获取County列表
     *
     * @param cityId 城市id
     */
    private List<String> getCountyNames(int cityId) {
        // A fresh local list, unlike cities, so no other code depends on the last result.
        List<String> countyNames = new ArrayList<>();
        if (isSearch)
            countyNames.add("\u5168\u90e8");
        for (address c3 : mCountyList) {
            if (c3.parentid == cityId) {
                countyNames.add(c3.areaname);
            }
        }
        return countyNames;
    }

    //背景透明度
    private void backgroundAlpha(float f) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added again on
        // every call.
        lp.alpha = f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public CityPicker setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        mOnCitySelectListener = onCitySelectListener;
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * 设置市级是否显示
     */
    public void setCityVisibility(boolean state) {
        if (state) {
            mCityWheel.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the wheel out of the layout, but confirm still reads its selected index.
            mCityWheel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置县级是否显示
     */
    public void setCountyVisibility(boolean state) {
        if (state) {
            mCountyWheel.setVisibility(View.VISIBLE);
        } else {
            mCountyWheel.setVisibility(View.GONE);
        }
    }

    public void show() {
        backgroundAlpha(0.5f);
        // Half-transparent window behind the popup, which is anchored to mParent's window at the
        // bottom edge with no offset.
        mPickerWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示但不改变背景透明度
     */
    public void showLight() {
        // Alpha 1.0 keeps the activity fully opaque while the popup shows.
        backgroundAlpha(1.0f);
        mPickerWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    public void setIsSearch(boolean isSearch) {
        // Changes only the lists built after this call; rows already loaded, and any placeholder
        // province added in initData, stay as they are.
        this.isSearch = isSearch;
    }

    @Override
    public void onDismiss() {
        // Undoes the dimming from show() however the popup is closed.
        backgroundAlpha(1.0f);
    }

    public interface OnCitySelectListener {
        /**
         * The ids are 0 when no row matched the chosen name, and county is "" when the city has no
         * counties.
         */
        void onCitySelect(String provinceName, int provinceId, String city, int cityId, String county, int countyId);
    }
}
