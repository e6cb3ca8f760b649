package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppPrivacyAgreementBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * A game's privacy policy: the page at the "privateUrl" extra, titled by the "title" extra.
 * Links stay in this web view.
 */
class AppPrivacyAgreementActivity : BmBaseActivity<ActivityAppPrivacyAgreementBinding>() {

    override fun getLayoutId(): Int? = R.layout.activity_app_privacy_agreement

    override fun getClassName(): String = getString(R.string.app_privacy_agreement_page)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val title = intent.getStringExtra("title")
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(if (TextUtils.isEmpty(title)) getString(R.string.app_privacy_agreement_page) else title)
            backBtn?.setOnClickListener { onBackPressed() }
        }
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding?.progressBar?.progress = newProgress
                    binding?.progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun loadData() {
        val url = intent.getStringExtra("privateUrl")
        if (TextUtils.isEmpty(url)) {
            binding?.webView?.loadData(getString(R.string.app_privacy_agreement_missing), "text/html; charset=utf-8", "utf-8")
        } else {
            binding?.webView?.loadUrl(url!!)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pages opened inside the web view are left one by one before the screen closes.
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        binding?.webView?.destroy()
        super.onDestroy()
    }
}
