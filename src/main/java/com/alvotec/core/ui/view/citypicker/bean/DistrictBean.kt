package com.alvotec.core.ui.view.citypicker.bean

/**
 * A district of the city data file.
 */
data class DistrictBean(
    val name: String = ""
)
