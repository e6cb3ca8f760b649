package popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.ui.adapter.gameLibrary.GameShortVideoTagPopAdapter

/**
 * 短视频游戏库的筛选弹窗：选一个游戏标签和一个游戏特色，确定后交给 [onConfirm]，重置交给 [onReset]。
 */
class GameShortTagPop(activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.popup_game_short_tag, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {

    /** 确定：所选的标签与特色（未选为 null） */
    var onConfirm: ((GameShortTagEntity?, GameShortTagEntity?) -> Unit)? = null

    /** 重置：当前的筛选条件 */
    var onReset: ((FilterCriteriaCollectionEntity?) -> Unit)? = null

    private var criteria: FilterCriteriaCollectionEntity? = null
    private val tagAdapter = GameShortVideoTagPopAdapter()
    private val featureAdapter = GameShortVideoTagPopAdapter()

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        initList(contentView.findViewById(R.id.tag_list), tagAdapter, activity)
        initList(contentView.findViewById(R.id.feature_list), featureAdapter, activity)
        contentView.findViewById<View>(R.id.tag_reset).setOnClickListener {
            onReset?.invoke(criteria)
            dismiss()
        }
        contentView.findViewById<View>(R.id.tag_confirm).setOnClickListener {
            onConfirm?.invoke(tagAdapter.data.firstOrNull { it.selected }, featureAdapter.data.firstOrNull { it.selected })
            dismiss()
        }
    }

    private fun initList(list: RecyclerView, adapter: GameShortVideoTagPopAdapter, activity: Activity) {
        list.layoutManager = GridLayoutManager(activity, 4)
        list.adapter = adapter
        // 每组只能选一个
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, entity -> entity.selected = index == position }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置筛选条件：游戏标签与游戏特色
     */
    fun setFilterCriteria(criteria: FilterCriteriaCollectionEntity) {
        this.criteria = criteria
    }

    /**
     * 在 anchor 下方显示，选中当前的标签与特色
     */
    fun showAsDropDown(anchor: View?, selectedTag: GameShortTagEntity?, selectedFeature: GameShortTagEntity?) {
        anchor ?: return
        tagAdapter.setNewInstance(criteria?.gameTags?.map {
            GameShortTagEntity(TagType.TAG, it.id, it.name ?: "", it.id == selectedTag?.targetId)
        }?.toMutableList())
        featureAdapter.setNewInstance(criteria?.featureProperties?.map {
            GameShortTagEntity(TagType.FEATURE, it.id, it.name ?: "", it.id == selectedFeature?.targetId)
        }?.toMutableList())
        showAsDropDown(anchor)
    }
}
