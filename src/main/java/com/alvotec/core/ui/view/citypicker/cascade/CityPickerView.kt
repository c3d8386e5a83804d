/*
 * A FrameLayout that shows a cascading province, city and district picker, with data loaded by
 * CityParseHelper. The constructor reads styled attributes into backgrounds, selection backgrounds
 * and text colors, then inflates a layout holding three RecyclerViews. Based on mViewType, it runs
 * one of initPCD, initPC, initP or initC to hide unused lists and attach adapters. mProvinceBean
 * and mCityBean hold the current selection, so click handlers can refill the lists below them and
 * pass the full chain to the callback. Each mode invokes only its own callback, which is read at
 * click time, so callbacks can be set after construction.
 */
package com.alvotec.core.ui.view.citypicker.cascade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.context.ResIds
import com.selvabex.huileya.R.styleable as StyleableIds
import com.selvabex.huileya.R.color as ThemeAttr
import com.selvabex.huileya.R.id as ViewIds
import app.ui.util.getColor

import com.alvotec.core.ui.view.citypicker.bean.CityBean
import com.alvotec.core.ui.view.citypicker.bean.DistrictBean
import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean
import com.alvotec.core.ui.view.citypicker.cascade.adapter.AdapterData
import com.alvotec.core.ui.view.citypicker.cascade.adapter.CitySingleAdapter
import com.alvotec.core.ui.view.citypicker.cascade.adapter.DistrictSingleAdapter
import com.alvotec.core.ui.view.citypicker.cascade.adapter.ProvinceSingleAdapter
import com.alvotec.core.ui.view.citypicker.utils.CityParseHelper

class CityPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val COLOR_P_DEFAULT = ThemeAttr.color_p_default
        @JvmField
        val COLOR_C_DEFAULT = ThemeAttr.color_c_default
        @JvmField
        val COLOR_D_DEFAULT = ThemeAttr.color_d_default

        /**
         * Unlike the other defaults, which are color resource IDs, this one is resolved to a color
         * int, because ta.getColor expects a color value as its fallback.
         */
        @JvmField
        val COLOR_TEXT_DEFAULT = ThemeAttr.color_text_default.getColor()

        @JvmField
        val ITEM_SELECT_DEFAULT = ThemeAttr.color_text_bg_default

    }


    /**
     * Passed to both CityParseHelper and every CitySingleAdapter, so the parsed data and the city
     * rows follow the same setting.
     */
    val isAddUnknownForCity: Boolean
    val mViewType: Type

    /**
     * Backgrounds for each whole list view, applied with setBackgroundResource.
     */
    private val mPBgResId: Int
    private val mCBgResId: Int
    private val mDBgResId: Int

    /**
     * Backgrounds for the selected row in each list. These are handed to the adapters.
     */
    private val mPTextSelectResId: Int
    private val mCTextSelectId: Int
    private val mDTextSelectId: Int

    /**
     * Backgrounds for unselected rows. When unset, they share the defaults used by the list
     * backgrounds.
     */
    private val mPTextResId: Int
    private val mCTextResId: Int
    private val mDTextResId: Int

    /**
     * Already-resolved color ints, not resource IDs.
     */
    private val mPTextColor: Int
    private val mCTextColor: Int
    private val mDTextColor: Int

    private val mCityParseHelper: CityParseHelper

    //------------------不同类型特有实例数据---------------
    private var mProvinceBean: ProvinceBean? = null
    /**
     * These are declared before the init block, so their `= null` initializers run first. If they
     * were declared after it, the values seeded by initPCD or initPC would be reset to null.
     */
    private var mCityBean: CityBean? = null
    //----------------------------------

    private val mRvProvince: RecyclerView
    private val mRvCity: RecyclerView
    private val mRvDistrict: RecyclerView

    init {

        val ta = context.obtainStyledAttributes(
            attrs,
            StyleableIds.CityPickerView
        )

        //省市区背景
        isAddUnknownForCity = ta.getBoolean(
            StyleableIds.CityPickerView_add_unknown_for_city,
            false
        )

        // The attribute is used as an index into the declaration order of Type. For example, 0
        // (the default) gives PCD and 2 gives P. This order matches each entry's value field.
        mViewType = Type.entries[ta.getInt(
            StyleableIds.CityPickerView_view_type,
            0
        )]

        // When the attribute is absent, getResourceId returns the color resource ID, which
        // setBackgroundResource accepts as a background.
        mPBgResId = ta.getResourceId(StyleableIds.CityPickerView_province_bg_res, COLOR_P_DEFAULT)
        mCBgResId = ta.getResourceId(StyleableIds.CityPickerView_city_bg_res, COLOR_C_DEFAULT)
        mDBgResId = ta.getResourceId(StyleableIds.CityPickerView_district_bg_res, COLOR_D_DEFAULT)

        //省市区选择时背景
        mPTextSelectResId = ta.getResourceId(
            StyleableIds.CityPickerView_province_item_bg_select_res,
            ITEM_SELECT_DEFAULT
        )
        mCTextSelectId = ta.getResourceId(
            StyleableIds.CityPickerView_city_item_bg_select_res,
            ITEM_SELECT_DEFAULT
        )
        mDTextSelectId =
            ta.getResourceId(
                StyleableIds.CityPickerView_district_item_bg_select_res,
                ITEM_SELECT_DEFAULT
            )

        //item背景
        mPTextResId = ta.getResourceId(StyleableIds.CityPickerView_province_item_bg_res, COLOR_P_DEFAULT)
        mCTextResId = ta.getResourceId(StyleableIds.CityPickerView_city_item_bg_res, COLOR_C_DEFAULT)
        mDTextResId = ta.getResourceId(StyleableIds.CityPickerView_district_item_bg_res, COLOR_D_DEFAULT)

        //item文案颜色
        mPTextColor = ta.getColor(StyleableIds.CityPickerView_province_text_color, COLOR_TEXT_DEFAULT)
        mCTextColor = ta.getColor(StyleableIds.CityPickerView_city_text_color, COLOR_TEXT_DEFAULT)
        mDTextColor = ta.getColor(StyleableIds.CityPickerView_district_text_color, COLOR_TEXT_DEFAULT)

        // All attribute reads must come before this call, because a recycled TypedArray must not
        // be read.
        ta.recycle()

        //初始化数据
        mCityParseHelper = CityParseHelper(isAddUnknownForCity)

        // The data must be loaded before the init functions below, which index
        // provinceBeanArrayList[0] and its first city.
        mCityParseHelper.initData(context)

        // Passing this as the root attaches the inflated children, so the findViewById calls that
        // follow can find the three lists.
        LayoutInflater.from(context).inflate(ResIds.v_city_picker, this)
        mRvProvince = findViewById(ViewIds.rv_province)
        mRvCity = findViewById(ViewIds.rv_city)
        mRvDistrict = findViewById(ViewIds.rv_district)

        // This runs once. mViewType is a val, so a view's mode cannot change later.
        when (mViewType) {
            Type.PCD -> initPCD()
            Type.PC -> initPC()
            Type.P -> initP()
            Type.C -> initC()
        }
    }

    /**
     * The initializers run after the init block, but the init block only builds lambdas that read
     * these fields when an item is clicked, so nothing set there is lost.
     */
    private var mCallbackForP: ((provinceBean: ProvinceBean) -> Unit)? = null
    private var mCallbackForPC: ((provinceBean: ProvinceBean, cityBean: CityBean) -> Unit)? = null
    private var mCallbackForPCD: ((provinceBean: ProvinceBean, cityBean: CityBean, districtBean: DistrictBean) -> Unit)? =
        null
    private var mCallbackForC: ((cityBean: CityBean) -> Unit)? = null

    /**
     * Calling a setter again replaces the earlier callback.
     */
    fun setCallbackForC(callback: (cityBean: CityBean) -> Unit) {
        mCallbackForC = callback
    }

    fun setCallbackForP(callback: (provinceBean: ProvinceBean) -> Unit) {
        mCallbackForP = callback
    }

    fun setCallbackForPC(
        callback: (provinceBean: ProvinceBean, cityBean: CityBean) -> Unit
    ) {
        mCallbackForPC = callback
    }

    fun setCallbackForPCD(
        callback: (provinceBean: ProvinceBean, cityBean: CityBean, districtBean: DistrictBean) -> Unit
    ) {
        mCallbackForPCD = callback
    }


    /**
     * 省市区三级联动
     */
    private fun initPCD() {


        // All three lists are visible in this mode, so each one gets its background.
        mRvProvince.setBackgroundResource(mPBgResId)
        mRvCity.setBackgroundResource(mCBgResId)
        mRvDistrict.setBackgroundResource(mDBgResId)



        /*
           地区列表
         */
        mRvDistrict.adapter = DistrictSingleAdapter(
            mCityParseHelper.provinceBeanArrayList[0].cityList[0].cityList.map {
                AdapterData(it)
            },
            mDTextSelectId,
            mDTextResId,
            mDTextColor
        ) {
            // The callback fires only when both a province and a city are stored. Both are seeded
            // from index 0 below, so clicks work before any other selection is made.
            mProvinceBean?.let { provinceBean ->
                mCityBean?.let { cityBean ->
                    mCallbackForPCD?.invoke(provinceBean, cityBean, it)
                }
            }
        }.apply {
            mRvDistrict.layoutManager = LinearLayoutManager(mRvDistrict.context)

        }

        /*
           市区列表
         */
        mRvCity.adapter = CitySingleAdapter(
            mCityParseHelper.provinceBeanArrayList[0].cityList.mapIndexed { index, item ->
                if (index == 0) mCityBean = item
                // This marks the first city as selected and stores it as mCityBean, matching the
                // districts shown above.
                AdapterData(item, index == 0)
            },
            mCTextSelectId,
            mCTextResId,
            mCTextColor,
            isAddUnknownForCity = isAddUnknownForCity
        ) { cityBean ->
            mCityBean = cityBean
            (mRvDistrict.adapter as? DistrictSingleAdapter)?.reSetDatasAndNotify(
                cityBean.cityList.map {
                    // Clicking a city stores it and replaces the district rows with that city's
                    // districts, none of them flagged.
                    AdapterData(it)
                }
            )
        }.apply {
            mRvCity.layoutManager = LinearLayoutManager(mRvCity.context)
        }

        /*
        省份列表
     */
        mRvProvince.adapter = ProvinceSingleAdapter(
            mCityParseHelper.provinceBeanArrayList.mapIndexed { index, item ->
                if (index == 0) mProvinceBean = item
                // The flag is true only for index 0, the same province stored in mProvinceBean.
                AdapterData(
                    item,
                    index == 0
                )
            },
            mPTextSelectResId,
            mPTextResId,
            mPTextColor
        ) { provinceBean ->
            mProvinceBean = provinceBean
            (mRvDistrict.adapter as? DistrictSingleAdapter)?.reSetDatasAndNotify(
                listOf()
            )
            (mRvCity.adapter as? CitySingleAdapter)?.reSetDatasAndNotify(
                provinceBean.cityList.map {
                    // Clicking a province stores it, empties the district list until a city is
                    // picked, and refills the cities from that province with no row flagged.
                    AdapterData(it)
                }
            )
        }.apply {
            mRvProvince.layoutManager = LinearLayoutManager(mRvProvince.context)

        }

    }

    /**
     * 省市两级联动
     */
    private fun initPC() {
        // Only provinces and cities are used in this mode.
        mRvDistrict.isVisible = false

        mRvCity.setBackgroundResource(mCBgResId)
        mRvProvince.setBackgroundResource(mPBgResId)

        // The as? cast makes this a no-op unless the parent uses LinearLayout params. When it
        // applies, the city column gets weight 2.
        mRvCity.layoutParams?.let {
            (it as? LinearLayout.LayoutParams)?.weight = 2F
        }


        /*
       市区列表
        */
        mRvCity.adapter = CitySingleAdapter(
            mCityParseHelper.provinceBeanArrayList[0].cityList.map {
                // The cities start from the first province without a selection flag. mCityBean is
                // not used in this mode.
                AdapterData(it)
            },
            mCTextSelectId,
            mCTextResId,
            mCTextColor,
            isAddUnknownForCity = isAddUnknownForCity
        ) { cityBean ->
            mProvinceBean?.let { provinceBean ->
                mCallbackForPC?.invoke(provinceBean, cityBean)
            }
        }.apply {
            // A city click reports it together with mProvinceBean, which is seeded to the first
            // province below and updated on each province click.
            mRvCity.layoutManager = GridLayoutManager(mRvCity.context, 2)
        }

        /*
       省份列表
        */
        mRvProvince.adapter = ProvinceSingleAdapter(
            mCityParseHelper.provinceBeanArrayList.mapIndexed { index, item ->
                if (index == 0) mProvinceBean = item
                // This seeds mProvinceBean so a city click works before any province is tapped.
                AdapterData(item, index == 0)
            },
            mPTextSelectResId,
            mPTextResId,
            mPTextColor
        ) { provinceBean ->
            mProvinceBean = provinceBean
            (mRvCity.adapter as? CitySingleAdapter)?.reSetDatasAndNotify(
                provinceBean.cityList.map {
                    // Clicking a province refills the city grid with that province's cities.
                    AdapterData(it)
                }
            )
        }.apply {
            mRvProvince.layoutManager = LinearLayoutManager(mRvProvince.context)

        }


    }

    /**
     * 省级联动
     */
    private fun initP() {
        // Only the province list stays visible. No selection state is kept, and a click goes
        // straight to mCallbackForP.
        mRvCity.isVisible = false
        mRvDistrict.isVisible = false

        mRvProvince.setBackgroundResource(mPBgResId)

        /*
          省份列表
           */
        mRvProvince.adapter = ProvinceSingleAdapter(
            mCityParseHelper.provinceBeanArrayList.map {
                AdapterData(it)
            },
            mPTextSelectResId,
            mPTextResId,
            mPTextColor
        ) { provinceBean ->
            mCallbackForP?.invoke(provinceBean)
        }.apply {
            // The provinces are shown in three columns.
            mRvProvince.layoutManager = GridLayoutManager(mRvProvince.context, 3)

        }

    }

    /**
     * 市级联动
     */
    private fun initC() {
        // Only the city list stays visible in this mode.
        mRvProvince.isVisible = false
        mRvDistrict.isVisible = false


        mRvCity.setBackgroundResource(mCBgResId)


        /*
          市区列表
         */
        mRvCity.adapter = CitySingleAdapter(
            mCityParseHelper.cityBeanArrayList.flatten().map {
                // flatten joins the nested lists in cityBeanArrayList into one list, in their
                // order, so cities from every group appear together.
                AdapterData(it)
            },
            mCTextSelectId,
            mCTextResId,
            mCTextColor,
            isAddUnknownForCity = isAddUnknownForCity
        ) { cityBean ->
            mCallbackForC?.invoke(cityBean)

        }.apply {
            // The cities are shown in three columns. A click passes the city straight to
            // mCallbackForC.
            mRvCity.layoutManager = GridLayoutManager(mRvCity.context, 3)

        }
    }

}
