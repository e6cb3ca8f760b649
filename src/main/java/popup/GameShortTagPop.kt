package popup

import android.app.Activity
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
 * The filter popup of the short-video list: one game tag and one feature picked from the
 * server's filter criteria. [onConfirm] gets the picks, [onReset] the criteria to start again from.
 */
class GameShortTagPop(activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.pop_game_short_tag, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    var onConfirm: ((GameShortTagEntity?, GameShortTagEntity?) -> Unit)? = null
    var onReset: ((FilterCriteriaCollectionEntity?) -> Unit)? = null

    private var criteria: FilterCriteriaCollectionEntity? = null
    private val tagAdapter = GameShortVideoTagPopAdapter()
    private val featureAdapter = GameShortVideoTagPopAdapter()

    init {
        isOutsideTouchable = true
        bindList(contentView.findViewById(R.id.tag_recycler), tagAdapter)
        bindList(contentView.findViewById(R.id.feature_recycler), featureAdapter)
        contentView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onConfirm?.invoke(tagAdapter.data.firstOrNull { it.selected }, featureAdapter.data.firstOrNull { it.selected })
        }
        contentView.findViewById<View>(R.id.tv_reset).setOnClickListener {
            dismiss()
            onReset?.invoke(criteria)
        }
    }

    private fun bindList(recycler: RecyclerView, adapter: GameShortVideoTagPopAdapter) {
        recycler.layoutManager = GridLayoutManager(contentView.context, 4)
        recycler.adapter = adapter
        // One pick per list: the tapped entry becomes the selected one.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, entity -> entity.selected = index == position }
            adapter.notifyDataSetChanged()
        }
    }

    fun setFilterCriteria(criteria: FilterCriteriaCollectionEntity) {
        this.criteria = criteria
    }

    /** Shows the criteria below [anchor] with the current picks marked. */
    fun showAsDropDown(anchor: View?, selectedTag: GameShortTagEntity?, selectedFeature: GameShortTagEntity?) {
        anchor ?: return
        tagAdapter.setList(criteria?.gameTags?.map {
            GameShortTagEntity(TagType.TAG, it.id, it.name ?: "", it.id == selectedTag?.targetId)
        })
        featureAdapter.setList(criteria?.featureProperties?.map {
            GameShortTagEntity(TagType.FEATURE, it.id, it.name ?: "", it.id == selectedFeature?.targetId)
        })
        showAsDropDown(anchor)
    }
}
