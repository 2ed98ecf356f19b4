/*
 * Opens a screen that loads one address in a WebView and shows a supplied title. start packs the
 * title and address into the Intent. onCreate then binds the layout, sets the title, configures
 * the WebView and loads the address, in that order.
 */
package com.cymedor.qlsc.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.ui.BaseActivity;

/**
 * Shows a web page (agreements, articles, banners, notices, the wallet page) under a title.
 */
public class WebToolsActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Extras use the keys title and url, which onCreate reads back, so every caller must use the
     * same keys.
     */
    public static void start(Context context, String title, String url, int type) {
        Intent starter = new Intent(context, WebToolsActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tools);
        // ButterKnife.bind must come after setContentView so webView is found; without it webView
        // stays null and initWebView fails.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        initWebView();
        // Settings are applied before loadUrl so the first load already uses them.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales pages wider than the screen down to fit
        // its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
