/*
 * Holds one image's id, display order and URL, serializable through Gson field names, Java
 * Serializable and Android Parcelable. The parcel constructor reads the fields in the same order
 * that writeToParcel writes them: id, then order, then url. Changing one of these orders without
 * the other would make unparceled objects wrong.
 */
package com.alvotec.core.gallery.photoview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageInfoEntity(
        @SerializedName("id")
        var id : Long = 0,

        @SerializedName("order")
        var order : Int = 0,

        @SerializedName("url")
        var url: String? = null
): Serializable, Parcelable {

    /**
     * Builds an entry with id 0, for images that have only an order and a URL.
     */
    constructor(order: Int, url: String?) : this(0, order, url)

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(order)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageInfoEntity> {
        override fun createFromParcel(parcel: Parcel): ImageInfoEntity {
            return ImageInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<ImageInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
