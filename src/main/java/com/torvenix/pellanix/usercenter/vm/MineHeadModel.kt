/*
 * Holds the header state of the personal center as data-binding observable properties. Each setter
 * stores the value and then calls notifyPropertyChanged with its generated BR id, so bound views
 * re-read it. Counts are kept as strings defaulting to "0", and the red-dot and label flags are
 * View visibility ints defaulting to 8 (View.GONE).
 */
package com.torvenix.pellanix.usercenter.vm

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.torvenix.pellanix.sandbox.BR

/**
 * **Description:** 个人中心头部信息
 */
class MineHeadModel : BaseObservable() {

    @get:Bindable
    var vipImg: Drawable? = null
        set(value) {
            // The field is assigned before notifying, so listeners that read the getter during
            // notification already see the new value.
            field = value
            notifyPropertyChanged(BR.vipImg)
        }

    @get:Bindable
    var bmbCount: String? = "0"
        set(value) {
            field = value
            notifyPropertyChanged(BR.bmbCount)
        }

    @get:Bindable
    var cardCount: String? = "0"
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardCount)
        }

    @get:Bindable
    var bmdCount: String? = "0"
        set(value) {
            field = value
            notifyPropertyChanged(BR.bmdCount)
        }
    /**
     * Starting at 8 (View.GONE) keeps the card red dot hidden until something sets it to visible.
     */
    @get:Bindable
    var cardRedpointVisible: Int? = 8
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardRedpointVisible)
        }
    @get:Bindable
    var vipRedpointVisible: Int? = 8
        set(value) {
            field = value
            notifyPropertyChanged(BR.vipRedpointVisible)
        }
    @get:Bindable
    var vipImgVisible: Int? = 8
        set(value) {
            field = value
            notifyPropertyChanged(BR.vipImgVisible)
        }
    @get:Bindable
    var settingRedpointVisible: Int? = 8
        set(value) {
            field = value
            notifyPropertyChanged(BR.settingRedpointVisible)
        }
}
