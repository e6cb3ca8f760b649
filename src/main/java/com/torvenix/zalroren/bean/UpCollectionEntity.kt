package com.torvenix.zalroren.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 一个 UP 合集与它的子合集
 */
data class UpCollectionEntity(
    var id: Int = 0,
    var name: String? = null,
    var childDataCollections: MutableList<ChildDataCollectionsEntity>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(ChildDataCollectionsEntity.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(childDataCollections)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpCollectionEntity> {
        override fun createFromParcel(parcel: Parcel) = UpCollectionEntity(parcel)
        override fun newArray(size: Int): Array<UpCollectionEntity?> = arrayOfNulls(size)
    }
}
