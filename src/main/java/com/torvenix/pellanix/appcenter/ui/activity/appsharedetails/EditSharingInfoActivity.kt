package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.common.ImageLoader2
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityEditSharingInfoBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * 修改分享资料: edits the information of a shared game before an update is released: its name,
 * modification features, introduction, custom icon and screenshots.
 *
 * Extras: "packageName" (the draft row to edit, one per package and user), "features",
 * "introduction", "localImgPaths" (screenshots: local files, or keys already on OSS, which contain
 * "share-app"). Saving writes the row (custom icon as a local file path, screenshots as
 * localImgPaths) and returns RESULT_OK with the same extras; the update page uploads them when the
 * update is released.
 */
class EditSharingInfoActivity : BmBaseActivity<ActivityEditSharingInfoBinding>() {

    companion object {
        const val REQUEST_ICON = 2001
        const val MAX_SCREENSHOTS = 6
    }

    private var packageName: String? = null
    private var customIcon: String? = null

    private val dao: AppShareInfoDao?
        get() = try {
            SyvimexDBManager.getInstance().daoSession.appShareInfoDao
        } catch (e: Exception) {
            null
        }

    override fun getLayoutId(): Int = R.layout.activity_edit_sharing_info

    override fun getClassName(): String = getString(R.string.edit_sharing_info_page)

    private fun row(): AppShareInfo? = dao?.queryBuilder()?.where(
        AppShareInfoDao.Properties.PackageName.eq(packageName),
        AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
    )?.unique()

    override fun initView() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleAndColor(getString(R.string.edit_sharing_info_title), "#000000")
        binding?.actionBar?.setRightTitle(getString(R.string.save))
        binding?.actionBar?.rightTitle?.setThrottledClickListener { save() }
        binding?.editIconImage?.setThrottledClickListener {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_ICON)
        }
    }

    override fun loadData() {
        packageName = intent?.getStringExtra("packageName")
        val row = row()
        binding?.appNameEdit?.setText(row?.name)
        binding?.modificationEdit?.setText(intent?.getStringExtra("features") ?: row?.features)
        binding?.introductionEdit?.setText(intent?.getStringExtra("introduction") ?: row?.introduction)
        customIcon = row?.customIcon
        when {
            !TextUtils.isEmpty(customIcon) -> ImageLoader2.loadImage(this, customIcon, binding?.appIconImage)
            !TextUtils.isEmpty(row?.uploadImgIcon) -> ImageLoader2.loadImage(this, row?.uploadImgIcon, binding?.appIconImage)
        }
        val photos = intent?.getStringArrayListExtra("localImgPaths") ?: ArrayList(row?.localImgPaths ?: emptyList())
        binding?.photoPicker?.setupPhotoGrid(this, MultiPickResultView.MODE_ADD_PHOTO, photos, MAX_SCREENSHOTS)
    }

    private fun save() {
        val name = binding?.appNameEdit?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            ToastUtils.show(this, getString(R.string.share_game_name_empty))
            return
        }
        val features = binding?.modificationEdit?.text?.toString()?.trim()
        val introduction = binding?.introductionEdit?.text?.toString()?.trim()
        val photos = ArrayList(binding?.photoPicker?.photos ?: ArrayList())
        row()?.let {
            it.name = name
            it.features = features
            it.introduction = introduction
            it.localImgPaths = photos
            if (!TextUtils.isEmpty(customIcon)) it.customIcon = customIcon
            dao?.update(it)
        }
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("packageName", packageName)
            .putExtra("name", name)
            .putExtra("features", features)
            .putExtra("introduction", introduction)
            .putExtra("customIcon", customIcon)
            .putStringArrayListExtra("localImgPaths", photos))
        finish()
    }

    /** Copies the picked picture into the cache, since the upload needs a file path. */
    private fun copyToCache(uri: Uri): String? = try {
        val dir = File(cacheDir, "share_icon").apply { mkdirs() }
        val out = File(dir, UUID.randomUUID().toString() + ".img")
        contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(out).use { input.copyTo(it) } }
        out.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @Deprecated("The pickers answer through onActivityResult.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ICON) {
            val uri = data?.data
            if (resultCode == Activity.RESULT_OK && uri != null) {
                copyToCache(uri)?.let {
                    customIcon = it
                    ImageLoader2.loadImage(this, it, binding?.appIconImage)
                }
            }
            return
        }
        binding?.photoPicker?.onPickResult(requestCode, resultCode, data)
    }
}
