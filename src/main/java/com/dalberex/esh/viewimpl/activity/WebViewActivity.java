/*
 * Shows the web view layout and binds its WebView; no page is loaded here.
 */
package com.dalberex.esh.viewimpl.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.gospel.R;

public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.webView) WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must follow setContentView, because the view is looked up in the content just set.
        ButterKnife.bind(this);
    }
}
