/*
 * Gates an action behind real-name authentication and returns the caller's extras once the user
 * counts as authenticated. If the cached user already has wechatStatus 1, loadData returns
 * RESULT_OK at once; otherwise the view model loads the module's authentication status and the
 * observers either show the choice panel or pass the user through. The WeChat path runs from a
 * button press to a StringValueHolder event carrying a code, then to loadConfiguration,
 * submitUserAuthentication and finally submitResult. The ID-card path opens another activity and
 * waits for a RealNameSuccessEvent. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.torvenix.pellanix.forum.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.databinding.DialogRealAuthenticationBinding
import com.torvenix.pellanix.basecommons.viewmodel.ModuleRealNameViewModel
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common.AppUtils
import event.RealNameSuccessEvent
import app.model.StringValueHolder
import app.util3.AppConfigHolder
import app.util3.SystemUserCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

class RealAuthenticationNewDialog : BmBaseActivity<DialogRealAuthenticationBinding>(), View.OnClickListener {
    private var shareApi: UMShareAPI? = null
    /**
     * Assigned in initView, defaulting to "reward_real_name_type" when the extra is missing;
     * loadData and the ID-card click read it, so initView must run before either or lateinit
     * throws.
     */
    private lateinit var mModuleCode: String
    /**
     * Stays 0 unless the status observer sees type 1 or 2; it is forwarded unchanged as
     * "authentication_type".
     */
    private var authType = 0
    /**
     * Last accepted WeChat code; wxLoginEvent uses it to drop repeats, and the configuration
     * observer sends it as "code" (or "" when null).
     */
    private var wxCode: String? = null
    /**
     * This field and the ones down to position are copied from the launching intent and handed
     * back under the same keys by setResultAndFinish.
     */
    var replyComment:Serializable? = null
    var foreignId: String? = null
    var rewardType: String? = null
    var userState: String? = null
    var videoId: String? = null
    var headFragmentUrl: String? = null
    var userNick: String? = null
    var headUrl: String? = null
    var videoUserId: String? = null
    var tipType: String? = null
    var position: String? = null

    var realNameViewModel: ModuleRealNameViewModel? = null
    override fun getClassName(): String = ""

    override fun getLayoutId(): Int? {
        return R.layout.dialog_real_authentication
    }
    override fun initView() {
        // Without this registration the @Subscribe methods below never receive realNameSuccess or
        // wxLoginEvent.
        EventBus.getDefault().register(this@RealAuthenticationNewDialog)
        shareApi = UMShareAPI.get(this@RealAuthenticationNewDialog)
        binding?.btuRealWeChat?.setOnClickListener(this)
        binding?.btnRealCardId?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)

        mModuleCode = intent.getStringExtra("moduleCode") ?: "reward_real_name_type"
        replyComment = intent.getSerializableExtra("reply_comment")
        foreignId = intent.getStringExtra("b_foreign_id")
        rewardType = intent.getStringExtra("reward_type")
        userState = intent.getStringExtra("user_state")
        videoId = intent.getStringExtra("video_id")
        headFragmentUrl = intent.getStringExtra("head_fragme_url")
        userNick = intent.getStringExtra("user_nick")
        headUrl = intent.getStringExtra("head_url")
        videoUserId = intent.getStringExtra("video_user_id")
        tipType = intent.getStringExtra("shangType")
        position = intent.getStringExtra("position")
    }

    override fun initViewModel() {
        realNameViewModel = getActivityViewModel(ModuleRealNameViewModel::class.java)
    }

    override fun loadData() {
        val currentInstance = SystemUserCache.getCurrentInstance()
        if (currentInstance != null && currentInstance.wechatStatus == 1 ) {
            //  已经微信认证之后直接执行相关操作
            setResultAndFinish()
        } else {
            //  加载 用户认证数据
            realNameViewModel?.loadModuleUserAuthentication((mModuleCode))
        }
    }

    override fun observe() {
        // Status 0 reveals the choice panel; any other status is handled like the
        // already-authenticated case and returns RESULT_OK with the extras. A null value closes
        // the screen without setting a result.
        realNameViewModel?.moduleUserAuthen?.observe(this) {
            if(it != null){
                if (it.status == 0){
                    binding?.pbLoading?.visibility = View.GONE
                    binding?.llRealContainer?.visibility = View.VISIBLE
                    // Type 1 labels the button for ID card plus phone and shows the verification
                    // text; type 2 switches to plain real-name wording and hides it. Any other
                    // type leaves authType at 0 and the default texts in place.
                    if (it.type == 1){
                        authType = it.type
                        binding?.btnRealCardId?.text = getString(R.string.id_card_and_phone_auth)
                        binding?.tvRealContent?.text = getString(R.string.reward_and_check)
                        binding?.tvRealVerification?.visibility = View.VISIBLE
                    } else if(it.type == 2){
                        authType = it.type
                        binding?.btnRealCardId?.text = getString(R.string.real_name_authentication)
                       binding?.tvRealContent?.text = getString(R.string.we_chat_or_real_name)
                        binding?.tvRealVerification?.visibility = View.GONE
                    }
                } else{
                    setResultAndFinish()
                }
            } else {
                ToastUtils.show(this,"系统繁忙，请稍后重试");
                finish()
            }
        }
        // Any error, empty or not, closes the screen after the toast, so the caller gets no
        // RESULT_OK.
        realNameViewModel?.errorMessage?.observe(this) {
            if (TextUtils.isEmpty(it)) {
                ToastUtils.show(this, "系统繁忙，请稍后重试");
            } else {
                ToastUtils.show(this, it);
            }
            finish()
        }
        // This is the second WeChat step. Once the configuration loads, the stored code, the
        // configuration's state, the cached token and the signed package name are added to the
        // public params and submitted.
        realNameViewModel?.configurationInfo?.observe(this) {
            if (it != null) {
                var params = PublicParamsUtils.getPublicParams(this)
                params["code"] = wxCode ?: ""
                params["state"] = it.state
                val currentInstance = SystemUserCache.getCurrentInstance()
                params["token"] = currentInstance?.token ?: ""
                params["packageName"] = AppUtils.getPackageNameWithSign(this)
                realNameViewModel?.submitUserAuthentication(params);
            }
        }
        // The emitted value is never inspected, so any emission marks the user authenticated
        // locally and closes the screen without a result intent.
        realNameViewModel?.submitResult?.observe(this) {
            SystemUserCache.setMinimumSum(1)
            AppConfigHolder.getInstance(this).putString("isAuthentication", "1")
            ToastUtils.show(this ,getString(R.string.we_chat_authentication_success));
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can finish the authorization it started in
        // onClick.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btu_real_weChat) {
            // When WeChat is not installed, only a tip is shown and no request is made.
            if (shareApi?.isInstall(this, SHARE_MEDIA.WEIXIN) == true) {
                val share_media = SHARE_MEDIA.WEIXIN
                shareApi?.getPlatformInfo(this, share_media, authListener)
            } else {
                ToastUtils.showTip(getString(R.string.we_chat_install_tips));
            }
        } else if (v.id == R.id.btn_real_cardId) {
            val bundle = Bundle()
            bundle.putString("moduleCode", mModuleCode)
            bundle.putInt("authentication_type", authType)
            // The target is given by class name; completion is expected back as a
            // RealNameSuccessEvent, not through an activity result.
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", v.context)
        } else if (v.id == R.id.btn_cancel){
            finish()
        }
    }

    /**
     * Only errors and cancellation give feedback here; onComplete is empty, and wxCode is only
     * ever set in wxLoginEvent.
     */
    private val authListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
        }

        override fun onError(share_media: SHARE_MEDIA, action: Int, throwable: Throwable) {
            ToastUtils.show(this@RealAuthenticationNewDialog,"绑定失败");
        }

        override fun onComplete(share_media: SHARE_MEDIA, action: Int, map: MutableMap<String, String>) {
        }

        override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
            ToastUtils.show(this@RealAuthenticationNewDialog,"取消绑定");
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 实名成功的回调
     *
     * @param success
     */
    @Subscribe
    fun realNameSuccess(success: RealNameSuccessEvent) {
        // Stores the authenticated flag only on success, but the screen closes either way.
        if (success.isSuccess) {
            AppConfigHolder.getInstance(this).putString("isAuthentication", "1");
            SystemUserCache.setAccountRecycle(1);
        }
        finish()
    }

    /**
     * 微信绑定授权
     *
     * @param wx
     */
    @Subscribe
    fun wxLoginEvent(wx: StringValueHolder) {
        // A missing holder or empty value shows the failure toast and stops before any network
        // call.
        if (ObjectUtils.isEmpty(wx) || TextUtils.isEmpty(wx.value)) {
            ToastUtils.show(this , getString(R.string.binding_failed));
            return
        }
        //判断是不是重复的
        if (!TextUtils.isEmpty(wxCode) && TextUtils.equals(wxCode, wx.value)) {
            return
        }
        wxCode = wx.value
        //微信授权成功之后，获取基础配置
        realNameViewModel?.loadConfiguration("wechat")
    }

    /**
     * Uses the same keys initView read, so the caller gets back exactly what it passed in, along
     * with RESULT_OK.
     */
    private fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra("reply_comment", replyComment)
        intent.putExtra("b_foreign_id", foreignId)
        intent.putExtra("reward_type", rewardType)
        intent.putExtra("user_state", userState)
        intent.putExtra("video_id", videoId)
        intent.putExtra("head_fragme_url", headFragmentUrl)
        intent.putExtra("user_nick", userNick)
        intent.putExtra("head_url", headUrl)
        intent.putExtra("video_user_id", videoUserId)
        intent.putExtra("shangType", tipType)
        intent.putExtra("position", position)
        setResult(RESULT_OK, intent)
        finish()
    }


}
