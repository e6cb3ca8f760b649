/*
 * Shows a full-width dialog with a title, a message, user-name and password lines, and left/right
 * buttons. The private constructor styles the window, inflates dialog_user_password, looks up the
 * views, and only then attaches the click handlers. Either button reports its TYPE_ code to
 * listener and then dismisses the dialog. Separately, saveWindowScreenshot draws the dialog window
 * into a bitmap and inserts it into MediaStore images as a PNG, then shows a toast for the
 * outcome. The setters are chainable, and the nullable ones leave the current text unchanged on
 * null.
 */
package app.dialog2

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ToastUtils
import app.config4.WindowUtils
import com.torvenix.pellanix.basecommons.R

class UserPasswordDialog : Dialog {
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var leftView: TextView? = null
    private var rightView: TextView? = null
    private var buttonsLayout: LinearLayout? = null
    private var splitView: View? = null
    var listener: ButtonListener? = null
    /**
     * Fixed at construction and applied in bindViews.
     */
    private val cancelableOutside: Boolean
    private var rootView: View? = null
    private var userNameView: TextView?= null
    private var passwordView: TextView?= null
    companion object {
        /**
         * These are the codes passed to ButtonListener.onClick: 1 for the left button and 3 for
         * the right.
         */
        const val TYPE_LEFT = 1
        const val TYPE_RIGHT = 3

        /**
         * Dialogs from create do not close on an outside touch; createWithOption lets the caller
         * choose.
         */
        fun create(context: Context): UserPasswordDialog {
            return UserPasswordDialog(context, false)
        }

        fun createWithOption(
            context: Context,
            cancelableOutside: Boolean
        ): UserPasswordDialog {
            return UserPasswordDialog(context, cancelableOutside)
        }

        /**
         * Evaluated once, when the companion is initialised. The mounted check ignores case, and
         * any other storage state falls back to "/mnt/sdcard".
         */
        private val storageDir: String = run {
            val externalStorageState = Environment.getExternalStorageState()
            val isExternalStorageMounted = Environment.MEDIA_MOUNTED.equals(externalStorageState, true)
            if (isExternalStorageMounted) {
                Environment.getExternalStorageDirectory().absolutePath
            } else {
                "/mnt/sdcard"
            }
        }

        /**
         * For example, "/mnt/sdcard/bmsq/savePic" when storage is not mounted.
         */
        val picSavePath =  "$storageDir/bmsq/savePic"
    }


    private constructor(
        context: Context,
        cancelableOutside: Boolean
    ) : super(context) {
        this.cancelableOutside = cancelableOutside
        val dialogWindow = this.window
        dialogWindow?.let {
            it.let { window ->
                val isFullScreen = 0
                WindowUtils.applyWindowStyle(isFullScreen, window)
            }
        }
        // Requested before setContentView below, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogWindow?.let {
            // Width becomes MATCH_PARENT. The attributes are assigned back so the window applies
            // the change.
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
        rootView=View.inflate(context, R.layout.dialog_user_password,null)
        setContentView(rootView!!)
        bindViews()
        // Runs after bindViews because it uses leftView and rightView; called earlier, those would
        // be null and ?. would skip both handlers.
        bindClickListeners()
    }

