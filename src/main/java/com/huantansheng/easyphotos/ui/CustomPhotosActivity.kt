/*
 * Lets the user pick one photo from a three-column grid and returns it to the caller through the
 * activity result. start guards the launch against quick repeat taps. loadData shows a loading
 * dialog and clears Setting before querying AlbumModel. When the query calls back, the dialog is
 * dismissed and the grid is filled on the UI thread. Tapping an item finishes the activity with
 * RESULT_OK.
 */
package com.huantansheng.easyphotos.ui

import android.app.Activity
import android.content.Intent
import com.huantansheng.easyphotos.R
import com.huantansheng.easyphotos.databinding.ActivityCustomPhotosBinding
import com.huantansheng.easyphotos.models.album.AlbumModel
import com.huantansheng.easyphotos.setting.Setting
import com.huantansheng.easyphotos.ui.adapter.CustomPhotosAdapter
import com.huantansheng.easyphotos.ui.dialog.LoadingDialog
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.ext.initGrid

/**
* @Description: 我的图片
*/
class CustomPhotosActivity : BmBaseActivity<ActivityCustomPhotosBinding>() {

    companion object {
        
        /**
         * Extra key under which the chosen item is returned; callers read the result with it.
         */
        val RESULT_PHOTO = "resultPhoto"

        var startTime: Long = 0

        /**
         * Rejects a call made under 600 ms after the last accepted one; startTime moves only when
         * a call is accepted. With accepted calls at t and t+400, the second is rejected (400 <
         * 600), but t+700 passes (700 ≥ 600).
         */
        private fun doubleClick(): Boolean {
            val time = System.currentTimeMillis()
            if (time - startTime < 600) {
                return true
            }
            startTime = time
            return false
        }


        fun  start(activity: Activity,requestCode:Int){
            if (doubleClick()){
                return
            }
            val intent = Intent(activity, CustomPhotosActivity::class.java)
            activity.startActivityForResult(intent,requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_photos
    }

    override fun getClassName(): String {
        return "图片选择"
    }

    private val mAdapter by lazy { CustomPhotosAdapter() }

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var albumModel:AlbumModel

    override fun initView() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitleWithColor(getString(R.string.picture_selection), R.color.black_000000)
        binding?.actionBar?.backBtn?.setOnClickListener{
            finish()
        }
        loadingDialog = LoadingDialog.get(this)
        binding?.recyclerView?.initGrid(3)
        binding?.recyclerView?.adapter = mAdapter
        // The tapped item goes back under RESULT_PHOTO, and finish delivers it to the requestCode
        // passed to start.
        mAdapter.setOnItemClickListener{ _, view, position ->
            val data = mAdapter.getItem(position)
            val intent = Intent()
            intent.putExtra(RESULT_PHOTO,data)
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    override fun loadData() {
        val back = AlbumModel.CallBack {
            // The query callback may not arrive on the main thread, so dismissing the dialog and
            // touching the adapter are posted to it.
            runOnUiThread {
                loadingDialog.dismiss()
                setData()
            }
        }
        loadingDialog.show()
        // albumModel must be assigned here before setData reads it, which happens only after the
        // query callback.
        albumModel = AlbumModel.getInstance()
        Setting.clear()
        albumModel.query(this@CustomPhotosActivity, back)
    }


    private fun setData(){
        // Fills the grid with the photos of the album at index 0, replacing any earlier list.
        mAdapter.setNewInstance(albumModel.getCurrAlbumItemPhotos(0))
    }
}
