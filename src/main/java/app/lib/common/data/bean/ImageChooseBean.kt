package app.lib.common.data.bean

/**
 * The gallery fragment's name for the grid cell's bean: the same type.
 */
typealias ImageChooseBean = com.alvotec.core.photo.bean.ImageItemBean
