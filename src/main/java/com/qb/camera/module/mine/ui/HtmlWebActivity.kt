/*
 * Shows a web page inside the app, taking the page title and address from the intent extras
 * "title" and "url". The web view runs with JavaScript enabled and keeps link navigation in the
 * same view through InAppWebViewClient. Long presses go to a shared HtmlWebLongClickListener
 * instance.
 */
package com.qb.camera.module.mine.ui

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityHtmlWebBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.yimo.qbxja.R
import app.account.HtmlWebLongClickListener
import android.webkit.WebViewClient

class HtmlWebActivity : BaseActivity(), BaseView {

    override val binding get() = super.binding as ActivityHtmlWebBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityHtmlWebBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.transparentNavigationBar()
        immersionBar.statusBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true)
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()

        init()
    }

    /**
     * The screen has no presenter logic of its own, so a plain BasePresenter is created and the
     * loading and error callbacks below stay empty.
     */
    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError() {

    }

    /**
     * Reads the extras and configures the web view. A missing url loads an empty string, and a
     * missing title is passed to setTitleText as null. The annotation silences the lint warning
     * about enabling JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun init() {
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        setTitleText(title)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url ?: "")
        binding.webView.webViewClient = InAppWebViewClient()
        binding.webView.isLongClickable = true
        binding.webView.setOnLongClickListener(HtmlWebLongClickListener.instance)

    }

    /**
     * Any certificate error cancels the load instead of proceeding.
     */
    class InAppWebViewClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Refuse pages whose certificate fails validation
            handler?.cancel()
        }

        /**
         * Returning true tells the WebView that this client handled the navigation. The same view
         * then loads the address itself, so link taps stay inside this screen.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }
    }
}
