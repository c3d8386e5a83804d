/*
 * Wraps one picker entry together with a mutable chosen flag used for single selection.
 */
package com.alvotec.core.ui.view.citypicker.cascade.adapter

class AdapterData<T> (data: T, isChoose: Boolean = false) {

    val data: T = data

    // 默认没有选择
    var isChoose: Boolean = isChoose

}
