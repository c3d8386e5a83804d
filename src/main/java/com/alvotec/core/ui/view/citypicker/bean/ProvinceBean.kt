package com.alvotec.core.ui.view.citypicker.bean

/**
 * A province of the city data file, with its cities.
 */
data class ProvinceBean(
    val name: String = "",
    val cityList: MutableList<CityBean> = mutableListOf()
)
