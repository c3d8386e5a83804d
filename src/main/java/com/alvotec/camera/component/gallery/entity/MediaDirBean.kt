/*
 * Serializable wrapper pairing a MediaDir with an icon, name, count and mutable isCheesed flag;
 * equality compares all five fields.
 */
package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class MediaDirBean(
    val iconUrl: String?,
    val dirName: String?,
    val num: Int,
    var isCheesed: Boolean,
    val directory: MediaDir
) : Serializable {
    override fun equals(other: Any?) = if (this === other) true
    else {
        other is MediaDirBean &&
                iconUrl == other.iconUrl &&
                dirName == other.dirName &&
                num == other.num &&
                isCheesed == other.isCheesed &&
                directory == other.directory
    }

    /**
     * Combines field hashes with multiplier 31; directory adds MediaDir.hashCode, which depends
     * only on its id and name.
     */
    override fun hashCode() =
        ((((iconUrl?.hashCode() ?: 0) * 31 + (dirName?.hashCode() ?: 0)) * 31 + num.hashCode()) * 31 + (if (isCheesed) 1 else 0)) * 31 + (directory.hashCode())
}
