/*
 * Carries a third-party login result between components as a Parcelable; QQHelper uses type 1, and
 * usable false with no other fields marks a failed or cancelled login.
 */
package com.ixrotix.business.third_api

import android.os.Parcel
import android.os.Parcelable

data class ThirdLoginRes(
    val type: Int,
    var usable: Boolean? = null,
    var code: String? = null,
    var openId: String? = null,
    var nickname: String? = null,
    var gender: String? = null,
    var imgUrl: String? = null,
    var token: String? = null,
    var operator: String? = null
) : Parcelable {
    /**
     * Fields must be read in the same order writeToParcel writes them: type, usable, then the
     * seven strings from code to operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeValue(usable)
        parcel.writeString(code)
        parcel.writeString(openId)
        parcel.writeString(nickname)
        parcel.writeString(gender)
        parcel.writeString(imgUrl)
        parcel.writeString(token)
        parcel.writeString(operator)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable needs that field to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ThirdLoginRes> {
        override fun createFromParcel(parcel: Parcel): ThirdLoginRes {
            return ThirdLoginRes(parcel)
        }

        override fun newArray(size: Int): Array<ThirdLoginRes?> {
            return arrayOfNulls(size)
        }
    }
}
