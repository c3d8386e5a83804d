package com.alvotec.core.gallery

/**
 * One row of the gallery's directory panel: the directory, its name, photo count, cover and
 * whether it is the one shown.
 */
class ImageDirBean {
    lateinit var directory: PhotoDirectory
    var dirName: String? = null
    var num: Int = 0
    var iconUrl: String? = null
    var isChoosed: Boolean = false
}
