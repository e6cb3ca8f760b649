/*
 * Defines a LoadSir page that reuses the empty search result layout and shows its btn_vow button.
 * Tapping the button launches RealAuthenticationPostDialog with moduleCode
 * "community_real_name_type" for a result under request code 5001.
 */
package app.ranking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog
import com.kingja.loadsir.callback.Callback

class RealAuthCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.view_default_page_searchresult_empty
    }

    /**
     * Returning true stops LoadSir from treating a tap on this page as a reload.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }

    override fun onViewCreate(context: Context, view: View) {
        val btn = view.findViewById<Button>(R.id.btn_vow)
        btn.visibility = View.VISIBLE
        btn.setOnClickListener {
            // The context is cast to Activity, so this page must be shown with an Activity
            // context.
            val intent = Intent(context, RealAuthenticationPostDialog::class.java)
            intent.putExtra("moduleCode", "community_real_name_type")
            (context as Activity).startActivityForResult(intent, 5001)
        }
        super.onViewCreate(context, view)
    }
}
