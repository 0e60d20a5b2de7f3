/*
 * WebView subclass with only the two constructors, so it can be inflated from XML with attributes
 * and otherwise behaves as a WebView.
 */
package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the in-app web pages; its settings and client are set by the page that shows
 * it.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
