package com.torvenix.community.ui.fragment

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.basecommons.utils.withArgs
import com.torvenix.community.R
import com.torvenix.community.bean.CommunityUserSearchEntity
import com.torvenix.community.databinding.FragmentCommunityUserBinding
import com.torvenix.community.ui.adapter.CommunityUserAdapter
import com.torvenix.community.vm.CommunityUserVM

/**
 * 社区搜索的「用户」页：按关键字搜索用户，点击进入个人主页
 */
class CommunityUserFragment : BasePageLoadFragment<CommunityUserSearchEntity, FragmentCommunityUserBinding>() {

    companion object {
        fun newInstance(keyWord: String?): CommunityUserFragment {
            return CommunityUserFragment().withArgs {
                putString("keyWord", keyWord)
            }
        }
    }

    private val viewModel: CommunityUserVM by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_community_user

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun createAdapter(): BaseQuickAdapter<CommunityUserSearchEntity, BaseViewHolder> = CommunityUserAdapter()

    override fun createViewModel(): BasePageLoadViewModel<CommunityUserSearchEntity> = viewModel

    override fun initView() {
        viewModel.keyword = arguments?.getString("keyWord")
    }
}
