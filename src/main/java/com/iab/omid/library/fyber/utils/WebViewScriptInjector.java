/*
 * Wraps the static WebViewScripts helpers in an instance class; each method forwards its arguments
 * unchanged and returns nothing, so callers work through an injector object.
 */
package com.iab.omid.library.fyber.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import webview.ScriptListener;
import webview.WebViewScripts;

public class WebViewScriptInjector {
    public void injectScriptContent(@NonNull WebView webView, @NonNull String script) {
        WebViewScripts.injectScriptContent(webView, script);
    }

    /**
     * The origin set and the listener are passed straight through; WebViewScripts decides how they
     * are used.
     */
    public void injectScriptContentWithCallback(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> origins, @NonNull ScriptListener listener) {
        WebViewScripts.injectScriptContentWithCallback(webView, script, origins, listener);
    }
}
