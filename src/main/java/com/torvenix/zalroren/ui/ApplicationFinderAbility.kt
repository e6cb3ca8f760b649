/*
 * Hosts a two-tab picker in which the user chooses an app or a local APK file, and returns the
 * chosen PackageInfo as the activity result. One listener is shared by both slices: it sets
 * RESULT_OK with the PackageInfo under the "zfork.com_res" extra and finishes. FmPagerAdapter puts
 * LoaclAppSelectionAbilitySlice at position 0 and ExternalAppSelectionAbilitySlice at position 1.
 * On each page change the pager listener tells the external slice whether its tab is visible,
 * which shows or dismisses that slice's storage permission prompt.
 */
package com.torvenix.zalroren.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.zalroren.R
import com.torvenix.zalroren.databinding.ApplicationPickerLayoutBinding

class ApplicationFinderAbility : BmBaseActivity<ApplicationPickerLayoutBinding>() {
    override fun getClassName(): String {
        return "我要UP";
    }

    override fun getLayoutId(): Int {
        return R.layout.application_picker_layout
    }

    override fun initView() {

    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved fragment state is restored, so
        // the two slices created below are always the ones in the pager.
        super.onCreate(null);
        try {
            var exAS: ExternalAppSelectionAbilitySlice? = null
            var load: LoaclAppSelectionAbilitySlice? = null
            setSupportActionBar(binding?.toolbar)
            binding?.toolbar?.setNavigationOnClickListener { v: View? -> finish() }
            val listener: (PackageInfo) -> Unit = {
                setResult(RESULT_OK, Intent().putExtra("zfork.com_res", it))
                finish()
            }
            exAS = ExternalAppSelectionAbilitySlice(listener, this)
            load = LoaclAppSelectionAbilitySlice(listener)
            externalSlice = exAS
            localSlice = load
            val itemsl = arrayListOf<Pair<Fragment, String>>(
                Pair(load, "本地应用"),
                Pair(exAS, "本地安装包"),
            )
            val fmPager = FmPagerAdapter(itemsl, supportFragmentManager)
            binding?.pager?.adapter = fmPager
            binding?.tabLayout?.setupWithViewPager(binding?.pager)
            binding?.pager?.setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Leaving for tab 0 dismisses any open permission dialog; selecting tab 1 asks for
                // all-files access if it is missing.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        externalSlice?.onStorageToggled(false)
                    } else {
                        externalSlice?.onStorageToggled(true)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Kept as a field so the page listener can reach the external slice after onCreate returns; it
     * stays null if setup throws before assignment.
     */
    private var localSlice: LoaclAppSelectionAbilitySlice? = null
    private var externalSlice: ExternalAppSelectionAbilitySlice? = null

}
