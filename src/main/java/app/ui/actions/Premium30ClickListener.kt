/*
 * Handles clicks on the premium offer screen, and the constructor's mode picks the action. Mode 0
 * logs a close event and, when the fragment's host is a MainActivity, shows a bottom sheet that
 * presents the offer again. Mode 1 starts the subscription purchase when the network is up. Any
 * other mode opens a web page. The sheet's three tappable views are wired to
 * PremiumOfferClickListener and DialogClickHandler, and each is handed the dialog. Every mode
 * casts the constructor activity to MainActivity, so a different host throws ClassCastException.
 */
package app.ui.actions

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ads.InterstitialAdManager
import app.config.AdConfig2
import app.locale.AppConstants
import databinding.DialogPremium30OfferBinding as PremiumDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui2.DialogClickHandler
import app.views.ViewLookup
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment

class Premium30ClickListener(
    private val activity: FragmentActivity,
    private val fragment: Premium30Fragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // These copies keep the constructor values reachable after the mode 0 branch declares a
        // local named activity that shadows the property.
        val hostFragment = fragment
        val hostActivity = activity
        when (mode) {
            0 -> {
                (hostActivity as MainActivity).logSessionEvent("premium_30_cross")

                // This uses the fragment's current host, not the constructor activity; when it is
                // null or not a MainActivity, mode 0 ends after the first log with no dialog.
                val activity = hostFragment.activity
                if (activity != null && activity is MainActivity) {
                    activity.logSessionEvent("premium_30_miss_offer_dialogue")
                    val root = LayoutInflater.from(activity).inflate(R.layout.dialog_premium30_offer, null, false)
                    // Each required view of the offer dialog is looked up; a missing one is reported by its resource name
                    var missingId = R.id.offerSheetNoThanks
                    val secondaryText = ViewLookup.find(R.id.offerSheetNoThanks, root) as TextView?
                    if (secondaryText != null) {
                        missingId = R.id.offerSheetContinue
                        val continueButton = ViewLookup.find(R.id.offerSheetContinue, root) as TextView?
                        if (continueButton != null) {
                            missingId = R.id.crossBg
                            if ((ViewLookup.find(R.id.crossBg, root) as ImageFilterView?) != null) {
                                missingId = R.id.infoClose
                                if ((ViewLookup.find(R.id.infoClose, root) as ImageView?) != null) {
                                    missingId = R.id.crossBtnLayout
                                    val actionLayout = ViewLookup.find(R.id.crossBtnLayout, root) as ConstraintLayout?
                                    if (actionLayout != null) {
                                        missingId = R.id.offerSheetImage
                                        val offerImage = ViewLookup.find(R.id.offerSheetImage, root) as ImageView?
                                        if (offerImage != null) {
                                            // The inflated root must itself be a ConstraintLayout,
                                            // because it is the sheet's content and is also passed
                                            // as both the first and last view of the binding.
                                            val rootLayout = root as ConstraintLayout
                                            missingId = R.id.offerSheetTitle
                                            if ((ViewLookup.find(R.id.offerSheetTitle, root) as TextView?) != null) {
                                                missingId = R.id.offerSheetText
                                                if ((ViewLookup.find(R.id.offerSheetText, root) as TextView?) != null) {
                                                    // The binding object is not kept; the rest of this
                                                    // branch works on the local view references found
                                                    // above.
                                                    PremiumDialogBinding(
                                                        rootLayout,
                                                        secondaryText,
                                                        continueButton,
                                                        actionLayout,
                                                        offerImage,
                                                        rootLayout
                                                    )

                                                    val dialog = BottomSheetDialog(activity)
                                                    dialog.setContentView(rootLayout)
                                                    dialog.show()
                                                    // This is called after show(), so taps outside the
                                                    // sheet do not dismiss it.
                                                    dialog.setCanceledOnTouchOutside(false)
                                                    // With the alternate style flag on, the sheet gets
                                                    // the B-variant background, button drawable and
                                                    // image, white continue text and black secondary
                                                    // text; the image's height becomes native_ad_height
                                                    // in pixels, and that same params object is then set
                                                    // on the fragment's offerView.
                                                    if (AdConfig2.isAltOfferStyle) {
                                                        rootLayout.setBackgroundResource(R.drawable.offer_layout_b)
                                                        continueButton.setBackgroundResource(R.drawable.offer_btn_b)
                                                        continueButton.setTextColor(Color.WHITE)
                                                        secondaryText.setTextColor(Color.BLACK)
                                                        offerImage.setImageDrawable(activity.getDrawable(R.drawable.offer_continue_b))
                                                        val param = offerImage.layoutParams

                                                        param.height = activity.resources
                                                            .getDimensionPixelSize(R.dimen.native_ad_height)

                                                        (hostFragment.binding!!.offerView as View).layoutParams = param
                                                    }

                                                    // The action layout and the secondary text go to
                                                    // PremiumOfferClickListener with modes 0 and 1, and
                                                    // the continue button goes to DialogClickHandler
                                                    // with mode 3.
                                                    actionLayout.setOnClickListener(PremiumOfferClickListener(activity, dialog, 0))
                                                    continueButton.setOnClickListener(DialogClickHandler(activity, hostFragment, dialog, 3))
                                                    secondaryText.setOnClickListener(PremiumOfferClickListener(activity, dialog, 1))
                                                    // Returning here skips the error below, which is
                                                    // reached only when a lookup failed.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // missingId holds the last ID tried, so the message names the first view not
                    // found; for example, if the no-thanks and continue views exist but crossBg
                    // does not, it reports crossBg.
                    val resourceName = root.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }

            }
            // Both paths log the same continue event; only a connection found by
            // InterstitialAdManager.isNetworkConnected starts the purchase with the stored offer
            // id and detail, and otherwise a no-internet toast is shown.
            1 -> {
                if (InterstitialAdManager.isNetworkConnected(hostActivity)) {
                    (hostActivity as MainActivity).logSessionEvent("premium_30_continue_clicked")
                    com.funsol.iap.billing.FunSolBillingHelper(hostActivity).subscribe(hostActivity, AppConstants.premiumOfferId, AppConstants.premiumOfferDetail)
                } else {
                    (hostActivity as MainActivity).logSessionEvent("premium_30_continue_clicked")
                    Toast.makeText(hostActivity, hostFragment.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            else -> {
                val activity = hostActivity as MainActivity
                // This branch uses MainActivity.isNetworkAvailable rather than the check in mode
                // 1; any exception from starting the ACTION_VIEW intent, such as no app to handle
                // it, is swallowed.
                if (MainActivity.isNetworkAvailable(hostActivity)) {
                    try {
                        hostFragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://privacy.example/home")
                            )
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    Toast.makeText(hostActivity, hostFragment.getString(R.string.noInternet), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
