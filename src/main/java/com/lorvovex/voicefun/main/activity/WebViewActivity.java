/*
 * Shows one web page inside the app, driven only by the intent extras read in initData. A missing
 * URL closes the screen at once. A given title stays fixed, or else the page's own title fills the
 * toolbar, and optional parameters are appended to the URL before loading. Links stay in the view
 * only for http(s) addresses. Back steps through the page history before closing, and the view is
 * destroyed with the activity.
 */
package com.lorvovex.voicefun.main.activity;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.base.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import app.binding.WebViewActivityBinding;

/**
 * In-app web page. Extras: DATA_URL, DATA_TITLE (empty: the page's own title), DATA_PARAMS (added
 * to the URL as query parameters) and DATA_IS_SCREEN (full screen, without the toolbar).
 */
public class WebViewActivity extends BaseActivity<WebViewActivityBinding> {

    /**
     * The title from the extras, kept so that onReceivedTitle can tell whether the page's title
     * may replace it, which happens only when this is null or empty.
     */
    private String title;

    @Override
    public WebViewActivityBinding createBinding() {
        return WebViewActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(108);
        String url = getIntent().getStringExtra("DATA_URL");
        // With nothing to load the activity closes before any view setup, and the early return
        // keeps the rest of initData from running.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        title = getIntent().getStringExtra("DATA_TITLE");
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setTitle(title);
        }
        if (getIntent().getBooleanExtra("DATA_IS_SCREEN", false)) {
            binding.llToolbar.setVisibility(View.GONE);
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the view from loading the URL. "https" also starts with "http",
            // so plain and secure addresses both return false and load in place, while any other
            // scheme is dropped here with no further handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only web addresses load in the page.
                return !url.startsWith("http");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load of any page whose certificate check fails, rather
                // than proceeding.
                handler.cancel();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar stays shown until progress reaches 100: 60 shows it, and 100 hides it.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    binding.toolbar.setTitle(pageTitle);
                }
            }
        });
        // Callers must put a HashMap<String, String> under this key, because any other
        // Serializable fails this cast.
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra("DATA_PARAMS");
        if (params != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.build().toString();
        }
        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history, and the activity closes only when no history is
        // left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the activity's own teardown so that it stops loading
        // while its host is still alive.
        binding.webView.destroy();
        super.onDestroy();
    }
}
