/*
 * Serializable gallery directory holding its media list, with a mutable cover path and modified
 * date. Equality needs a non-empty id on both sides plus matching id and name; mediaList, cover
 * and date are ignored.
 */
package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class MediaDir(
    val id: String?,
    var coverPath: String?,
    val name: String?,
    var dateModified: Long,
    val mediaList: MutableList<Media> = mutableListOf()
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaDir) return false

        // Directories without an id are never equal to another instance
        return id.isNullOrEmpty().not() && other.id.isNullOrEmpty().not() && id == other.id && name == other.name
    }

    /**
     * Uses only id and name, like equals; for example, a null id with name "A" hashes to
     * "A".hashCode().
     */
    override fun hashCode() =
        if (id.isNullOrEmpty()) {
            if (name.isNullOrEmpty()) 0 else name.hashCode()
        } else {
            if (name.isNullOrEmpty()) id.hashCode() else id.hashCode() * 31 + name.hashCode()
        }


}
