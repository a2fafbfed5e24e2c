/*
 * Instance wrapper over the static WebViewScripts helpers; both methods forward their arguments as
 * received, hold no state and add no checks, so an injector object stands in for the static calls.
 */
package com.iab.omid.library.ironsrc.utils;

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
     * allowedOriginRules reaches WebViewScripts untouched, and WebViewScripts decides how its
     * rules are matched.
     */
    public void injectScriptContentWithCallback(@NonNull WebView webView, @NonNull String script,
                                                @NonNull Set<String> allowedOriginRules, @NonNull ScriptListener listener) {
        WebViewScripts.injectScriptContentWithCallback(webView, script, allowedOriginRules, listener);
    }

}
