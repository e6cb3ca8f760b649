/*
 * Builds the ShanYanUIConfig for the one-tap login authorization page. Each call loads drawables,
 * creates a title TextView and inflates a RelativeLayout that holds the other login entries. It
 * binds the clicks on those entries to LoginActionListener callbacks, then sets nav bar, logo,
 * number field, login button, privacy bar and slogan values on one builder. Finally it attaches
 * the title and the inflated layout as custom views. No state is kept between calls, so every
 * config carries its own views tied to the given context and listener.
 */
package app.login

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.AppInfoProvider
import app.util.DpConverter
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.torvenix.pellanix.usercenter.R

/**
 * 登录页面UI配置工厂。
 *
 * 集中维护状态栏、顶部导航、logo、Slogan、登陆按钮、协议文字及第三方登陆等 UI 组件的配置项。
 */
object LoginUiConfigFactory {

    /**
     * 构建页面UI配置（组装自定义布局、绑定交互）。
     */
    fun createUiConfig(context: Context, listener: LoginActionListener?): ShanYanUIConfig {
        //自定义布局
        val authBGDrawable = ContextCompat.getDrawable(context, R.color.color_FFFFFF)//授权页背景图
        // The logo resource id is looked up through AppInfoProvider for the given context rather
        // than being fixed in this file.
        val logoDrawable = ContextCompat.getDrawable(context, AppInfoProvider.getLogoResId(context))//logo图标
        val loginBtnDrawable = ContextCompat.getDrawable(context, R.drawable.shape_btn_bg)//登录按钮背景图

        val returnDrawable = ContextCompat.getDrawable(context, R.drawable.back_black)//顶部导航返回图标

        // The checked and unchecked checkbox icons are handed to the builder below through
        // setCheckedImgPath and setUncheckedImgPath.
        val checkedDrawable = ContextCompat.getDrawable(context, R.drawable.shanyan_demo_check_cus)//协议勾选框图标
        val uncheckedDrawable = ContextCompat.getDrawable(context, R.drawable.shanyan_demo_uncheck_cus)//协议勾选框图标


        //"其他登录"
        val tvOther = TextView(context)
        tvOther.text = "其他方式登录"
        tvOther.setTextColor(0xFF3A404C.toInt())
        tvOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val lp1 = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //四个参数依次为左、上、右、下外边距（由dp换算为px）
        lp1.setMargins(0, DpConverter.dpToPx(context, 420.0), 0, 0)
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tvOther.layoutParams = lp1

        //添加title
        val titleView = TextView(context)
        // The title shows the app name from AppInfoProvider, the same name that later prefixes the
        // first agreement link text.
        titleView.text = AppInfoProvider.getAppName(context)
        // Bold is faked on the Paint, so no bold typeface resource is needed.
        titleView.paint.setFakeBoldText(true)
        titleView.setTextColor(Color.BLACK)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //四个参数依次为左、上、右、下外边距（由dp换算为px）
        params.setMargins(DpConverter.dpToPx(context, 16.0), DpConverter.dpToPx(context, 118.0), 0, 0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        titleView.layoutParams = params

        //XML自定义布局
        val inflate = LayoutInflater.from(context).inflate(R.layout.relative_item_view, null)
        // The root of relative_item_view must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val relativeLayout = inflate as RelativeLayout
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //四个参数依次为左、上、右、下外边距（由dp换算为px）
        lp.setMargins(0, DpConverter.dpToPx(context, 293.0), 0, DpConverter.dpToPx(context, 70.0))

        // The 293 dp top margin and 70 dp bottom margin set just above position the block of other
        // login entries inside the page.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        relativeLayout.layoutParams = lp

        //添加第三方登陆图标
        val weixinLogin = relativeLayout.findViewById<ImageView>(R.id.weixin)
        val qqLogin = relativeLayout.findViewById<ImageView>(R.id.qq)
        val weiboLogin = relativeLayout.findViewById<ImageView>(R.id.weibo)
        val identityAuthentication =
            relativeLayout.findViewById<ImageView>(R.id.identity_authentication)
        val tv_check_code = relativeLayout.findViewById<TextView>(R.id.tv_check_code)
        val tv_verification_code = relativeLayout.findViewById<TextView>(R.id.tv_verification_code)
        //设置自定义控件点击事件监听
        tv_check_code.setOnClickListener { v ->
            listener?.onAccountLogin()
        }
        // The listener may be null; then a click on any custom entry does nothing, since every
        // handler uses a safe call.
        tv_verification_code.setOnClickListener { v ->
            listener?.onVerificationCodeLogin()

        }
        // The four icon entries each forward to one listener method: wechat, QQ, weibo and
        // identity login, in that order.
        weixinLogin.setOnClickListener { v ->
            listener?.onWechatLogin()
        }
        qqLogin.setOnClickListener { v ->  
            listener?.onQqLogin()
        }
        weiboLogin.setOnClickListener { v ->  
            listener?.onWeiboLogin()
        }
        identityAuthentication.setOnClickListener { v ->  
            listener?.onIdentityLogin()
        }

        //sdk自定义UI
        val builder = ShanYanUIConfig.Builder()
        // All settings go into one fluent chain, and only build() at the end turns them into the
        // config, so settings must be added before that call to take effect.
        builder
            .setNavColor(Color.parseColor("#ffffff"))//状态栏颜色
            .setNavText("")//顶部导航标题
            .setNavTextColor(0xff080808.toInt())//顶部导航标题颜色
            .setAuthBGImgPath(authBGDrawable)//授权页背景图
            .setNavReturnImgPath(returnDrawable)//顶部导航返回图标
            .setNavReturnBtnWidth(24)//顶部导航返回图标宽(单位是dp)
            .setNavReturnBtnHeight(24)//顶部导航返回图标高(单位是dp)
            .setNavReturnBtnOffsetX(16)//顶部导航返回图标顶部X偏移量(单位是dp)
            .setLogoImgPath(logoDrawable)//logo图标
            .setLogoWidth(70)//logo图标宽
            .setLogoHeight(70)//logo图标高
            .setLogoOffsetY(28)//logo图标顶部Y偏移量
            .setLogoHidden(false)//是否隐藏logo图标
            .setNumberColor(0xff323232.toInt())//手机号码字体颜色
            .setNumFieldOffsetY(190)//手机号码顶部Y轴偏移量
            .setNumFieldWidth(-1)//手机号码宽
            .setNumberSize(18)//字号
            .setLogBtnText("本机号码一键登录")//登录按钮文字
            .setLogBtnTextColor(-1)//登录按钮文字颜色
            .setLogBtnImgPath(loginBtnDrawable)//登录按钮图标--按钮背景图
            .setLogBtnOffsetY(234)//登录按钮顶部Y偏移量
            .setLogBtnTextSize(16)//登录按钮文字字号
            .setLogBtnHeight(43)//登录按钮高(单位是dp)

            .setCheckedImgPath(checkedDrawable)//复选框选中时图标
            .setUncheckedImgPath(uncheckedDrawable)//复选框未选中时图标
            .setCheckBoxWH(14, 14)//复选框宽高(单位是dp)
            .setPrivacyOffsetX(20)//隐私栏X轴偏移量(距屏幕左边)
            .setcheckBoxOffsetXY(0, 5)//复选框X，Y偏移量(X轴偏移量为距屏幕左边的偏移量)
            .setPrivacyOffsetGravityLeft(true)//设置隐私栏X轴左偏移,配合X轴偏移量（setPrivacyOffsetX）使用
            .setPrivacyState(false)//协议选择框默认未勾选

            .setAppPrivacyOne(AppInfoProvider.getAppName(context) + "用户协议", AppInfoProvider.getUserAgreementUrl(context))
            .setAppPrivacyTwo("隐私政策", AppInfoProvider.getPrivacyPolicyUrl(context))

            .setPrivacyText("已阅读并同意 ", "、", "及", "", "")//隐私栏文字
            //隐私栏普通文字颜色及条款文字颜色

            .setAppPrivacyColor(-7303024, ContextCompat.getColor(context, R.color.main_color))
            .setPrivacyOffsetBottomY(19)//隐私栏Y偏移量(距屏幕底部)
            .setCheckBoxHidden(false)//隐私栏复选框是否隐藏
            .setSloganTextColor(0xff999999.toInt())//slogan文字颜色
            .setSloganOffsetY(245)//slogan文字顶部Y偏移量
            .setSloganHidden(true)//是否隐藏认证服务提供商slogan

            .addCustomView(titleView, false, false, null) //自定义UI视图
            .addCustomView(relativeLayout, false, false, null)//自定义UI视图

        // Each call returns a new config whose custom views belong to this context and listener,
        // so a config should not be reused for another screen.
        return builder.build()
    }


}
