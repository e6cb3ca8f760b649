/*
 * Shows a removable filter tag. Each constructor inflates view_game_select_tag through data
 * binding, after which setText fills the label and setOnCloseListener wires the icon.
 */
package app.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ViewGameSelectTagBinding

/**
 * 详情页 - 筛选标签
 */
class GameSelectTagView : FrameLayout {
    var binding:ViewGameSelectTagBinding? = null
    constructor(context: Context) : super(context){
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context){
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated root is added to this FrameLayout and binding
        // holds its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_game_select_tag, this, true)
    }


    /**
     * A null listener is ignored, so any listener set earlier stays on the icon.
     */
    fun setOnCloseListener(listener:OnClickListener?){
        listener?.let {
            binding?.icon?.setOnClickListener(it)
        }
    }

    fun setText(text:String?){
        binding?.tagText?.text = text
    }

}
