/*
 * Displays a gift code row built with data binding. Construction inflates item_package_number into
 * this layout, and the two setters fill the code and name text. getAppGiftCopy hands the third
 * text view to the caller, who attaches its own handling.
 */
package app.ui.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ItemPackageNumberBinding

/**
 * 礼包码控件
 */
class PackageNumberView :  LinearLayout {

    var binding: ItemPackageNumberBinding? = null

    constructor(context: Context?) : super(context) {
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }


    private fun inflateBinding() {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.item_package_number, this, true)
        // Runs pending binding work at once instead of waiting for the next frame.
        binding?.executePendingBindings()
    }

    // 设置礼包码
    fun setAppGiftCode(appGiftCode: String?) {
        // Null or empty input is skipped here and in setAppGiftName, so the row keeps the text it
        // showed before.
        if (!TextUtils.isEmpty(appGiftCode)) {
            binding?.textViewFirst?.text = appGiftCode
        }
    }

    // 设置礼包名
    fun setAppGiftName(appGiftName: String?) {
        if (!TextUtils.isEmpty(appGiftName)) {
            binding?.textViewFourth?.text = appGiftName
        }
    }

    fun getAppGiftCopy(): TextView? {
        return binding?.textViewThird
    }
}
