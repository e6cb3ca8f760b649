package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Intent
import android.view.View
import app.common.ToastUtils
import app.handler.ClickHandler
import app.photoselect.ImagePreviewer
import app.ui.widget.HeadIconDialog
import app.util3.SystemUserCache
import com.bumptech.glide.Glide
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityUserinfoBinding
import com.torvenix.pellanix.usercenter.vm.UserInfoVM
import usercenter.dialog.CustomAvatarDialog

/**
 * The profile: avatar, nickname, username, sex and birthday, the bound phone, the real-name state,
 * WeChat, the contact and the password. Each row opens the page that changes it (the edit pages of
 * UpdateUserInfoActivity, BindTelActivity, RealNameActivity); coming back shows the profile as the
 * server has it now.
 */
class UserInfoActivity : BmBaseActivity<ActivityUserinfoBinding>(), ClickHandler {

    private var viewModel: UserInfoVM? = null

    override fun getLayoutId(): Int = R.layout.activity_userinfo

    override fun getClassName(): String = getString(R.string.personal_info)

    override fun initViewModel() {
        viewModel = getActivityViewModel(UserInfoVM::class.java)
    }

    override fun initView() {
        binding?.mViewModel = viewModel
        binding?.mClickHandler = this
        binding?.invalidateAll()
        binding?.actionBar?.setMiddleTitleResId(R.string.personal_info, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.getBackBtn()?.setOnClickListener { finish() }
        binding?.itemOne?.setTitle(getString(R.string.nickname))
        binding?.itemTwo?.setTitle(getString(R.string.username))
        binding?.itemThree?.setTitle(getString(R.string.sex))
        binding?.itemFour?.setTitle(getString(R.string.birthday))
    }

    override fun loadData() {
        viewModel?.getDefaultAvatars()
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.getAvatarResult().observe(this) { onAvatarChanged(it) }
        vm.getNonCustomAvatarResult().observe(this) { onAvatarChanged(it) }
    }

    private fun onAvatarChanged(result: StrResultEntity?) {
        if (result != null && result.status == 1) {
            ToastUtils.showToast(this, getString(R.string.modify_success))
            refresh()
        } else {
            ToastUtils.showToast(this, result?.msg ?: getString(R.string.network_err))
        }
    }

    /** The avatar: an image of the user's own (uploaded) or one of the default ones. */
    private fun showAvatarChoice() {
        var dialog: CustomAvatarDialog? = null
        dialog = CustomAvatarDialog(this, {
            dialog?.dismiss()
            ImagePreviewer.startSelectorWithLimit(this, ArrayList(), 1)
        }, {
            dialog?.dismiss()
            HeadIconDialog(this, viewModel?.defaultHeads.orEmpty()).apply {
                setOnHeadIconSelectedListener { viewModel?.modifyAvatar(false, it) }
            }.show()
        }, { dialog?.dismiss() })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePreviewer.handleResult(requestCode, resultCode, data, object : ImagePreviewer.Callback2 {
            override fun onSelected(photoPaths: ArrayList<String>?) {
                photoPaths?.firstOrNull()?.let { viewModel?.uploadAvatarFile(it) }
            }

            override fun onCancel() {}

            override fun onError(message: String?) {
                ToastUtils.showToast(this@UserInfoActivity, message)
            }

            override fun onPreviewChanged(photoPaths: ArrayList<String>?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        viewModel?.getUserInfoByNameOrTel()?.observe(this) { info ->
            if (info == null) return@observe
            binding?.itemOne?.setContent(info.nickname)
            binding?.itemTwo?.setContent(info.username)
            binding?.itemThree?.setContent(
                when (info.sex.toString()) {
                    "1" -> getString(R.string.male)
                    "2" -> getString(R.string.female)
                    else -> getString(R.string.not_set)
                }
            )
            binding?.itemFour?.setContent(info.birthday)
            binding?.contactAccountText?.text = info.contact
            binding?.authStatusText?.setText(
                if (info.realNameAuthentication == 1) R.string.be_real_name else R.string.go_real_name
            )
            binding?.weChatStatusText?.setText(if (info.wechatStatus == 1) R.string.bound else R.string.unbound)
            binding?.headIconView?.let { Glide.with(this).load(info.avatar).into(it) }
        }
        val tel = SystemUserCache.loadCache()?.tel
        binding?.userPhoneText?.text = if (tel.isNullOrEmpty()) getString(R.string.unbound) else tel
    }

    private fun openEditPage(flag: Int) {
        startActivity(
            Intent(this, UpdateUserInfoActivity::class.java)
                .putExtra(UpdateUserInfoActivity.FragmentFlags.KEY_FRAGMENT_FLAG, flag)
        )
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v) {
            b.itemRowOne -> showAvatarChoice()
            b.itemOne -> openEditPage(UpdateUserInfoActivity.FragmentFlags.FLAG_NICKNAME)
            b.itemTwo -> openEditPage(UpdateUserInfoActivity.FragmentFlags.FLAG_USERNAME)
            b.itemThree -> openEditPage(UpdateUserInfoActivity.FragmentFlags.FLAG_SEX)
            b.rowTwo -> {
                val tel = SystemUserCache.loadCache()?.tel
                if (tel.isNullOrEmpty()) {
                    startActivity(Intent(this, BindTelActivity::class.java))
                } else {
                    openEditPage(UpdateUserInfoActivity.FragmentFlags.FLAG_TEL)
                }
            }
            b.rowThree -> startActivity(
                Intent(this, RealNameActivity::class.java).putExtra("moduleCode", "common_real_name_type")
            )
            b.rowFive -> openEditPage(UpdateUserInfoActivity.FragmentFlags.FLAG_CONTACT_INFO)
            b.rowSix -> openEditPage(UpdateUserInfoActivity.FragmentFlags.FLAG_PASSWORD)
        }
    }
}
