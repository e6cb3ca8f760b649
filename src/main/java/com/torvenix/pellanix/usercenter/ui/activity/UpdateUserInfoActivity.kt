/*
 * Shows one of several profile-editing fragments in a single container, picked by an integer flag
 * read from the launch intent under FragmentFlags.KEY_FRAGMENT_FLAG. initView reads the flag and
 * calls showFragment. Each call starts a new transaction, replaces the container's content with
 * the matching fragment, and commits while allowing state loss. showFragment and
 * getSyvimexActionBar are public, so code holding this activity can switch the page or reach the
 * action bar.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import androidx.fragment.app.FragmentTransaction
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityUpdateUserInfoBinding
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdateContactInfoFragment
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdateEmailFragment
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdateNicknameFragment
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdatePasswordFragment
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdateSexFragment
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdateTelFragment
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdateTelTwoFragment
import com.torvenix.pellanix.usercenter.ui.fragment.user.UpdateUsernameFragment

class UpdateUserInfoActivity : BmBaseActivity<ActivityUpdateUserInfoBinding>() {

    /**
     * Overwritten on every showFragment call, so only the most recent transaction is kept.
     */
    private var transaction: FragmentTransaction? = null

    private var fragmentFlag = 0

    /**
     * Reads the action bar's current middle title. If the binding or the bar is null, the nullable
     * toString returns the text "null".
     */
    override fun getClassName(): String = binding?.actionBar?.middleTitle.toString()

    override fun getLayoutId(): Int = R.layout.activity_update_user_info

    override fun initView() {
        // When the extra is missing, the flag falls back to FLAG_DEFAULT (0).
        fragmentFlag = intent.getIntExtra(FragmentFlags.KEY_FRAGMENT_FLAG, FragmentFlags.FLAG_DEFAULT)
        showFragment(fragmentFlag)
    }

    override fun loadData() {

    }

    fun getSyvimexActionBar(): SyvimexActionBar? = binding?.actionBar

    fun showFragment(fragmentFlag: Int) {
        transaction = supportFragmentManager.beginTransaction()
        // FLAG_DEFAULT and any value with no branch, such as 9, add no operation. The empty
        // transaction is still committed, so the container keeps its current content.
        when (fragmentFlag) {
            FragmentFlags.FLAG_DEFAULT -> {
            }
            FragmentFlags.FLAG_TEL_TWO -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdateTelTwoFragment.newInstance())
            FragmentFlags.FLAG_EMAIL -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdateEmailFragment.factory.newInstance())
            FragmentFlags.FLAG_PASSWORD -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdatePasswordFragment.newInstance())
            FragmentFlags.FLAG_USERNAME -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdateUsernameFragment.newInstance())
            FragmentFlags.FLAG_NICKNAME -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdateNicknameFragment.newInstance())
            FragmentFlags.FLAG_SEX -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdateSexFragment.newInstance())
            FragmentFlags.FLAG_TEL -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdateTelFragment.newInstance())
            FragmentFlags.FLAG_CONTACT_INFO -> transaction?.replace(R.id.id_fl_activity_updateUserInfo_fragmentContainer, UpdateContactInfoFragment.newInstance())
        }
        // Lets the commit go ahead even after the activity's state is saved. In that case the swap
        // may be lost if the state is later restored.
        transaction?.commitAllowingStateLoss()
    }

    /**
     * Each value from 0 to 8 matches exactly one branch in showFragment. The constants sit in a
     * companion named Constants.
     */
    interface FragmentFlags {

        companion object Constants {

            const val KEY_FRAGMENT_FLAG = "fragment_flag"

            const val FLAG_DEFAULT = 0

            const val FLAG_TEL_TWO = 1

            const val FLAG_EMAIL = 2

            const val FLAG_PASSWORD = 3

            const val FLAG_USERNAME = 4

            const val FLAG_NICKNAME = 5

            const val FLAG_SEX = 6

            const val FLAG_TEL = 7

            const val FLAG_CONTACT_INFO = 8
        }
    }
}
