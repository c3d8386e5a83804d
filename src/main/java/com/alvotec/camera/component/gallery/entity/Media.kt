/*
 * Serializable value for one gallery media item, identified only by its id.
 */
package com.alvotec.camera.component.gallery.entity

import java.io.Serializable

data class Media(
    val id: Int,
    val path: String?,
    val bucketId: String,
    val bucketName: String,
    val modifiedDate: Long,
    val isVideo: Boolean = false,
    val duration: Int = 0
) : Serializable {
    /**
     * Equality ignores every field but id, so copies with different paths or dates still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false
        return id == other.id
    }

    override fun hashCode() = id

}
