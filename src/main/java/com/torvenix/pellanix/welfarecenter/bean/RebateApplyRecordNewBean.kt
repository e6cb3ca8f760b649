/*
 * Holds one rebate application record, sends it across Android Parcels, and supplies the text a
 * picker shows for it. The secondary constructor reads fields back in the same order that
 * writeToParcel writes them. The CREATOR companion routes createFromParcel to that constructor.
 * The parcel has no field names, so any added field must be written and read at the same position
 * in both methods, or every later field is read from the wrong bytes.
 */
package com.torvenix.pellanix.welfarecenter.bean

import android.os.Parcel
import android.os.Parcelable
import picker.PickerViewData
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

class RebateApplyRecordNewBean() : Parcelable, PickerViewData {
    var appName: String? = null
    var activityName: String? = null
    var icon: String? = null
    var applicationTime: String? = null
    var applicationEndTime: String? = null
    var applicationState = 0
    var appId = 0
    var applicationId = 0
    var activityId = 0
    var failReason: String? = null
    var existCdkStatus = 0
    var masterName: String? = null
    var nameSuffix: String? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var type = 0
    var rebateApplicationStr: String? = null
    var statusStr: String? = null
    var activityScope = 0
    var gameActivityId = 0

    /**
     * Reads in writeToParcel's order, not declaration order: type comes before appCornerMarks here
     * even though appCornerMarks is declared first.
     */
    constructor(parcel: Parcel) : this() {
        appName = parcel.readString()
        activityName = parcel.readString()
        icon = parcel.readString()
        applicationTime = parcel.readString()
        applicationEndTime = parcel.readString()
        applicationState = parcel.readInt()
        appId = parcel.readInt()
        applicationId = parcel.readInt()
        activityId = parcel.readInt()
        failReason = parcel.readString()
        existCdkStatus = parcel.readInt()
        masterName = parcel.readString()
        nameSuffix = parcel.readString()
        type = parcel.readInt()
        // Reading always yields a non-null ArrayList. A list that was null when written therefore
        // comes back empty rather than null.
        appCornerMarks = ArrayList<AppCornerMarkEntity>().also {
            parcel.readList(it, AppCornerMarkEntity::class.java.classLoader)
        }
        rebateApplicationStr = parcel.readString()
        statusStr = parcel.readString()
        activityScope = parcel.readInt()
        gameActivityId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(activityName)
        parcel.writeString(icon)
        parcel.writeString(applicationTime)
        parcel.writeString(applicationEndTime)
        parcel.writeInt(applicationState)
        parcel.writeInt(appId)
        parcel.writeInt(applicationId)
        parcel.writeInt(activityId)
        parcel.writeString(failReason)
        parcel.writeInt(existCdkStatus)
        parcel.writeString(masterName)
        parcel.writeString(nameSuffix)
        // Must stay between nameSuffix and appCornerMarks, matching the read order in the parcel
        // constructor.
        parcel.writeInt(type)
        parcel.writeList(appCornerMarks)
        parcel.writeString(rebateApplicationStr)
        parcel.writeString(statusStr)
        parcel.writeInt(activityScope)
        parcel.writeInt(gameActivityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The picker shows appName, or an empty string when appName is null.
     */
    override fun getPickerViewText(): String {
        return appName ?: ""
    }

    /**
     * Parcelable needs a static CREATOR field; naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<RebateApplyRecordNewBean> {
        override fun createFromParcel(parcel: Parcel): RebateApplyRecordNewBean {
            return RebateApplyRecordNewBean(parcel)
        }

        override fun newArray(size: Int): Array<RebateApplyRecordNewBean?> {
            return arrayOfNulls(size)
        }
    }
}
