/*
 * Gives a back control that finishes and a WebView that opens the URL passed in the intent.
 */
package com.norbedex.xsdazi.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;

/**
 * Loads the page given in the "location" extra.
 */
public class MainWebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void init() {
        setContentView(R.layout.activity_main_web);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("location"));
    }
}
