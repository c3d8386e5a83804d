package com.alvotec.core.ui.view.citypicker.utils

import android.content.Context
import com.alvotec.core.ui.view.citypicker.bean.CityBean
import com.alvotec.core.ui.view.citypicker.bean.DistrictBean
import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads the province / city / district tree from the asset [CITY_DATA_FILE]
 * (`[{"name": .., "cityList": [{"name": .., "cityList": [{"name": ..}]}]}]`).
 *
 * @param isAddUnknownForCity adds a city named "未知" (with one district of that name) to the end of
 * every province.
 */
class CityParseHelper(private val isAddUnknownForCity: Boolean) {

    val provinceBeanArrayList = ArrayList<ProvinceBean>()

    /**
     * The cities of each province, in the order of [provinceBeanArrayList].
     */
    val cityBeanArrayList = ArrayList<List<CityBean>>()

    fun initData(context: Context) {
        if (provinceBeanArrayList.isNotEmpty()) {
            return
        }
        val json = context.assets.open(CITY_DATA_FILE).bufferedReader(Charsets.UTF_8).use { it.readText() }
        val provinces: List<ProvinceBean> =
            Gson().fromJson(json, object : TypeToken<List<ProvinceBean>>() {}.type) ?: emptyList()
        for (province in provinces) {
            if (isAddUnknownForCity) {
                province.cityList.add(CityBean(UNKNOWN, mutableListOf(DistrictBean(UNKNOWN))))
            }
            provinceBeanArrayList.add(province)
            cityBeanArrayList.add(province.cityList)
        }
    }

    companion object {
        const val CITY_DATA_FILE = "china_city_data.json"
        private const val UNKNOWN = "未知"
    }
}
