package app.webview

import app.logging.SdkError as AdCallback
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cache.AssetCache
import app.logging.SdkLog
import app.tasks.ActivityTask
import app.wrap.AdUnit
import app.wrap.CacheIndex
import app.wrap.CachedAsset
import app.wrap.FileUtils
import app.wrap.MediaTrack
import app.wrap.SdkState
import com.facebook.internal.M_2
import com.facebook.internal.S_2
import com.google.android.gms.internal.consent_sdk.zzbv
import com.google.android.gms.internal.consent_sdk.zzg
import com.tapjoy.TJWebViewActivity
import java.io.FileInputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.regex.Pattern

/**
 * WebViewClient shared by several hosts; [mode] tells which kind of host [target] is:
 * 0 consent form, 1 ad unit, 2 web view activity, anything else a Facebook dialog.
 */
class DelegatingWebViewClient(val target: Any, val mode: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when (mode) {
            0 -> {
                // Consent form
                val url = request.url.toString()
                shouldOverrideUrlLoading(view, url)
            }
            1 -> {
                // Ad unit
                val url = request.url.toString()
                loadExternalUrl(url)
            }
            2 -> {
                // Web view activity
                val url = request.url.toString()
                (target as TJWebViewActivity).c(url)
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Returning true stops the WebView from loading url; false lets it load as normal.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return when (mode) {
            0 -> {
                // Consent form: intercept "consent://" resources
                val consentFormClient = target as zzbv
                if (url.startsWith("consent://")) {
                    consentFormClient.b.handleUrl(url)
                    return true
                }
                false
            }
            1 -> {
                // Ad unit
                loadExternalUrl(url)
            }
            2 -> {
                // Web view activity
                (target as TJWebViewActivity).c(url)
            }
            else -> {
                // Facebook dialog
                val uri = android.net.Uri.parse(url)
                // Matches paths such as /dialog/feed or /v2.3/dialog/oauth. A URL with no path
                // counts as not a dialog URL.
                val isDialogUrl = uri.path?.let { Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", it) } ?: false
                val fbDialog = target as S_2
                val startsWithRedirect = url.startsWith(fbDialog.b, false)
                // A URL starting with the dialog's b string is always consumed. Its parsed values
                // then decide between the listener, cancel and an error report.
                if (startsWithRedirect) {
                    val values = fbDialog.c(url)
                    // The type comes from error, then error_type. The message comes from
                    // error_msg, then error_message, then error_description, taking the first key
                    // present.
                    var errorType = values.getString("error")
                    if (errorType == null) {
                        errorType = values.getString("error_type")
                    }
                    var errorMessage = values.getString("error_msg")
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_message")
                    }
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_description")
                    }
                    val errorCodeString = values.getString("error_code")
                    // A code that is absent, accepted by M_2.A, or not an integer becomes -1. So
                    // error_code=abc and a missing error_code both give -1, while error_code=4201
                    // gives 4201.
                    val errorCode = if (errorCodeString != null && !M_2.A(errorCodeString)) {
                        errorCodeString.toIntOrNull() ?: -1
                    } else {
                        -1
                    }
                    // This branch runs only when M_2.A holds for both type and message and no
                    // usable code was found.
                    if (M_2.A(errorType) && M_2.A(errorMessage) && errorCode == -1) {
                        val listener = fbDialog.c
                        if (listener != null && !fbDialog.i) {
                            // i is set before the listener runs, so a repeated redirect to the
                            // same dialog cannot invoke the listener a second time.
                            fbDialog.i = true
                            listener.a(values, null)
                            fbDialog.dismiss()
                        }
                    } else if (errorType == null || errorType != "access_denied" && errorType != "OAuthAccessDeniedException") {
                        if (errorCode == 4201) {
                            fbDialog.cancel()
                        } else {
                            val requestError = com.facebook.FacebookRequestError(errorCode, errorType, errorMessage)
                            val exception = com.facebook.FacebookServiceException(requestError, errorMessage)
                            fbDialog.e(exception)
                        }
                    } else {
                        // access_denied and OAuthAccessDeniedException cancel the dialog instead
                        // of reporting an error.
                        fbDialog.cancel()
                    }
                    return true
                } else if (url.startsWith("fbconnect://cancel", false)) {
                    fbDialog.cancel()
                    return true
                } else if (!isDialogUrl && !url.contains("touch", false)) {
                    try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        fbDialog.context.startActivity(intent)
                        return true
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
                false
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: android.graphics.Bitmap?) {
        when (mode) {
            1 -> {
                SdkLog.log("TJAdUnit", "onPageStarted: $url", 3)
                val adController = (target as AdUnit).adController
                // Each new page load marks the volume listener as detached, but only when a
                // controller exists.
                if (adController != null) {
                    adController.volumeListenerAttached = false
                    SdkLog.log("TJAdUnit", "detachVolumeListener", 3)
                }
            }
            3 -> {
                // Facebook dialog
                super.onPageStarted(view, url, favicon)
                val fbProgress = target as S_2
                if (!fbProgress.j) {
                    fbProgress.e?.show()
                }
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            0 -> {
                // Consent form
                val consentFormClient = target as zzbv
                // c makes the loaded message log once per form, even if several pages finish.
                if (!consentFormClient.c) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.")
                    consentFormClient.c = true
                }
            }
            1 -> {
                // Ad unit
                SdkLog.log("TJAdUnit", "onPageFinished: $url", 3)
                val adUnit = target as AdUnit
                adUnit.activity?.let {
                    FileUtils.execute(ActivityTask(it, false, 3))
                }
                // pageFinished is set first. A display requested before the load finished is then
                // delivered, and notifyReady runs whether or not one was pending.
                adUnit.pageFinished = true
                if (adUnit.displayPending) {
                    adUnit.adController?.sendEvent("display")
                }
                adUnit.adController?.notifyReady()
            }
            2 -> {
                // Web view activity
                super.onPageFinished(view, url)
                val webViewActivity = target as TJWebViewActivity
                webViewActivity.g.b()
                webViewActivity.g.d("display")
            }
            else -> {
                // Facebook dialog
                super.onPageFinished(view, url)
                val fbWebDialog = target as S_2
                if (!fbWebDialog.j) {
                    fbWebDialog.e?.dismiss()
                }
                // Colour 0 is fully transparent. k is set only after the views are made visible.
                fbWebDialog.g?.setBackgroundColor(0)
                fbWebDialog.d?.visibility = View.VISIBLE
                fbWebDialog.f?.visibility = View.VISIBLE
                fbWebDialog.k = true
            }
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        when (mode) {
            0 -> {
                // Consent form
                val consentForm = (target as zzbv).b
                // Locale.US keeps the number in ASCII digits. For example, code -2, URL u and
                // description timeout give "WebResourceError(-2, u): timeout".
                val error = zzg(2,
                    String.format(
                        Locale.US,
                        "WebResourceError(%d, %s): %s",
                        errorCode, failingUrl, description
                    )
                )
                // getAndSet(null) takes the listener out of the loader, so only the first error of
                // a load reaches onConsentFormLoadFailure; later errors find null.
                val listener = consentForm.loader.failureListener.getAndSet(null) as ConsentFormLoadCallback?
                listener?.onConsentFormLoadFailure(error.a())
            }
            1 -> {
                // Ad unit
                SdkLog.log("TJAdUnit", "error:$description", 3)
                val adUnit = target as AdUnit
                adUnit.activity?.b()
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
            2 -> {
                // Web view activity
                super.onReceivedError(view, errorCode, description, failingUrl)
                // about:blank replaces whatever error page the WebView would show before the
                // activity's b() runs.
                view?.loadUrl("about:blank")
                (target as TJWebViewActivity).b()
            }
            else -> {
                // Facebook dialog
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The description, code and failing URL are wrapped into one
                // FacebookDialogException handed to e.
                val fbError = com.facebook.FacebookDialogException(description, errorCode, failingUrl)
                (target as S_2).e(fbError)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (mode) {
            3 -> {
                // Facebook dialog
                super.onReceivedSslError(view, handler, error)
                // The handler is cancelled so the load does not proceed over the failed
                // connection; -11 is then reported to e as the error code.
                handler.cancel()
                val fbError = com.facebook.FacebookDialogException(null, -11, null)
                (target as S_2).e(fbError)
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onLoadResource(view: WebView, url: String) {
        when (mode) {
            0 -> {
                // Consent form
                val consentFormClient = target as zzbv
                if (url.startsWith("consent://")) {
                    consentFormClient.b.handleUrl(url)
                }
            }
            // Mode 1 skips the default handling altogether.
            1 -> return
            else -> super.onLoadResource(view, url)
        }
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        return when (mode) {
            1 -> {
                // Ad unit: cache interception
                val cache = AssetCache.instance
                // Every miss falls back to super: no cache instance, an empty key from getUrlFile,
                // no index entry, or a file that cannot be opened.
                if (cache == null) {
                    return super.shouldInterceptRequest(view, url)
                }
                val cacheKey = AssetCache.getUrlFile(url)
                var asset: CachedAsset? = null
                if (cacheKey != "") {
                    asset = (cache.index as CacheIndex).get(cacheKey) as CachedAsset?
                }
                if (asset == null) {
                    return super.shouldInterceptRequest(view, url)
                }
                var webResponse: WebResourceResponse? = null
                try {
                    // The response always declares UTF-8, whatever the asset's type. If
                    // FileInputStream throws, for instance on a missing local file, webResponse
                    // stays null and the network load proceeds.
                    webResponse = WebResourceResponse(
                        asset.mimeType,
                        "UTF-8",
                        FileInputStream(asset.localPath)
                    )
                } catch (e: Exception) {
                    // fallback below
                }
                if (webResponse != null) {
                    SdkLog.log("TJAdUnit", "Reading request for $url from cache -- localPath: ${asset.localPath}", 3)
                    return webResponse
                }
                super.shouldInterceptRequest(view, url)
            }
            else -> super.shouldInterceptRequest(view, url)
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        return when (mode) {
            // Returning true tells the system the lost renderer was handled, so the app process is
            // not killed. That WebView cannot be used again, hence the teardown below.
            1 -> {
                // Ad unit
                SdkLog.logError(AdCallback(10, MediaTrack.SDK_ERROR, "WebView rendering process exited while instantiating a WebViewClient unexpectedly"), "TJAdUnit")
                val adUnit = target as AdUnit
                val videoView = adUnit.videoView
                // A video counts as in use when videoPlaying is set or the view reports a positive
                // duration. It is marked failed and the load use case is told before the views are
                // removed.
                if (videoView != null && (adUnit.videoPlaying || videoView.duration > 0)) {
                    adUnit.videoPlaying = false
                    adUnit.videoFailed = true
                    SdkLog.warn("TJAdUnit", "Firing onVideoError with error: WebView loading while trying to play video.")
                    adUnit.loadUseCase?.onVideoError("WebView loading while trying to play video.")
                }
                // Root and WebView are detached from their parents before destroy(), and each
                // field is nulled so nothing later touches a destroyed view.
                adUnit.rootView?.let { root ->
                    val parent = root.parent as ViewGroup?
                    parent?.removeView(root)
                }
                adUnit.rootView = null
                adUnit.webView?.let { wv ->
                    val parent = wv.parent as ViewGroup?
                    parent?.removeView(wv)
                    wv.removeAllViews()
                    wv.destroy()
                }
                adUnit.webView = null
                // The controller's callback WebView is destroyed and every reference is cleared;
                // finishing the activity comes last.
                adUnit.adController?.let { controller ->
                    controller.adLoadCallback?.let { callback ->
                        callback.webView?.let { wv ->
                            wv.removeAllViews()
                            wv.destroy()
                            callback.webView = null
                        }
                        controller.adLoadCallback = null
                    }
                    adUnit.adController = null
                }
                adUnit.activity?.finish()
                true
            }
            else -> super.onRenderProcessGone(view, detail)
        }
    }

    private fun onWebViewEvent(view: WebView, url: String) {
    }

    /**
     * Opens [url] outside the ad when the device is online and the URL is not one of the SDK's own
     * service URLs; closes the ad activity when offline or the URL is invalid.
     */
    fun loadExternalUrl(url: String): Boolean {
        val adUnit = target as AdUnit
        // A WebView with no context, or any exception while reading connectivity, counts as
        // offline.
        val connected = try {
            if (adUnit.webView.context == null) {
                false
            } else {
                val networkInfo = adUnit.webView.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = networkInfo.activeNetworkInfo
                activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
            }
        } catch (e: Exception) {
            val msg = e.localizedMessage
            SdkLog.log(
                "TJAdUnit",
                "Exception getting NetworkInfo: $msg",
                3
            )
            false
        }
        // Only a connected device with a valid URL gets past here. Otherwise activity.b() runs,
        // and returning true keeps the WebView from loading the URL.
        if (connected && URLUtil.isValidUrl(url)) {
            try {
                // If URL() throws, none of the three checks runs, so a malformed service URL also
                // skips the default-host and placement checks and the link is opened outside.
                val serviceHost = URL(SdkState.getOption("TJC_OPTION_SERVICE_URL")).host
                if ((serviceHost != null && url.contains(serviceHost)) ||
                    url.contains(SdkState.DEFAULT_HOST) ||
                    url.contains(FileUtils.encodeUrl(SdkState.getOption("TJC_OPTION_PLACEMENT_SERVICE_URL")))
                ) {
                    // SDK service URLs return false, so they load inside the ad's own WebView.
                    return false
                }
            } catch (e: MalformedURLException) {
                // without a valid service URL the SDK URL checks are skipped
            }
            val uri = Uri.parse(url)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri
                // FLAG_ACTIVITY_NEW_TASK is needed because the WebView's context need not be an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // With no context the intent is never sent, and false lets the WebView load the URL. A
            // failed start also returns false after logging.
            adUnit.webView.context?.let { ctx ->
                try {
                    ctx.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    SdkLog.warn("TJAdUnit", "Exception in loading URL. ${e.message}")
                    return false
                }
            }
            return false
        }
        adUnit.activity?.b()
        return true
    }
}
