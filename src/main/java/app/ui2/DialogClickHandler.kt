/*
 * Routes clicks from several dialogs and screens through one listener: a constructor stores three
 * untyped references plus kind, and onClick casts them back according to kind. Kinds 0 and 1 act
 * for a DialogHostFragment, covering the rate-us submission to the store page and the yearly
 * subscription purchase. Kind 2 refreshes CreationsFragment, kinds 3 to 5 hand work to
 * SwitchCallback, and any other kind calls u1.X. A kind paired with the wrong constructor or
 * arguments fails with ClassCastException at click time, not at construction.
 */
package app.ui2

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import databinding.ButtonBarBinding
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.ui.callbacks.SwitchCallback
import app.ui.actions.CreationsFragmentLookupCoroutine
import ads.model.AppConfig
import com.applovin.impl.u1
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogClickHandler : View.OnClickListener {

    /**
     * Selects the onClick branch. The second constructor fixes it at 5, and the others take it
     * from the caller.
     */
    private val kind: Int
    /**
     * target, context and extra mean different things per kind, so each branch casts them to the
     * types it expects.
     */
    private val target: Any?
    private val context: Any?
    private val extra: Any?

    constructor(
        fragment: DialogHostFragment,
        context: Context,
        extra: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = fragment
        this.context = context
        this.extra = extra
    }

    /**
     * The arguments land where branch 5 reads them: the dialog in extra, the fragment in target
     * and the activity in context.
     */
    constructor(
        dialog: AlertDialog,
        fragment: VideoResultFragment,
        activity: FragmentActivity
    ) {
        this.kind = 5
        this.extra = dialog
        this.target = fragment
        this.context = activity
    }

    /**
     * extra is typed as View.OnCreateContextMenuListener, which Activity implements. Branch 3
     * casts it to Premium30Fragment, and the fallback branch casts it to Activity.
     */
    constructor(
        target: Any?,
        extra: View.OnCreateContextMenuListener,
        context: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.context = context
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as DialogHostFragment
                val activity = fragment.activity
                if (activity is MainActivity) {
                    activity.logSessionEvent("rate_us_dialouge_submit")
                }
                val dialog = extra as AlertDialog
                // Dismissing throws IllegalArgumentException when the dialog's window is no longer
                // attached, so it is wrapped and the rating flow continues regardless.
                try {
                    if (dialog.isShowing) dialog.dismiss()
                } catch (ignored: IllegalArgumentException) {
                }

                val ctx = context as Context
                // The rating is stored before leaving the app, so it is kept even if no store
                // activity can be opened.
                AppPreferences.saveRating(ctx, "Rated")
                val packageName = fragment.activity?.packageName
                val uri = "market://details?id=$packageName".toUri()
                // Tries the market: scheme first. If no app handles it, the
                // ActivityNotFoundException branch opens the same listing over https, using the
                // context's own package name.
                try {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (ignored: ActivityNotFoundException) {
                    ctx.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://play.google.com/store/apps/details?id=" + ctx.packageName)
                                .toUri()
                        )
                    )
                }
            }

            1 -> {
                val fragment = target as DialogHostFragment
                val activity = fragment.activity
                if (activity is MainActivity) {
                    val binding = extra as ButtonBarBinding
                    val planText = binding.planText as TextView

                    // The event name joins the screen tag with the plan label, and any tag not
                    // listed falls through to the splash variant. For example, tag "home" with
                    // label "Yearly" logs buy_prem_home_Yearly.
                    if (PremiumFragment.screenTag == "home") {
                        activity.logSessionEvent("buy_prem_home_${planText.text}")
                    } else if (PremiumFragment.screenTag == "settings") {
                        activity.logSessionEvent("buy_prem_settings_${planText.text}")
                    } else if (PremiumFragment.screenTag == "swapping_screen") {
                        activity.logSessionEvent("buy_prem_swapping_screen_${planText.text}")
                    } else if (PremiumFragment.screenTag == "swap_result_screen") {
                        activity.logSessionEvent("buy_prem_swapping_screen_${planText.text}")
                    } else {
                        activity.logSessionEvent("buy_prem_splash_${planText.text}")
                    }
                }
                val ctx = context as Context
                // The purchase starts only with a network connection, and ctx must be an Activity
                // here or the cast throws.
                if (InterstitialAdManager.isNetworkConnected(ctx)) {
                    FunSolBillingHelper(ctx).subscribe(
                        ctx as Activity,
                        "yearlypro-save90",
                        ""
                    )
                } else {
                    Toast.makeText(ctx, fragment.getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            2 -> {
                val fragment = target as CreationsFragment

                // The list is refreshed only when a camera file path exists and is still pending.
                // The toast, the dialog dismissal and the reload below run in every case.
                if(AppState.cameraFilePath != null){
                    if(AppState.pendingUploads.contains(AppState.cameraFilePath)){
                        UiHelpers.getFragmentHostOrNull(fragment)
                            ?.lifecycleScope?.launch(Dispatchers.IO + AppConfig(CoroutineExceptionHandler, 9)) {
                                CreationsFragmentLookupCoroutine(fragment)()
                                fragment.loadCreations()
                            }
                        AppState.pendingUploads.remove(AppState.cameraFilePath)

                        AppState.recentImages.remove(AppState.cameraFilePath)
                        // refill the adapter with the remaining items, newest first
                        val adapter = fragment.adapter.value
                        val imagesList = AppState.pendingUploads.asReversed()
                        // Clearing and refilling in place keeps the adapter's list instance.
                        // notifyDataSetChanged then redraws every row, since no item-level change
                        // is computed.
                        adapter.images.clear()
                        adapter.images.addAll(imagesList)
                        adapter.notifyDataSetChanged()
                    }
                }

                Toast.makeText(
                    context as FragmentActivity,
                    fragment.getString(R.string.deleted),
                    Toast.LENGTH_SHORT
                ).show()
                UiHelpers.invokeSafely(DismissDialogRunnable(extra as AlertDialog, 8))
                // This reload runs on the click's thread, so the list updates even when no
                // coroutine was launched above.
                fragment.loadCreations()
            }

            3 -> {
                // target must be a MainActivity for the event log below, or the cast throws.
                val activity = target as FragmentActivity
                (activity as MainActivity).logSessionEvent("premium_30_miss_offer_yes")
                UiHelpers.invokeSafely(
                    SwitchCallback(
                        extra as Premium30Fragment,
                        activity,
                        context,
                        6
                    )
                )
            }

            4 -> {
                val activity = context as FragmentActivity
                val fragment = target as SwapResultFragment
                UiHelpers.invokeSafely(
                    SwitchCallback(
                        extra as AlertDialog,
                        fragment,
                        activity,
                        9
                    )
                )
                // Cleared once invokeSafely returns, which lets the fragment accept new work
                // again.
                fragment.isProcessing = false
            }

            5 -> {
                val activity = context as FragmentActivity
                val fragment = target as VideoResultFragment
                UiHelpers.invokeSafely(
                    SwitchCallback(
                        extra as AlertDialog,
                        fragment,
                        activity,
                        14
                    )
                )
            }

            else -> {
                // Every kind outside 0 to 5 lands here, and the stored references must match the
                // types this call casts to.
                u1.X(
                    target as u1,
                    extra as Activity,
                    context as com.applovin.impl.sdk.k_2,
                    view
                )
            }
        }
    }
}
