/*
 * Shows a list of app permissions passed in through the "permissions" intent extra, and all setup
 * happens in initView. The action bar gets a black title, a white background and a back button
 * that finishes the activity. The list then goes to a vertical RecyclerView through
 * AppPermissionsInformationAdapter.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppPermissionsInformationBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppPermissionsInformationAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppPermissionsEntity

class AppPermissionsInformationActivity : BmBaseActivity<ActivityAppPermissionsInformationBinding>() {
    override fun loadData() {
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_app_permissions_information
    }

    override fun initView() {

        initActionBar()

        // The safe cast yields null when the extra is missing or is not an ArrayList, and then no
        // layout manager or adapter is set, so the screen shows an empty list.
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("permissions") as? ArrayList<AppPermissionsEntity>)?.let {
            binding?.recyclerView?.layoutManager=LinearLayoutManager(this)
            binding?.recyclerView?.adapter=AppPermissionsInformationAdapter(it)
        }

    }
    /**
     * 顶部菜单
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleResId(R.string.permissions_information, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
    }

    override fun getClassName(): String {
        return getString(R.string.permissions_information)
    }

}
