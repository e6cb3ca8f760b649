/*
 * Centered popup that lets the user pick a board section and a post type, then returns both ids to
 * callback on OK. Post types come from a JSON list stored under "post_type_config" in MmkvStore. A
 * "无" entry with type 0 is put in front, and the entry matching the incoming type is flagged. The
 * section list opens and closes under ll_section, and tapping a row records its id and closes the
 * list. onItemClick leaves only the tapped type flagged, and the OK handler reads that flag back
 * into selectType.
 */
package com.torvenix.community.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.community.CommunityNoticeEntity
import com.torvenix.pellanix.basecommons.ext.setRecyclerLayout
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.community.R
import com.torvenix.community.bean.SectionInfoEntity
import com.torvenix.community.ui.adapter.CommunitySectionAdapter
import com.torvenix.community.ui.adapter.PostSignAdapter
import com.lxj.xpopup.core.CenterPopupView
import app.common.MmkvStore

@SuppressLint("ViewConstructor")
class PostEditPopup(
    context: Context, // 当前版块id
    val sectionId: Int,
    val type: Int,
    private val sectionList: List<SectionInfoEntity>,
    val callback: (section_id: Int, type: Int) -> Unit
) : CenterPopupView(context), OnItemClickListener {

    /**
     * Set from sectionId in onCreate; it changes only when a section row is tapped.
     */
    private var selectSectionId = 0
    /**
     * Stays 0 unless the OK handler finds a flagged type entry.
     */
    private var selectType = 0
    private var noticeList: MutableList<CommunityNoticeEntity> = mutableListOf()
    private var isExpanded = false
    private var sectionName: AppCompatTextView? = null

    override fun getImplLayoutId() = R.layout.dialog_post_edit

    override fun onCreate() {

        selectSectionId = sectionId

        val llSection = findViewById<LinearLayoutCompat>(R.id.ll_section)
        sectionName = findViewById(R.id.tv_section_name)

        val typeConfig = MmkvStore.instance.getString("post_type_config")

        // Malformed config is logged and treated as an empty list, which hides the type grid
        // below.
        val noticeList2 = try {
            val type = object : TypeToken<List<CommunityNoticeEntity>>() {}.type
            GsonUtils.getGson().fromJson<List<CommunityNoticeEntity>>(typeConfig, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        noticeList = noticeList2?.toMutableList() ?: mutableListOf()

        if (TextUtils.isEmpty(typeConfig) || noticeList.isEmpty()) {
            findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        } else {

            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            if (recyclerView != null) {
                //列数
                recyclerView.setRecyclerLayout(3)

                val typeEntity = CommunityNoticeEntity().apply {
                    this.type = 0
                    this.name = "无"
                    this.color = "#0089FF"
                    this.flag = false
                }
                // Inserted at index 0 so that adapter positions match noticeList indices, which
                // onItemClick depends on.
                noticeList.add(0, typeEntity)

                // Here type is the constructor parameter. With type 0 the prepended placeholder
                // gets flagged, and an unknown type leaves no entry flagged by this step.
                var item = noticeList.firstOrNull { tag -> tag.type == type }

                item?.let { it.flag = true }


                val postSignAdapter = PostSignAdapter(noticeList)

                postSignAdapter.setOnItemClickListener(this@PostEditPopup)

                recyclerView.adapter = postSignAdapter
            }
        }

        val sectionRecyclerView = findViewById<RecyclerView>(R.id.rv_section_name)
        sectionRecyclerView?.let { recyclerView ->
            recyclerView.setRecyclerLayout()
            val sectionAdapter = CommunitySectionAdapter(sectionList.toMutableList())

            // Choosing a section updates the label and hides the list. It also resets isExpanded,
            // so the next ll_section tap opens the list again.
            sectionAdapter.setOnItemClickListener { adapter, view, position ->

                val entity = sectionAdapter.data[position]

                isExpanded = false
                selectSectionId = entity.id
                sectionName?.text = entity.name
                recyclerView.findViewById<RecyclerView>(R.id.rv_section_name).visibility = View.GONE
            }
            recyclerView.adapter = sectionAdapter
        }


        // Shows the starting section's name only if sectionId appears in sectionList. Otherwise
        // the label keeps the text from its layout.
        if (sectionList.firstOrNull { tag -> tag.id == sectionId } != null) {
            sectionName?.let {
                val entity = sectionList.firstOrNull { tag -> tag.id == sectionId }
                it.text = entity?.name
            }
        }
        // Opens or closes the section list; isExpanded always mirrors the list's visibility.
        llSection.setThrottledClickListener {
            if (isExpanded) {
                isExpanded = false
                findViewById<RecyclerView>(R.id.rv_section_name).visibility = View.GONE
            } else {
                isExpanded = true
                findViewById<RecyclerView>(R.id.rv_section_name).visibility = View.VISIBLE
            }
        }

        findViewById<View>(R.id.tv_cancel).setThrottledClickListener {

            dismiss()
        }

        findViewById<View>(R.id.tv_ok).setThrottledClickListener {
            if (noticeList.size > 0) {
                // Takes the type of the last flagged entry. If no entry is flagged, selectType
                // keeps its earlier value.
                noticeList.forEachIndexed { index, entity ->
                    if (entity.flag) {
                        selectType = entity.type
                    }
                }
            }
            // Here the callback runs before dismiss, the reverse of the order in the bottom
            // popups.
            callback(selectSectionId, selectType)
            dismiss()

        }

    }

    /**
     * Single-choice selection: clears every flag, sets the tapped entry's flag, then redraws the
     * whole grid.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        noticeList.forEach {
            it.flag = false
        }

        noticeList[position].flag = true

        adapter.notifyDataSetChanged()

    }

}
