/*
 * A serializable photo entry: a nullable url and a selected flag that defaults to true.
 */
package com.alvotec.camera.component.preview

import java.io.Serializable

data class PhotoSelectedEntity(var url: String?, var selected: Boolean = true) : Serializable
