/*
 * Shows a dialog confirming a one-key registration, with the username and password taken from the
 * Bundle passed in, and lets the user save an image of it. Tapping save runs playSaveAnimation. It
 * draws the window's decor view into a PNG under a fixed folder on external storage, then animates
 * the container and dismisses the dialog when the animation ends. The arguments are read only
 * once, in setupViews during init, so a later setArgs does not change the text already shown.
 */
package app.span

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.databinding.DialogOnekeyRegisterBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 一键注册成功弹窗
 * 展示注册成功的账号、密码，并支持将弹窗截图保存到相册。
 */
open class OnekeyRegisterDialog(
    context: Context,
    private var args: Bundle?
) : BaseBindingDialog<DialogOnekeyRegisterBinding>(context) {

    /**
     * externalDir is computed once, when the companion is first used. If external storage is not
     * mounted, it falls back to a fixed path instead.
     */
    companion object {
        /** 用户名 Bundle Key */
        const val keyUsername = "key_username"

        /** 密码 Bundle Key */
        const val keyPassword = "key_password"

        /** 外部存储目录 */
        private val externalDir: String =
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED, ignoreCase = true)) {
                Environment.getExternalStorageDirectory().absolutePath
            } else {
                "/mnt/sdcard"
            }

        /** 截图保存目录 */
        private val savePicDir: String = "$externalDir/bmsq/savePic"
    }

    init {
        // 设置布局
        binding?.let { setContentView(it.root) }
        // Views are filled only after the content view is set. If binding is null, both steps do
        // nothing, since every binding access uses safe calls.
        setupViews()
    }

    override fun getLayoutId() = R.layout.dialog_onekey_register

    /** 初始化布局视图 */
    private fun setupViews() {
        setCanceledOnTouchOutside(false)

        // With null args the username and password views keep their layout text. The close and
        // save listeners below are still attached.
        args?.let { arguments ->
            /** 用户名 */
            val username = arguments.getString(keyUsername)
            /** 密码 */
            val password = arguments.getString(keyPassword)

            binding?.tvDialogShowUsername?.text =
                String.format(resources.getString(R.string.register_success_username), username)

            binding?.tvDialogShowPassword?.text =
                String.format(resources.getString(R.string.register_success_password), password)
        }
        binding?.tvIKnow?.setOnClickListener { dismiss() }
        binding?.tvSaveToAlbum?.setOnClickListener { playSaveAnimation() }
    }

    /** Bundle 参数（动态赋值） */
    fun getArgs() = args
    /**
     * Only stores the bundle. It does not rerun setupViews, so the displayed account text is
     * unchanged.
     */
    fun setArgs(args: Bundle?) { this.args = args }

    /**
     * 将 View 渲染为 PNG 文件保存，并发送广播刷新媒体库。
     */
    fun saveViewAsPng(context: Context, view: View, fileName: String) {
        /** 截图 Bitmap */
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing onto a Canvas backed by the bitmap captures the view as it is currently laid
        // out, at its current pixel size in ARGB_8888.
        view.draw(Canvas(bitmap))

        /** 保存目录 File 对象 */
        val dirFile = File(savePicDir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }

        /** 目标保存文件 */
        val targetFile = File(savePicDir, fileName)
        // If a file with the same name already exists, nothing is written and no toast is shown.
        // With the millisecond-timestamp names from playSaveAnimation, a clash needs two saves
        // within the same millisecond.
        val fileExists = targetFile.exists()
        if (!fileExists) {
            try {
                targetFile.createNewFile()
                val outputStream = FileOutputStream(targetFile)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // 通知媒体库刷新，使图片出现在相册中
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(targetFile)
                // The scan broadcast is sent after the stream is closed, so the media scanner sees
                // the complete file and it appears in the gallery.
                context.sendBroadcast(intent)
                ToastUtils.showToastRes(context, R.string.save_success)
            } catch (e: IOException) {
                // Only IOException is handled here. The failure is logged and the user sees the
                // save-failed toast.
                e.printStackTrace()
                ToastUtils.showToastRes(context, R.string.save_failed)
            }
        }
    }

    /**
     * 截图后播放消失动画，动画结束时关闭弹窗。
     */
    fun playSaveAnimation() {
        /** 当前 Window 的 DecorView，用于截图 */
        val decorView = this.getWindow()?.decorView
        decorView?.let {
            // The capture runs before the animation starts, so the image shows the dialog unmoved.
            // The name is the current epoch milliseconds followed by ".png".
            saveViewAsPng(context, it, System.currentTimeMillis().toString() + ".png")
        }

        /** 加载消失动画 */
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.save_pic_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            /** 动画结束时关闭弹窗 */
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Dismissal waits for onAnimationEnd. If the container binding is null, no animation
        // starts and the dialog stays open after saving.
        binding?.llDialogContainer?.startAnimation(animation)
    }
}
