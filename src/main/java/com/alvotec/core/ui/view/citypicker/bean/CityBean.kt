package com.alvotec.core.ui.view.citypicker.bean

/**
 * A city of the city data file; its cityList holds the districts.
 */
data class CityBean(
    val name: String = "",
    val cityList: MutableList<DistrictBean> = mutableListOf()
)
