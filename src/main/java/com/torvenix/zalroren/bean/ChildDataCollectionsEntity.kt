package com.torvenix.zalroren.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 合集下的一个子合集
 */
data class ChildDataCollectionsEntity(
    var id: Int = 0,
    var name: String? = null,
    var icon: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChildDataCollectionsEntity> {
        override fun createFromParcel(parcel: Parcel) = ChildDataCollectionsEntity(parcel)
        override fun newArray(size: Int): Array<ChildDataCollectionsEntity?> = arrayOfNulls(size)
    }
}
