/*
 * Bundles four captured values into one object that can be passed as any of several listener or
 * callback interfaces. When a callback fires, the stored values are cast back to the types that
 * callback expects. They are then forwarded, together with the callback's own arguments, to a
 * method that does the work. Which override makes sense depends on what the creator put in the
 * fields, and a mismatch shows up only as a ClassCastException when the callback runs. Two
 * overrides have logic of their own: a track-selection callback that derives a pixel-count limit
 * from a viewport size, and a purchase-query callback that collects purchased items and completes
 * a shared deferred once the last outstanding query answers.
 */
package app.ui

import F6.O_2
import F6.k0_2

import U1.l
import U1.p

import Wa.O1_2

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.applovin.impl.d2_2
import com.applovin.impl.g0_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.funsol.iap.billing.FunSolBillingHelper
import com.my.target.e1_2
import com.my.target.lb_2

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred

import o0.M_2
import o0.U_2

import org.json.JSONObject

import w0.T_2

import z0.x_2

/**
 * Callback shared by several listener interfaces; the four fields hold the values
 * captured for whichever callback the instance was created for.
 */
class MultiCallback : lb_2.a_2, T0.n_2, PurchasesResponseListener, com.applovin.impl.d_2.b_2, k2_2.a_2,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.a_2,
    com.applovin.impl.sdk.c_2.c_3, R.c_2 {
    /**
     * The fields are set once in a constructor and typed Any?, so every override casts them back,
     * and nothing checks a cast before a callback runs.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(first: T0.j_2?, second: String?, third: IntArray?, fourth: Point?) {
        // Used by the track-selection override: third holds per-renderer support values indexed by
        // renderer, and fourth is an optional viewport size that overrides the width and height
        // read from first.
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The parameter order (first, third, fourth, second) matches the order in which the forwarding
     * overrides pass the fields on, so a call site can list values in the same order as the target
     * method.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, second: Any?) {
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
    }

    /**
     * Used by the purchase-query override: second names the product type in log lines, first
     * counts queries still outstanding, third is completed when that count reaches zero, and
     * fourth's c field receives each purchase.
     */
    constructor(second: String?, first: AtomicInteger?, third: CompletableDeferred<Unit>?, fourth: FunSolBillingHelper?) {
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * The activity goes last, after the four captured values; each cast throws if this instance
     * was built for a different callback.
     */
    override fun a(activity: Activity?) {
        com.applovin.impl.k_2.b(
            first as j2_2?,
            third as com.applovin.impl.m_2?,
            fourth as com.applovin.impl.n_2?,
            second as com.applovin.impl.sdk.k_2?,
            activity as MaxDebuggerAdUnitDetailActivity?
        )
    }

    override fun a(item: d2_2?, adUnit: j2_2?) {
        com.applovin.impl.k_2.c(
            first as com.applovin.impl.k_2?,
            third as com.applovin.impl.sdk.k_2?,
            fourth as com.applovin.impl.m_2?,
            second as com.applovin.impl.n_2?,
            item,
            adUnit
        )
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2?) {
        AppLovinAdServiceImpl.a(
            first as AppLovinAdServiceImpl?,
            third as AppLovinAdLoadListener?,
            fourth as JSONObject?,
            second as com.applovin.impl.t_2?,
            ad
        )
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2?, text: String?) {
        com.applovin.impl.sdk.d_2.a(
            first as com.applovin.impl.sdk.d_2?,
            third as com.applovin.impl.sdk.d_2.a_2?,
            fourth as com.applovin.impl.sdk.c_2.a_2?,
            second as com.applovin.impl.t_2?,
            ad,
            text
        )
    }

    /**
     * Unlike the other forwarding overrides, first is cast to a non-null type, so a null first
     * throws NullPointerException here instead of being passed on.
     */
    override fun a(text: String?) {
        (this.first as e1_2).a(
            this.third as com.my.target.b_2?,
            this.fourth as Context?,
            this.second as String?,
            text
        )
    }

    /**
     * Builds one entry per track in the mapped group and marks whether each fits a pixel-count
     * limit. The limit is the smallest pixel count among tracks whose sides reach at least 98% of
     * the size bound computed for that track against the viewport. If either viewport side is
     * Int.MAX_VALUE, or no track qualifies, the limit stays Int.MAX_VALUE and every track passes.
     */
    override fun a(
        rendererIndex: Int,
        mappedTrackInfo: T_2,
        otherTrackGroups: IntArray
    ): k0_2 {
        // rendererIndex must lie inside the captured array, or this throws
        // ArrayIndexOutOfBoundsException.
        val rendererSupport: Int = (this.third as IntArray)[rendererIndex]
        val context = this.first as T0.j_2
        val viewportSize = this.fourth as Point?
        val desiredWidth: Int = if (viewportSize != null) viewportSize.x else context.e
        val desiredHeight: Int = if (viewportSize != null) viewportSize.y else context.f
        val orientationMayChange = context.h
        var desiredSizeOrUnknown: Int
        if (desiredWidth != Int.MAX_VALUE &&
            desiredHeight != Int.MAX_VALUE
        ) {
            desiredSizeOrUnknown = Int.MAX_VALUE
            for (i in 0 until mappedTrackInfo.a) {
                val format = mappedTrackInfo.d[i]
                val formatWidth: Int = format.u
                if (formatWidth > 0) {
                    val formatHeight: Int = format.v
                    if (formatHeight > 0) {
                        val viewportWidth: Int
                        val viewportHeight: Int
                        // When orientation may change and the track's landscape/portrait shape
                        // differs from the viewport's, the viewport sides are swapped. For
                        // example, a 1080x1920 track against a 1920x1080 viewport is measured
                        // against 1080 wide by 1920 high.
                        if (orientationMayChange && (formatWidth > formatHeight) != (desiredWidth > desiredHeight)) {
                            viewportWidth = desiredHeight
                            viewportHeight = desiredWidth
                        } else {
                            viewportHeight = desiredHeight
                            viewportWidth = desiredWidth
                        }
                        // Cross-multiplying compares aspect ratios without division. For example,
                        // 1280x720 on a 1920x1080 viewport gives 1280*1080 = 720*1920 = 1382400,
                        // so the first branch applies and the bound keeps the viewport width 1920.
                        val scaledWidth = formatWidth * viewportHeight
                        val scaledHeight = formatHeight * viewportWidth
                        val maxVideoSize: Point = if (scaledWidth >= scaledHeight) {
                            Point(viewportWidth, x_2.f(scaledHeight, formatWidth))
                        } else {
                            Point(x_2.f(scaledWidth, formatHeight), viewportHeight)
                        }
                        val width: Int = format.u
                        val pixelCount = width * formatHeight
                        // The 0.98 factor lets a track count as filling the bound when each side
                        // is up to 2% short; only then can its pixel count lower the limit.
                        if (width >= (maxVideoSize.x * 0.98f).toInt() &&
                            formatHeight >= (maxVideoSize.y * 0.98f).toInt() &&
                            pixelCount < desiredSizeOrUnknown
                        ) {
                            desiredSizeOrUnknown = pixelCount
                        }
                    }
                }
            }
        } else {
            desiredSizeOrUnknown = Int.MAX_VALUE
        }
        val builder = O_2.k()
        for (j in 0 until mappedTrackInfo.a) {
            val format = mappedTrackInfo.d[j]
            val width: Int = format.u
            val height: Int = format.v
            // A dimension of -1 is unknown; such a track gets -1 and passes only when no limit
            // applies.
            val pixelCount: Int = if (width != -1 && height != -1) {
                width * height
            } else {
                -1
            }
            // Each entry also receives otherTrackGroups[j], so that array must be at least as long
            // as the group's track count.
            builder.a(
                T0.p_2(
                    rendererIndex,
                    mappedTrackInfo,
                    j,
                    context,
                    otherTrackGroups[j],
                    this.second as String?,
                    rendererSupport,
                    desiredSizeOrUnknown == Int.MAX_VALUE || (pixelCount != -1 && pixelCount <= desiredSizeOrUnknown)
                )
            )
        }
        return builder.g()
    }

    /**
     * Cancels a view animation: it clears the animation on the view, ends the view transition on
     * the controller's a, then calls e() on the animation info. Logging uses level 2, Log.VERBOSE,
     * and happens only when FragmentManager logging at that level is enabled.
     */
    override fun g() {
        val controller: U_2 = this.third as o0.f_2
        val animationInfo: O1_2 = this.fourth as o0.b_2
        val operation = this.second as M_2
        val view = this.first as View
        view.clearAnimation()
        controller.a.endViewTransition(view)
        animationInfo.e()
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled."
            )
        }
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        com.applovin.impl.privacy.cmp.a_2.e(
            first as com.applovin.impl.privacy.cmp.a_2?,
            third as com.applovin.impl.privacy.cmp.a_2.a_3?,
            fourth as FormError?,
            second as g0_2?,
            consentForm
        )
    }

    /**
     * Several queries share one counter and one deferred, so whichever response arrives last is
     * the one that completes the deferred.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        val productType = this.second as String
        val pendingQueries = this.first as AtomicInteger
        val purchasesDeferred = this.third as CompletableDeferred<Unit>
        val owner = this.fourth as FunSolBillingHelper
        // Response code 0 is BillingResponseCode.OK, and purchase state 1 is
        // PurchaseState.PURCHASED, so pending purchases are neither logged nor handed on.
        if (billingResult.responseCode == 0) {
            val activePurchases = ArrayList<Purchase>()
            for (item in purchases) {
                if (item.purchaseState == 1) {
                    activePurchases.add(item)
                }
            }
            Sc.g_2.l("$productType purchases found: ${activePurchases.size}")
            for (purchase in activePurchases) {
                val products: List<String> = purchase.products
                // products.first() throws NoSuchElementException if a purchase lists no products.
                Sc.g_2.l("$productType purchase: ${products.first()}")
                (owner.c as l).p(purchase)
            }
        } else {
            Sc.g_2.l("No $productType purchases found")
        }
        // The counter is decremented on failure too, so a failed query still counts toward
        // completion. If the counter started at zero, it goes negative here and this callback
        // never completes the deferred.
        if (pendingQueries.decrementAndGet() == 0) {
            purchasesDeferred.complete(Unit)
        }
    }
}
