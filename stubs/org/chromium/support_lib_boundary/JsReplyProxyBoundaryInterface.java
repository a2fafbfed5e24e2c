// Stand-in for the WebView support library boundary interface (org.chromium.support_lib_boundary; androidx.webkit is not
// on the class path): a JavaScript reply proxy.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
