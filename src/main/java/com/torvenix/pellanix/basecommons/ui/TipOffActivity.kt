/*
 * Hosts the report screen by reading the target ID, nickname, avatar and source from the launching
 * intent and placing one fragment in root_container. When the source is "source_notice", it shows
 * TipOffMessageFragment with only the target ID. Any other source, including a missing one, gets
 * TipOffUserInfoFragment with the ID, nickname and avatar.
 */
package com.torvenix.pellanix.basecommons.ui

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.databinding.ActivityTipOffBinding

/**
 * 举报
 */
class TipOffActivity : BmBaseActivity<ActivityTipOffBinding>() {

    override fun getClassName(): String {
        return getString(R.string.tip_off)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tip_off
    }

    override fun initView() {
        val targetId = intent?.getStringExtra("extraTipOffTargetId")
        val nickName = intent?.getStringExtra("extraTipOffNickName")
        val userAvatar = intent?.getStringExtra("extraTipOffUserAvatar")
        val source = intent?.getStringExtra("extraTipOffSource")

        // When root_container already holds a fragment, for example one restored after recreation,
        // this returns so the screen never stacks a second copy.
        if (supportFragmentManager.findFragmentById(R.id.root_container) != null) return
        val trans = supportFragmentManager.beginTransaction()
        if (TextUtils.equals(source, "source_notice")) {
            val fragment = TipOffMessageFragment.newInstance(targetId)
            trans.add(R.id.root_container, fragment)
            trans.commit()
        } else {
            val fragment = TipOffUserInfoFragment.newInstance(targetId, nickName, userAvatar)
            trans.add(R.id.root_container, fragment)
            trans.commit()
        }
    }

    override fun loadData() {
    }
}
