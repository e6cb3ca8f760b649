package com.torvenix.pellanix.usercenter.ui.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util3.SystemUserCache
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity

/**
 * Shows the bound phone and leads on to changing it (UpdateTelTwoFragment).
 */
class UpdateTelFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): UpdateTelFragment = UpdateTelFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_update_tel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = activity as? UpdateUserInfoActivity
        host?.getSyvimexActionBar()?.run {
            setMiddleTitleResId(R.string.modify_tel, "#000000")
            getBackBtn()?.setOnClickListener { activity?.finish() }
        }
        view.findViewById<TextView>(R.id.tv_current_tel).text = SystemUserCache.loadCache()?.tel
        view.findViewById<Button>(R.id.btn_change_tel).setOnClickListener {
            host?.showFragment(UpdateUserInfoActivity.FragmentFlags.FLAG_TEL_TWO)
        }
    }
}
