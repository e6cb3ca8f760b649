/*
 * Shows saved accounts from UserStore in a drop-down list under an anchor view. showPopup builds a
 * fresh popup and adapter on each call. Row taps report the chosen account through
 * onUserSelectListener and close the popup, while the clear button deletes that account from the
 * store and from the list.
 */
package usercenter.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.UserStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.BmUserAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Shows saved accounts in a drop-down under an anchor view; OnItemClickListener handles row clicks
 * and OnItemChildClickListener handles the clear button inside a row.
 */
class UserSelectPopup(private val context: Context) : OnItemClickListener, OnItemChildClickListener {

    private var recyclerView: RecyclerView? = null
    private var popupWindow: PopupWindow? = null
    private var users: MutableList<SimpleUser>? = null
    private var adapter: BmUserAdapter? = null
    var onUserSelectListener: OnUserSelectListener? = null

    /**
     * 显示下拉
     */
    fun showPopup(anchorView: View?) {
        val view = LayoutInflater.from(context).inflate(R.layout.pup_bm_user, null)
        recyclerView = view.findViewById(R.id.recycler_view)

        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView?.setLayoutManager(layoutManager)
        users = UserStore.loadUsers()
        // A null or empty result becomes a list holding one default-constructed SimpleUser, so the
        // drop-down always has a row.
        if (users == null || users!!.size == 0) {
            users = ArrayList()
            users!!.add(SimpleUser())
        }
        adapter = BmUserAdapter(users)
        recyclerView?.setAdapter(adapter)
        // A background drawable plus outside-touchable and focusable lets a tap outside the popup
        // dismiss it.
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.showAsDropDown(anchorView, 0, 0)

        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        // Only taps on the ib_user_clear view inside a row reach onItemChildClick.
        adapter?.addChildClickViewIds(R.id.ib_user_clear)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val simpleUser = this.adapter?.data?.get(position)
        // Rows with a null or empty username are ignored: no callback fires and the popup stays
        // open.
        if (TextUtils.isEmpty(simpleUser?.username)) {
            return
        }
        if (onUserSelectListener != null) {
            onUserSelectListener!!.onUserSelected(simpleUser)
        }
        popupWindow?.dismiss()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ib_user_clear -> {
                val userList = this.adapter?.data
                // Positions past the end of the adapter data are ignored; with null data the limit
                // is 0, so every position is skipped.
                if (position >= userList?.size ?: 0) {
                    return
                }

                val simpleUser = this.adapter?.data?.get(position)
                if (ObjectUtils.isEmpty(simpleUser)) {
                    return
                }
                // The account is removed from the store by username first, then its row is removed
                // from users at the same position.
                UserStore.removeEntry(simpleUser?.username)
                users?.removeAt(position)
                // If rows remain, the list is refreshed; removing the last one closes the popup
                // instead of showing an empty list.
                if (users != null && users!!.size > 0) {
                    this.adapter?.notifyDataSetChanged()
                } else {
                    popupWindow?.dismiss()
                }
            }
        }
    }

    /**
     * 回调接口
     */
    interface OnUserSelectListener {
        fun onUserSelected(u: SimpleUser?)
    }
}
