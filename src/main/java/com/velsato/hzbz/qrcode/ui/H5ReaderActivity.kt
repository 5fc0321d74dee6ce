/*
 * Shows a single web page under a title bar, driven only by the title and url extras that intent()
 * builds. onCreate enables JavaScript and DOM storage and loads the url. When the instance is
 * reused, onNewIntent swaps in the new intent and loads its url. onResume reloads only if the
 * WebView has no page or shows about:blank. A blank or missing url leaves the WebView empty.
 */
package com.velsato.hzbz.qrcode.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.velsato.hzbz.qrcode.databinding.FyH5ReaderBinding

/**
 * 站内 H5 阅读页。
 */
class H5ReaderActivity : AppCompatActivity() {
    private lateinit var binding: FyH5ReaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FyH5ReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        binding.fyToolBar.fyToolTitle.text = title
        binding.fyToolBar.fyBtnBack.setOnClickListener { finish() }
        binding.fyWeb.settings.javaScriptEnabled = true
        binding.fyWeb.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.fyWeb.webViewClient = WebViewClient()
        binding.fyWeb.webChromeClient = WebChromeClient()
        if (url.isNotBlank()) {
            binding.fyWeb.loadUrl(url)
        }
    }

    // 复用已有实例时，更新标题并加载新的地址
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onResume reads the url from the activity's intent, so setIntent is needed for it to see
        // the new url rather than the one the activity was launched with.
        setIntent(intent)
        binding.fyToolBar.fyToolTitle.text = intent?.getStringExtra(EXTRA_TITLE) ?: ""
        val url = intent?.getStringExtra(EXTRA_URL).orEmpty()
        if (url.isNotBlank()) {
            binding.fyWeb.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val current = binding.fyWeb.url
        // This check stops a reload on every resume; for example, when the user returns from
        // another app while a page is shown, current holds that page and nothing is loaded.
        if (url.isNotBlank() && (current.isNullOrBlank() || current == "about:blank")) {
            binding.fyWeb.loadUrl(url)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        /**
         * The keys are private, so this is the only way to build extras that onCreate will read.
         */
        fun intent(ctx: Context, title: String, url: String): Intent {
            return Intent(ctx, H5ReaderActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
        }
    }
}
