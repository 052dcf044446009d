/*
 * Creates a `WebView` in code and adds it to the layout's parent container, then loads the URL
 * extra. The header shows the title extra or, when none was passed, the page's own title.
 */
package com.solnerex.community.ui.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.community.databinding.ActivityWebBinding
import com.solnerex.provider.common.ProviderConstant

/**
 * In-app page for "/app/web": loads web_url and shows web_title, or the page's own title when none is given.
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    private lateinit var webView: WebView

    override fun layoutBindingView() = ActivityWebBinding.inflate(layoutInflater)

    override fun initMvp() {
    }

    override fun initView() {
        val title = intent.getStringExtra(ProviderConstant.WEB_TITLE)
        if (!title.isNullOrEmpty()) mBinding.webHead.setTitleText(title)
        webView = WebView(this)
        // A plain `WebViewClient` keeps link navigation inside this `WebView`.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // The page title is ignored whenever a title extra was given.
                if (title.isNullOrEmpty() && pageTitle != null) mBinding.webHead.setTitleText(pageTitle)
            }
        }
        // -1 is `MATCH_PARENT` for both dimensions.
        mBinding.parent.addView(webView, LinearLayout.LayoutParams(-1, -1))
    }

    override fun initData() {
    }

    override fun loadData() {
        // Relies on `initView` having assigned `webView`; a missing URL extra loads an empty
        // string.
        webView.loadUrl(intent.getStringExtra(ProviderConstant.WEB_URL) ?: "")
    }

    override fun onBackPressed() {
        // Back steps through page history before leaving the screen.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
