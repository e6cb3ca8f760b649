/*
 * Holds one permission record (a type code, a grant flag, an update time and a purpose text) and
 * converts it both to and from an Android Parcel and a JSON string. The parcel constructor reads
 * the fields in the same order that writeToParcel writes them, so the two must change together.
 * toJsonString and parseJson share the four key names kept in the companion, and each returns null
 * after logging any thrown error.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable
import com.tencent.qqmini.sdk.launcher.log.QMLog
import org.json.JSONObject

data class Permission(
    val type: Int,
    val isGranted: Boolean,
    val updateTime: Long,
    val purpose: String,
): Parcelable {


    /**
     * Reads an int, a byte, a long and a string in write order; a null purpose string becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // The Boolean is stored as a byte, 1 or 0, which the constructor reads back with a != 0
        // check.
        parcel.writeByte(if (isGranted) 1 else 0)
        parcel.writeLong(updateTime)
        parcel.writeString(purpose)
    }

    fun toJsonString() : String? {
        return try {
            JSONObject().apply {
                put(KEY_TYPE, type)
                put(KEY_IS_GRANTED, isGranted)
                put(KEY_UPDATE_TIME, updateTime)
                put(KEY_PURPOSE, purpose)
            }.toString()
        }catch (t: Throwable){
            QMLog.e("ChannelUserPrivacy-Permission", "to json string throw", t)
            null
        }
    }

    /**
     * The name CREATOR is what the Android Parcelable framework looks up; this object also keeps
     * the JSON keys.
     */
    companion object CREATOR : Parcelable.Creator<Permission> {
        private const val KEY_TYPE = "type"
        private const val KEY_IS_GRANTED = "isGranted"
        private const val KEY_UPDATE_TIME = "updateTime"
        private const val KEY_PURPOSE = "purpose"

        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(parcel)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }

        /**
         * Missing keys fall back to the opt defaults 0, false, 0L and "", so {"type":3} becomes
         * Permission(3, false, 0, ""). Malformed JSON throws in the JSONObject constructor and
         * yields null.
         */
        fun parseJson(jsonString: String?): Permission? {
            return if (jsonString != null) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val type = jsonObject.optInt(KEY_TYPE)
                    val isGranted = jsonObject.optBoolean(KEY_IS_GRANTED)
                    val updateTime = jsonObject.optLong(KEY_UPDATE_TIME)
                    val purpose = jsonObject.optString(KEY_PURPOSE)
                    Permission(type, isGranted, updateTime, purpose)
                }catch (t: Throwable){
                    QMLog.e("ChannelUserPrivacy-Permission", "parse json throw", t)
                    null
                }
            }else{
                null
            }
        }
    }
}
