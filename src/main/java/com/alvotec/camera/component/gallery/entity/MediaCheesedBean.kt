/*
 * Serializable entry pairing a media id and url with a mutable cheesedIndex and showMask flag;
 * equality and hash cover all six fields.
 */
package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class MediaCheesedBean(
    val id: Int?,
    val url: String?,
    val isVideo: Boolean,
    val duration: Int,
    var cheesedIndex: Int = 0,
    var showMask: Boolean = false
) : Serializable {
    override fun equals(other: Any?) = if (this === other) true
    else {
        other is MediaCheesedBean &&
                id == other.id &&
                url == other.url &&
                isVideo == other.isVideo &&
                duration == other.duration &&
                cheesedIndex == other.cheesedIndex &&
                showMask == other.showMask

    }

    /**
     * Folds each field's hash with multiplier 31, with a null id or url giving 0; reassigning
     * cheesedIndex or showMask changes the result.
     */
    override fun hashCode() = (((((((id?.hashCode() ?: 0) * 31) + (url?.hashCode()
        ?: 0)) * 31) + (if (isVideo) 1 else 0)) * 31 + `duration`.hashCode()) * 31 + `cheesedIndex`.hashCode()) * 31 + (if (showMask) 1 else 0)

}
