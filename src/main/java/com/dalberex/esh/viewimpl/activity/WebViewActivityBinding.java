/*
 * Sets a WebViewActivity's WebView field from the source when constructed, and fails if no WebView
 * has that id. unbind nulls the field and then the target.
 */
package com.dalberex.esh.viewimpl.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalberex.gospel.R;

public class WebViewActivityBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    target.webView = null;
    target = null;
  }
}
