package com.torvenix.pellanix.appcenter.ui.fragment.gameLibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.ui.fragment.AppCommonIndicatorFragment

/**
 * 游戏库: the game library tab. It shows the tabbed layout page [DEFAULT_PAGE_CODE] (or the
 * "pageCode" argument) through [AppCommonIndicatorFragment], titled "游戏库" unless a "title"
 * argument says otherwise.
 *
 * The splash screen hands over the library templates it found in its cache
 * ([setCachedTemplatesStatic]); the first page built can show them before its own request answers.
 */
class GameLibraryFragment : Fragment() {

    companion object {
        const val DEFAULT_PAGE_CODE = "multi-tab-mod"
        const val DEFAULT_TITLE = "游戏库"

        @Volatile
        private var cachedTemplates: List<BmHomeNewTemplates>? = null

        /** Keeps the cached library templates (null clears them). */
        @JvmStatic
        fun setCachedTemplatesStatic(templates: List<BmHomeNewTemplates>?) {
            cachedTemplates = templates?.let { ArrayList(it) }
        }

        /** The cached templates, or null when there are none. */
        @JvmStatic
        fun getCachedTemplatesStatic(): List<BmHomeNewTemplates>? = cachedTemplates

        @JvmStatic
        fun newInstance(pageCode: String? = null, title: String? = null): GameLibraryFragment =
            GameLibraryFragment().apply {
                arguments = Bundle().apply {
                    putString("pageCode", pageCode ?: DEFAULT_PAGE_CODE)
                    putString("title", title ?: DEFAULT_TITLE)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = R.id.game_library_container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.game_library_container) == null) {
            val args = Bundle().apply {
                putString("pageCode", arguments?.getString("pageCode") ?: DEFAULT_PAGE_CODE)
                putString("title", arguments?.getString("title") ?: DEFAULT_TITLE)
                arguments?.getString("selectSelling")?.let { putString("selectSelling", it) }
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.game_library_container, AppCommonIndicatorFragment.newInstance(args))
                .commit()
        }
    }
}
