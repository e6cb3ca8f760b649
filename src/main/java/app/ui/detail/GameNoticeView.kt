/*
 * Shows a notice block on a detail page with a title, optional body text, a pin icon, a red dot
 * and a state label. Each constructor inflates view_details_notice and caches the child views, so
 * the setters work right after construction. updateStatus sets the label and the dot from the type
 * and status codes in the companion object. The other setters toggle their parts independently.
 */
package app.ui.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torvenix.pellanix.appcenter.R

/**
 * 详情页公告view
 */
class GameNoticeView : LinearLayout {
    /**
     * Only this class can replace it, while the next three fields are writable from outside.
     */
    var tvNoticeTitle: TextView? = null
        private set
    var mTvActiveState: TextView? = null
    var ivTopping: ImageView? = null
    var viewRedDot: View? = null
    private var tvNotice: TextView? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Attaches the layout as children of this view so the lookups below find its ids. An id
        // missing from the layout leaves its field null, and the setters then do nothing for that
        // part.
        inflate(context, R.layout.view_details_notice, this)

        //公告标题
        tvNoticeTitle = findViewById<View?>(R.id.tv_notice_title) as TextView?
        //公告内容
        tvNotice = findViewById<View?>(R.id.tv_notice) as TextView?
        //禮包活動狀態
        mTvActiveState = findViewById<View?>(R.id.tv_active_state) as TextView?
        //置頂
        ivTopping = findViewById<View?>(R.id.iv_topping) as ImageView?
        //红点
        viewRedDot = findViewById<View?>(R.id.view_red_dot)
    }

    /**
     * 更新状态
     *
     * @param iconEnum 类型
     * @param status   0: 暂时无法申请， 1：可以申请
     */
    fun updateStatus(
        iconEnum: Int,
        status: Int,
    ){
        // The dot is reset first so it shows only for a gift that can be applied for. An iconEnum
        // or gift status outside the constants keeps the label's previous text and background but
        // still hides the dot.
        viewRedDot?.visibility = View.GONE
        when (iconEnum) {
            TYPE_GIFT -> {
                // Both statuses share the same text, so only the background and the dot tell them
                // apart. For example, (TYPE_GIFT, STATUS_CAN_APPLY) gives can_apply_bg and a
                // visible dot.
                when(status){
                    STATUS_CANNOT_APPLY->{
                        mTvActiveState?.text = context.getString(R.string.receive_gift_kefu)
                        mTvActiveState?.background =
                            ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
                    }
                    STATUS_CAN_APPLY->{
                        viewRedDot?.visibility = View.VISIBLE
                        mTvActiveState?.text = context.getString(R.string.receive_gift_kefu)
                        mTvActiveState?.background =
                            ContextCompat.getDrawable(context, R.drawable.can_apply_bg)
                    }
                }
            }
            TYPE_AUTO_DISTRIBUTION -> {
                mTvActiveState?.text = context.getString(R.string.automatic_distribution)
                mTvActiveState?.background =
                    ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
            }
            TYPE_CONTACT_SERVICE -> {
                mTvActiveState?.text = context.getString(R.string.contact_customer_service)
                mTvActiveState?.background =
                    ContextCompat.getDrawable(context, R.drawable.contact_customer_service_bg)
            }
        }
    }

    /**
     * 设置置顶图标是否显示
     */
    fun setToppingVisibility(isVisibility: Boolean) {
        if (isVisibility) ivTopping?.visibility = View.VISIBLE
        else ivTopping?.visibility = View.GONE
    }

    fun setTvNotice(content:String?){
        // Null and empty strings both hide the body. Hiding does not clear the old text; it is
        // replaced only when a non-empty string arrives.
        if(TextUtils.isEmpty(content)){
            tvNotice?.visibility = View.GONE
        }else{
            tvNotice?.text = content
            tvNotice?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val TYPE_GIFT = 1 // 礼包
        const val TYPE_AUTO_DISTRIBUTION = 2 // 自动分发
        const val TYPE_CONTACT_SERVICE = 3 // 联系客服
        const val STATUS_CANNOT_APPLY = 0 // 不可领取
        const val STATUS_CAN_APPLY = 1 // 可领取
    }

}
