package com.alvotec.core.ui.view.citypicker.cascade

/**
 * Each value equals its ordinal. CityPickerView reads view_type by ordinal, so reordering entries
 * changes the mapping.
 */
enum class Type(val value: Int) {
    //省市区三级联动
    PCD(0),

    //省市两级联动
    PC(1),

    //省级联动
    P(2),

    //市级联动
    C(3);
}
