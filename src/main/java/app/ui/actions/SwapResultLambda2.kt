/*
 * Handles the swap result screen's actions by kind. Kind 0 navigates to the full-screen ad
 * destination, 1 exports the rendered image as a JPEG and starts background saving, 2 registers a
 * back-press callback, 3 switches to the finished result layout, 4 ends the progress state and
 * enables the result buttons, and any other kind re-enables flip, save and upscale. Kinds 1, 3, 4
 * and the default read fragment.binding with !!, so they need a live view. Kind 1 hands two empty
 * Ref holders to SwapResultExportAction and then reads back whatever stream and file it left in
 * them.
 */
package app.ui.actions

import android.graphics.Bitmap
import app.ads.PremiumState
import app.ui2.BackPressCallback
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import app.wrap.BitmapUtils
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.OutputStream

/**
 * Runs one of the [SwapResultFragment] UI actions, selected by [kind].
 */
class SwapResultLambda2(
    private val fragment: SwapResultFragment,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                DialogHostFragment.navigateTo(
                    fragment,
                    R.id.crashSwapResultFragment,
                    R.id.fullScreenAdFragment,
                    4,
                )
            }

            1 -> {
                val bind = fragment.binding!!
                // captureView renders imageConstraint into a bitmap. If that gives null, the
                // export part is skipped, but the IO save further down still runs.
                val bitmap =
                    BitmapUtils.captureView(bind.imageConstraint)
                val appConfig = fragment.appConfig
                if (bitmap != null) {
                    if (fragment.hasWatermark) {
                        UiHelpers.hide(bind.watermark)
                    }
                    val mapping = MappingFunction(3)
                    // The file name is the current millisecond count plus ".jpg", so a count of
                    // 123 gives "123.jpg".
                    val fileStream1 = System.currentTimeMillis().toString() + ".jpg"
                    val ref2 = Ref.ObjectRef<OutputStream?>()
                    val ref3 = Ref.ObjectRef<File?>()
                    UiHelpers.invokeSafely(
                        SwapResultExportAction(
                            ref3,
                            fileStream1,
                            ref2,
                            fragment,
                        ),
                    )

                    // If the export action left the stream null, nothing is written and no path or
                    // size is recorded.
                    val outputStream = ref2.element
                    if (outputStream != null) {
                        // use closes the stream after compression, even if a step inside throws.
                        outputStream.use {
                            // Quality 100 is the highest JPEG quality setting.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            AppState.resultImagePath = ref3.element?.absolutePath
                            // Saved file size, shown in KB below 1024 KB and in MB above.
                            val sizeStr =
                                ref3.element?.length()?.let { size ->
                                    val kb = size / 1024
                                    if (kb < 1024) "$kb KB" else "${kb / 1024} MB"
                                }
                            AppState.languageCode = sizeStr
                            val act = fragment.activity
                            if (act != null) {
                                if (act is MainActivity) {
                                    // The follow-up coroutine runs on the main dispatcher with
                                    // appConfig added to its context, and only when the host
                                    // activity is a MainActivity.
                                    CoroutineScope(
                                        Dispatchers.Main.plus(
                                            appConfig,
                                        ),
                                    ).launch {
                                        SwapResultCoroutine(
                                            act,
                                            ref3,
                                            fragment,
                                            mapping,
                                        )()
                                    }
                                }
                            }
                        }
                    }
                }
                // saveSwapResult is launched on the IO dispatcher whether or not the bitmap was
                // captured or written.
                CoroutineScope(
                    Dispatchers.IO.plus(
                        appConfig,
                    ),
                ).launch {
                    saveSwapResult(fragment)
                }
            }

            2 -> {
                val callback = BackPressCallback(18, fragment)
                // The callback is kept on the fragment first. If the fragment has no activity, it
                // is stored but never added to the dispatcher.
                fragment.backPressCallback = callback
                fragment.activity
                    ?.onBackPressedDispatcher
                    ?.addCallback(callback)
            }

            3 -> {
                fragment.isResultShown = true
                val bind = fragment.binding!!
                UiHelpers.hide(bind.enhanceTxt)
                UiHelpers.hide(bind.scanningImg)
                UiHelpers.hide(bind.cancelBtn)
                UiHelpers.show(bind.buttonBar.ivBack)
                UiHelpers.show(bind.btnUpscale)
                UiHelpers.show(bind.btnEnhance)
                // Only non-premium users get the upsell state. tvSwapNewFace is hidden, and
                // btnEnhance's text and ivPremium follow the first match: subscribed or tutorial
                // shown gives download with the badge shown, rating dialog shown gives save with
                // the badge hidden, otherwise stay with the badge shown. Premium users keep the
                // existing button text.
                if (!PremiumState.isPremium) {
                    UiHelpers.hide(bind.tvSwapNewFace)
                    if (AppState.isSubscribed || AppState.isTutorialShown) {
                        UiHelpers.show(bind.ivPremium)
                        bind.btnEnhance.text = fragment.getString(R.string.download)
                    } else if (AppState.isRatingDialogShown) {
                        UiHelpers.hide(bind.ivPremium)
                        bind.btnEnhance.text = fragment.getString(R.string.save)
                    } else {
                        UiHelpers.show(bind.ivPremium)
                        bind.btnEnhance.text = fragment.getString(R.string.stay)
                    }
                }
                UiHelpers.show(bind.buttonBar.categoryName)
                UiHelpers.show(bind.imageConstraint)
                UiHelpers.show(bind.buttonBar.btnSave)
                UiHelpers.show(bind.flipImage)
                // The three watermark views appear only when hasWatermark is false and the user is
                // not premium.
                if (!fragment.hasWatermark && !PremiumState.isPremium) {
                    UiHelpers.show(bind.watermark)
                    UiHelpers.show(bind.crossWatermark)
                    UiHelpers.show(bind.adWatermark)
                }
                val ctx2 = fragment.activity
                // When the fragment has no activity, the bar title is left unchanged.
                if (ctx2 != null) {
                    bind.buttonBar.categoryName.text =
                        ctx2.getString(R.string.original_image)
                }
            }

            4 -> {
                val bind = fragment.binding!!
                UiHelpers.hide(bind.progressBar)
                if (!fragment.hasWatermark && !PremiumState.isPremium) {
                    UiHelpers.show(bind.watermark)
                    UiHelpers.show(bind.crossWatermark)
                    UiHelpers.show(bind.adWatermark)
                }
                fragment.isResultReady = true
                UiHelpers.show(bind.flipImage)
                // Save and upscale are enabled here and in the default kind, but cancel is enabled
                // only here.
                bind.cancelBtn.isEnabled = true
                UiHelpers.show(bind.buttonBar.btnSave)
                bind.buttonBar.btnSave.isEnabled = true
                bind.btnUpscale.isEnabled = true
            }

            else -> {
                val bind = fragment.binding!!
                UiHelpers.show(bind.flipImage)
                bind.buttonBar.btnSave.isEnabled = true
                bind.btnUpscale.isEnabled = true
            }
        }
    }
}
