package com.alvotec.core.photo.bean

/**
 * One photo of the gallery grid: its path and its pick number (0 = not picked, else the 1-based
 * order in which it was picked; the cell shows it as count).
 */
class ImageItemBean {
    var path: String? = null
    var chooseIndex: Int = 0

    val count: Int
        get() = chooseIndex
}
