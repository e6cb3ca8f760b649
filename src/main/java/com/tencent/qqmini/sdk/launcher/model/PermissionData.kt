/*
 * Pairs a Permission with a SettingPop and parcels both as nested Parcelables, with the permission
 * written first.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable

data class PermissionData(
    val permission: Permission,
    val pop: SettingPop,
): Parcelable {

    /**
     * Reads in the same order as writeToParcel. A null nested value is replaced by a blank
     * placeholder (type 0, not granted, time 0, empty strings), so neither field is ever null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Permission::class.java.classLoader)?: Permission(0, false, 0L, ""),
        parcel.readParcelable(SettingPop::class.java.classLoader) ?: SettingPop("", "")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(permission, flags)
        parcel.writeParcelable(pop, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionData> {
        override fun createFromParcel(parcel: Parcel): PermissionData {
            return PermissionData(parcel)
        }

        override fun newArray(size: Int): Array<PermissionData?> {
            return arrayOfNulls(size)
        }
    }
}
