/*
 * Starts activities by class name, or by a route path that classNameOf maps to a class name, from
 * an Activity, a Fragment, any other Context or no context at all. Non-Activity contexts get
 * FLAG_ACTIVITY_NEW_TASK. A null context hands the launch to a private task that starts it from
 * the BaseApplication instance with the same flag. The short-named entry points at the end only
 * forward to startActivity3 or startActivityWithBundle. Only the bundle paths and startForResult
 * translate route paths, so startActivity3 and its aliases need a full class name.
 */
package app.common

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.base.BaseApplication

class ActivityLauncher {

    companion object {

        /**
         * activityPath goes to setClassName unchanged, and setClassName(context, ...) takes the
         * package from the context, so the value must be a full class name of an activity in this
         * app.
         */
        @JvmStatic
        fun startActivity3(activityPath: String, context: Context?) {

            if (context != null) {

                // Only an Activity has a task of its own, so any other context needs NEW_TASK for
                // the activity to get one.
                if (context !is Activity) {
                    Intent().apply {
                        setClassName(context, activityPath)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also {
                        context.startActivity(it)
                    }
                }

                else {
                    Intent().apply {
                        setClassName(context, activityPath)
                    }.also {
                        context.startActivity(it)
                    }
                }

            } else {
                // With no context, StartActivityTask launches from the Application with NEW_TASK.
                StartActivityTask(activityPath).invoke()
            }
        }

        @JvmStatic
        fun startActivityWithBundle(bundle: Bundle, activityPath: String, context: Context?) {
            if (context != null) {

                // NEW_TASK is added for any non-Activity context, for the same reason as in startActivity3.
                if (context !is Activity) {

                    Intent().apply {
                        setClassName(context, classNameOf(activityPath))
                        putExtras(bundle)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also {
                        context.startActivity(it)
                    }
                }

                else {
                    Intent().apply {
                        setClassName(context, classNameOf(activityPath))
                        putExtras(bundle)
                    }.also {
                        context.startActivity(it)
                    }
                }

            } else {
                StartActivityWithBundleTask(classNameOf(activityPath), bundle).invoke()
            }
        }

        /**
         * The class name is used as given, without classNameOf. The result comes back to
         * activity's onActivityResult under requestCode.
         */
        @JvmStatic
        fun startActivityForResult(activity: Activity, bundle: Bundle, requestCode: Int, activityPath: String) {
            Intent().apply {
                setClassName(activity, activityPath)
                putExtras(bundle)
            }.also {
                activity.startActivityForResult(it, requestCode)
            }
        }

        /**
         * When the fragment is not attached, fragment.activity is null and nothing is launched.
         * Otherwise the host activity starts it on the fragment's behalf, so the result is
         * delivered to the fragment.
         */
        @JvmStatic
        fun startActivityFromFragment(fragment: Fragment, bundle: Bundle, requestCode: Int, activityPath: String) {
            fragment.activity?.let {
                Intent().apply {
                    setClassName(it, activityPath)
                    putExtras(bundle)
                }.also { intent ->
                    it.startActivityFromFragment(fragment, intent, requestCode)
                }
            }
        }

        // 无可用 Context 时通过 Application 启动
        private class StartActivityTask(val activityPath: String) : () -> Unit {
            /**
             * The BaseApplication instance is not an Activity, so NEW_TASK is needed here, as in
             * the non-Activity branches above.
             */
            override fun invoke() {
                Intent().apply {
                    setClassName(BaseApplication.getBaseApplication(), activityPath)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also {
                    BaseApplication.getBaseApplication().startActivity(it)
                }
            }
        }

        /**
         * activityPath here has already been through classNameOf in startActivityWithBundle.
         */
        private class StartActivityWithBundleTask(val activityPath: String, val bundle: Bundle) : () -> Unit {
            override fun invoke() {
                Intent().apply {
                    setClassName(BaseApplication.getBaseApplication(), activityPath)
                    putExtras(bundle)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.also {
                    BaseApplication.getBaseApplication().startActivity(it)
                }
            }
        }

    
        // ---- 调用方使用的其它名字 ----

        @JvmStatic
        fun startActivity(activityPath: String, context: Context?) = startActivity3(activityPath, context)

        @JvmStatic
        fun startActivity2(activityPath: String, context: Context?) = startActivity3(activityPath, context)

        @JvmStatic
        fun startActivityByName(activityPath: String, context: Context?) = startActivity3(activityPath, context)

        @JvmStatic
        fun startActivityByClassName(activityPath: String, context: Context?) = startActivity3(activityPath, context)

        @JvmStatic
        fun start(activityPath: String, context: Context?) = startActivity3(activityPath, context)

        @JvmStatic
        fun launch(activityPath: String, context: Context?) = startActivity3(activityPath, context)

        /**
         * These overloads are told apart from the start and launch above by the leading Bundle
         * parameter. Unlike those, they accept route paths.
         */
        @JvmStatic
        fun start(bundle: Bundle, activityPath: String, context: Context?) =
            startActivityWithBundle(bundle, activityPath, context)

        @JvmStatic
        fun startWithBundle(bundle: Bundle, activityPath: String, context: Context?) =
            startActivityWithBundle(bundle, activityPath, context)

        @JvmStatic
        fun launch(bundle: Bundle, activityPath: String, context: Context?) =
            startActivityWithBundle(bundle, activityPath, context)

        @JvmStatic
        fun router(bundle: Bundle, activityPath: String, context: Context?) =
            startActivityWithBundle(bundle, activityPath, context)

        /** 路由路径（如 /forum/AddDiscussActivity）对应的页面类名；已是类名时原样返回 */
        private fun classNameOf(path: String): String {
            // Only a path that starts with / is treated as a route; anything else is assumed to be
            // a class name already.
            if (!path.startsWith("/")) return path
            val parts = path.trim('/').split("/")
            // Exactly two segments are required. For example, /forum/AddDiscussActivity gives
            // [forum, AddDiscussActivity], while /a/b/c or /forum give another size and are
            // returned unchanged.
            if (parts.size != 2) return path
            // An unknown first segment returns the original path from inside the when, so /shop/X
            // stays untranslated.
            val pkg = when (parts[0]) {
                "forum" -> "com.pellanix.forum.ui"
                "usercenter" -> "com.torvenix.pellanix.usercenter.ui.activity"
                "gameVideo" -> "com.torvenix.gamevideo.mvp.view.activity"
                else -> return path
            }
            // For the example above, this yields com.pellanix.forum.ui.AddDiscussActivity.
            return pkg + "." + parts[1]
        }

        /** 从 Activity / Fragment 打开页面并等待结果；其它 Context 直接打开 */
        @JvmStatic
        fun startForResult(host: Any?, bundle: Bundle, requestCode: Int, activityPath: String) {
            // classNameOf leaves a class name unchanged, so running it again inside
            // startActivityWithBundle has no further effect.
            val className = classNameOf(activityPath)
            // Activity is checked before Context because every Activity is also a Context. Only
            // the Activity and Fragment branches wait for a result; for any other Context or null,
            // requestCode is dropped.
            when (host) {
                is Activity -> startActivityForResult(host, bundle, requestCode, className)
                is Fragment -> startActivityFromFragment(host, bundle, requestCode, className)
                is Context -> startActivityWithBundle(bundle, className, host)
                else -> startActivityWithBundle(bundle, className, null)
            }
        }
    }
}