    private fun bindViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        leftView = findViewById(R.id.tv_left)
        rightView = findViewById(R.id.tv_right)
        buttonsLayout = findViewById(R.id.ll_two_btn)
        splitView = findViewById(R.id.view_split)
        userNameView = findViewById(R.id.tv_user_name)
        passwordView= findViewById(R.id.tv_password)
        setCanceledOnTouchOutside(cancelableOutside)
    }

    private fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean {
        // A null bitmap gives false without touching MediaStore.
        if (bitmap != null) {
            return insertBitmapToGallery(context, bitmap)
        }
        return false
    }

    private fun captureViewToGallery(context: Context, view: View) {
        // The bitmap matches the view's current size. A 1080x600 view at ARGB_8888 needs
        // 1080*600*4 = 2,592,000 bytes, and a view with zero width or height makes createBitmap
        // throw.
        val bitmap = view.width.let { width ->
            view.height.let { height ->
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
        }
        val canvas = Canvas(bitmap)
        // Renders the whole view tree onto the bitmap through the canvas.
        view.draw(canvas)
        val result = saveBitmap(context, bitmap)
        if (result) {
            ToastUtils.showToastWithAppContext("保存成功")
        } else {
            ToastUtils.showToastWithAppContext("保存失败")
        }

    }

    /**
     * MediaStore写入到公共目录
     */
    private fun insertBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        // The name comes from the current time in milliseconds, e.g. 1234567890123.png.
        val filename = "${System.currentTimeMillis()}.png"
        val values = ContentValues().apply {
            // RELATIVE_PATH exists only from Android Q, so older versions send just the display
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        }

        val contentResolver = context.contentResolver
        // If insert returns null, no row exists and nothing is written.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false

        return try {
            // use closes the stream even when compress throws. A failed compress or a null stream
            // returns false straight from the function.
            contentResolver.openOutputStream(uri)?.use { output ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                    return false
                }
            } ?: return false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // values is cleared first so the update carries only IS_PENDING = 0 and a null
                // DATE_EXPIRES.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                contentResolver.update(uri, values, null, null)
            }
            true
        } catch (e: Exception) {
            // The inserted row is deleted only on API R and above; on older versions it stays
            // after a failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                contentResolver.delete(uri, null)
            }
            false
        }
    }
    //保存当前界面的截屏
    fun saveWindowScreenshot() {
        // Catches failures from capturing, such as createBitmap on a view that has not been laid
        // out, and shows the failure toast.
        try {
            // The decor view covers the dialog's entire window, including its background, not just
            // the content layout.
            val currentView: View? = window?.decorView
            currentView?.let {
                captureViewToGallery(context, it)
            }
        } catch (e: Exception) {
            ToastUtils.showToastWithAppContext("保存失败")
        }
    }



    /**
     * The left/right setters ignore null and return this for chaining.
     */
    fun setLeftText(msg: SpannableStringBuilder?): UserPasswordDialog {
        if (msg == null) return this
        leftView?.text = msg
        return this
    }

    fun setLeftText(msg: String?): UserPasswordDialog {
        if (msg == null) return this
        leftView?.text = msg
        return this
    }

    fun setRightText(msg: SpannableStringBuilder?): UserPasswordDialog {
        if (msg == null) return this
        rightView?.text = msg
        return this
    }

    fun setRightText(msg: String?): UserPasswordDialog {
        if (msg == null) return this
        rightView?.text = msg
        return this
    }

    fun setMessageWithLinks(msg: SpannableStringBuilder?): UserPasswordDialog {
        if (msg == null) return this
        contentView?.text = msg
        //防止点击的时候出现背景色。
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setMessageText(msg: CharSequence?): UserPasswordDialog {
        if (msg == null) return this
        contentView?.text = msg
        return this
    }


    private fun bindClickListeners() {
        // Plain click listeners, so every tap reaches the handler.
        leftView?.setOnClickListener { v: View -> onLeftClicked(v) }
        rightView?.setOnClickListener { v: View -> onRightClicked(v) }
    }

    private fun onLeftClicked(v: View) {
        // The listener runs before dismiss, so it sees the dialog still showing.
        listener?.onClick(this, TYPE_LEFT)
        dismiss()
    }

    private fun onRightClicked(v: View) {
        listener?.onClick(this, TYPE_RIGHT)
        dismiss()
    }

    /**
     * Passing null clears the listener, so the buttons then only dismiss.
     */
    fun setListener2(listener: ButtonListener?): UserPasswordDialog {
        this.listener = listener
        return this
    }

    interface ButtonListener {
        fun onClick(dialog: UserPasswordDialog?, directionCode: Int)
    }

    fun setPasswordText(password:String):UserPasswordDialog{
        // The parameter is non-null, and the label prefix is always prepended;
        // setPasswordText("abc") shows the prefix followed by abc.
        passwordView?.text = "密码："+password
        return this
    }

    fun setUserNameText(userName:String):UserPasswordDialog{
        // Like the password line: the fixed label prefix is followed by userName.
        userNameView?.text = "用户名："+userName
        return this
    }

    fun setTitleText(msg: String?): UserPasswordDialog {
        if (msg == null) return this
        titleView?.text = msg
        return this
    }
}
