/*
 * Shows a web page inside the app. action() puts the URL and title into the Intent extras "value"
 * and "title", and onCreate reads them back, sets the title and loads the page into webView. The
 * page address first goes through Api.toLocal, so its path and query are kept but its scheme, host
 * and port become those of the api_common_url string.
 */
package com.oblania.ordergoods.szx.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.net.Api;

/**
 * 应用内网页
 */
public class WebAct extends BaseAct {

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The url must be one that HttpUrl.get can parse, because onCreate passes it through
     * Api.toLocal, which fails on a malformed address.
     */
    public static void action(String url, String title, Context mContext) {
        Intent intent = new Intent(mContext, WebAct.class);
        intent.putExtra("value", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes links the page follows load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // For example, a page given with another host and port 443 keeps its path and query but is
        // fetched from the api_common_url host on that string's port.
        webView.loadUrl(Api.toLocal(getIntent().getStringExtra("value")).toString());
    }
}
