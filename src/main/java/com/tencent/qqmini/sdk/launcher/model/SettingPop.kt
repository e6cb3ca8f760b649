/*
 * Holds a title and text pair, with Parcel and JSON conversion laid out like Permission's. The
 * parcel constructor reads the two strings in write order, toJsonString and parseJson share the
 * companion's keys, and failures are logged and return null. valid() lets callers tell a usable
 * pair from the blank ones that missing data produces.
 */
package com.tencent.qqmini.sdk.launcher.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.tencent.qqmini.sdk.launcher.log.QMLog
import org.json.JSONObject

data class SettingPop(
    val title: String,
    val text: String,
): Parcelable{

    /**
     * Null strings read from the parcel become "", so valid() returns false for such a pop.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toJsonString() : String? {
        return try {
            JSONObject().apply {
                put(KEY_TITLE, title)
                put(KEY_TEXT, text)
            }.toString()
        }catch (t: Throwable){
            QMLog.e("ChannelUserPrivacy-SettingPop", "to json string throw", t)
            null
        }
    }

    fun valid(): Boolean {
        // TextUtils.isEmpty treats null and "" alike, but whitespace-only strings still pass.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)
    }

    companion object CREATOR : Parcelable.Creator<SettingPop> {
        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"

        override fun createFromParcel(parcel: Parcel): SettingPop {
            return SettingPop(parcel)
        }

        override fun newArray(size: Int): Array<SettingPop?> {
            return arrayOfNulls(size)
        }

        /**
         * Missing keys give "", so {"title":"A"} parses to SettingPop("A", "") and fails valid().
         * Null or malformed input yields null.
         */
        fun parseJson(jsonString: String?): SettingPop? {
            return if (jsonString != null) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val title = jsonObject.optString(KEY_TITLE)
                    val text = jsonObject.optString(KEY_TEXT)
                    SettingPop(title, text)
                }catch (t: Throwable){
                    QMLog.e("ChannelUserPrivacy-SettingPop", "parse json throw", t)
                    null
                }
            }else{
                null
            }
        }
    }

}
