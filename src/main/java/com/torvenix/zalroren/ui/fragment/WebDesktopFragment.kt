package com.torvenix.zalroren.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.torvenix.zalroren.R

/**
 * 云盘：转存成功后“去查看”打开的页面，列出我的网盘的全部资源
 */
class WebDesktopFragment : Fragment() {

    companion object {
        fun newInstance(): WebDesktopFragment = WebDesktopFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fl_web_desktop }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_web_desktop, MyWebDiskFragment.newInstance(0))
                .commit()
        }
    }
}
