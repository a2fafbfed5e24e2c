/*
 * Shows a finished video on a result screen. It plays the video in ExoPlayer and wires the save,
 * play, watermark and action buttons, plus a leave-confirmation dialog that may hold a native ad.
 * onCreateView binds the layout by checking each required child view in turn. It then builds the
 * player once, loads the URI from AppState.shareText and prepares it paused. onViewCreated starts
 * background work, attaches click handlers when the host is MainActivity, and registers a result
 * callback in AppState. onDestroyView stores the playback position and item index, which the next
 * onCreateView seeks back to, and then releases the player and clears the binding.
 */
package com.gardevex.funswap.presentation.ui.fragments

import ads.nativead.NativeAdBinding
import app.config.AdConfig2
import app.ads.NativeAdStyle as NativeAdLayout
import app.ads.NativeAdPreloader as NativeAdManager
import app.ads.PremiumState
import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import androidx.activity.OnBackPressedCallback as BackPressCallback
import bindings.ButtonBarBinding
import bindings.VideoResultBinding
import app.dispatch3.ClickDispatcher
import clicks.FragmentClickListener
import com.google.android.gms.ads.nativead.NativeAd
import bindings.ResultDialogBinding
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import android.content.Context as ActivityContext
import dialogs.DialogActionListener
import dialogs.DialogClickListener
import ads.model.AppConfig as CoroutineErrorHandler
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.ResultCallback
import app.ui.actions.NativeAdCallbackImpl
import app.ui.actions.VideoPlaybackListener
import app.ui.actions.VideoResultAction
import app.ui.actions.VideoResultDelayTask
import app.ui.actions.VideoResultFragmentBase
import app.ui.actions.VideoResultLambda
import app.ui.actions.VideoThumbnailLoader
import app.locale.AnalyticsClickHelper
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.generation.MediaDbViewModel
import app.generation.NavigationViewModel

class VideoResultFragment : VideoResultFragmentBase() {

    /**
     * When set, this back-press callback is disabled and removed in onDestroyView so it stops
     * catching back presses once the view is gone.
     */
    var progressDialog: BackPressCallback? = null
    /**
     * Set by a successful onCreateView and cleared in onDestroyView; onViewCreated reads it with
     * !!, so it relies on onCreateView having either set it or thrown.
     */
    var binding: VideoResultBinding? = null
    @JvmField
    var screenWidth = 0

    /**
     * Scoped to this fragment, so a new instance comes with each new fragment.
     */
    val videoViewModel: MediaDbViewModel by viewModels()
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance.
     */
    val resultViewModel: NavigationViewModel by activityViewModels()
    var player: ExoPlayer? = null
    /**
     * Saved from the player in onDestroyView and passed to seekTo in onCreateView; a view
     * destroyed at 12000 ms reopens seeked to 12000 ms in the saved item index.
     */
    var playbackPosition = 0L
    var playbackWindowIndex = 0
    var playWhenReady = true
    /**
     * Added to the context of both coroutines launched in onViewCreated.
     */
    val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler, 24)

    var isPlayerReady: Boolean = false

    /**
     * One instance is added in onCreateView and removed in onDestroyView; removeListener matches
     * by reference, so it must stay the same object.
     */
    val playerListener = VideoPlaybackListener(this)

    @Throws(IOException::class)
    fun getFileFromUri(uri: Uri?): File? {
        if (uri != null) {
            val cursor: Cursor? = context?.contentResolver?.query(uri, null, null, null, null)
            if (cursor != null) {
                // use closes the cursor on every exit, including the early return of the File.
                cursor.use {
                    val columnIndex = it.getColumnIndex("_data")
                    if (it.moveToFirst() && columnIndex >= 0) {
                        val path = it.getString(columnIndex)
                        if (path != null) {
                            return File(path)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Acts only while attached to MainActivity; it records the activity with AppPreferences first,
     * then hands VideoResultAction to UiHelpers.runSafely.
     */
    fun handleActivityAction() {
        val activity: FragmentActivity? = getActivity()
        if (activity != null && activity is MainActivity) {
            AppPreferences.trackActivity(activity)
            UiHelpers.runSafely(VideoResultAction(activity, this, 6))
        }
    }

    /** The save button's action (VideoResultAction 4) and the leave dialog under its other name (ClickDispatcher2 18). */
    fun saveVideo() = handleActivityAction()

    fun showNativeAdDialog() = showConfirmDialog()

    /** The save action's yearly offer (VideoResultAction 4, first user state): the premium dialog. */
    fun showYearlyOfferDialog(activity: FragmentActivity) = showPremiumDialog()

    /** Below Android 10 a save to the gallery needs the storage write permission. */
    fun hasLegacyWritePermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Uses request code 0, so the grant or denial comes back to this fragment under that code.
     */
    fun requestWritePermission() = requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)

    /** The coroutine context element and the shared view model under the names the screen's actions use. */
    val job get() = exceptionHandler
    val navigationViewModel get() = resultViewModel

    /**
     * Shows the dialog at once and fills its native ad area afterwards. Premium users, or a
     * configuration with native ads disabled, get the area hidden. Otherwise a cached ad is shown
     * straight away, or a load is started with a loading label. Stay and leave clicks go to
     * separate listeners that both hold the dialog.
     */
    fun showConfirmDialog() {
        val activity: FragmentActivity? = getActivity()
        if (activity != null && activity is MainActivity) {
            val dialogBinding = ResultDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(activity, R.style.RoundedDialogTheme).setView(dialogBinding.root).show()
            val isPremium = PremiumState.isPremium
            val nativeAdBinding = dialogBinding.nativeAdBinding
            val nativeContainerMain = nativeAdBinding.nativeContainerMain as ConstraintLayout
            if (!isPremium) {
                if (AdConfig2.nativeEnabled) {
                    val context = this.context
                    if (context != null) {
                        val nativeAd: NativeAd? = NativeAdManager.cachedNativeAd
                        val admobNativeContainerMain = nativeAdBinding.admobNativeContainerMain as FrameLayout
                        // With no preloaded ad, the callback is registered before the load starts,
                        // so the loaded ad can reach this dialog and binding.
                        if (nativeAd == null) {
                            val activityContext = context as ActivityContext
                            NativeAdManager.adLoadCallback = NativeAdCallbackImpl(dialogBinding, dialog, activityContext, 1)
                            nativeContainerMain.visibility = View.VISIBLE
                            val loadingAd = nativeAdBinding.loadingAd as TextView
                            loadingAd.visibility = View.VISIBLE
                            admobNativeContainerMain.removeAllViews()
                            NativeAdManager.loadNativeAd(activityContext, AdConfig2.nativeAdId)
                        } else {
                            NativeAdManager.showNativeAd(nativeAd, context, nativeContainerMain, admobNativeContainerMain, NativeAdLayout.NATIVE_7B, "")
                            // The cached ad is cleared after it is shown, so a later dialog cannot
                            // show the same ad again.
                            NativeAdManager.cachedNativeAd = null
                        }
                    }
                } else {
                    UiHelpers.hide(nativeContainerMain)
                }
            } else {
                UiHelpers.hide(nativeContainerMain)
            }
            dialogBinding.stayButton.setOnClickListener(DialogClickListener(dialog, 9))
            dialogBinding.leaveButton.setOnClickListener(DialogActionListener(dialog, this, activity))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root itself.
        val view = layoutInflater.inflate(R.layout.video_result, null as ViewGroup?, false)

        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.appOpenRemoveAdsIV
        // Each lookup sets missingId before it runs, so when the chain falls through, the
        // exception names the first view that was absent. If generalCategoryCardView is missing,
        // for example, missingId still holds that ID at the throw. The card view is only checked
        // for presence and generalExperiment's NativeAdBinding result is discarded; neither is
        // passed to VideoResultBinding.
        val findViewById = ViewBindings.findChildViewById<ImageView?>(view, R.id.appOpenRemoveAdsIV)
        if (findViewById != null) {
            missingId = R.id.bannerAdView
            val findViewById2 = ViewBindings.findChildViewById<View?>(view, R.id.bannerAdView)
            if (findViewById2 != null) {
                val bind = ButtonBarBinding.bind(findViewById2)
                missingId = R.id.generalAnimationView
                val findViewById3 = ViewBindings.findChildViewById<ImageView?>(view, R.id.generalAnimationView)
                if (findViewById3 != null) {
                    missingId = R.id.generalDescriptionTV
                    val findViewById4 = ViewBindings.findChildViewById<TextView?>(view, R.id.generalDescriptionTV)
                    if (findViewById4 != null) {
                        missingId = R.id.generalExperiment
                        val findViewById5 = ViewBindings.findChildViewById<View?>(view, R.id.generalExperiment)
                        if (findViewById5 != null) {
                            NativeAdBinding.bind(findViewById5)
                            missingId = R.id.generalCategoryButton
                            val findViewById6 = ViewBindings.findChildViewById<AppCompatButton?>(view, R.id.generalCategoryButton)
                            if (findViewById6 != null) {
                                missingId = R.id.generalCategoryCardView
                                if (ViewBindings.findChildViewById<CardView?>(view, R.id.generalCategoryCardView) != null) {
                                    missingId = R.id.generalCategoryIV
                                    val findViewById7 = ViewBindings.findChildViewById<ImageFilterView?>(view, R.id.generalCategoryIV)
                                    if (findViewById7 != null) {
                                        missingId = R.id.generalCategoryPlaySnipet
                                        val findViewById8 = ViewBindings.findChildViewById<ImageView?>(view, R.id.generalCategoryPlaySnipet)
                                        if (findViewById8 != null) {
                                            missingId = R.id.generalFailedTV
                                            val findViewById9 = ViewBindings.findChildViewById<ProgressBar?>(view, R.id.generalFailedTV)
                                            if (findViewById9 != null) {
                                                missingId = R.id.generalImageAI
                                                val findViewById10 = ViewBindings.findChildViewById<ImageFilterView?>(view, R.id.generalImageAI)
                                                if (findViewById10 != null) {
                                                    missingId = R.id.generalOneNativeAdView
                                                    val findViewById11 = ViewBindings.findChildViewById<PlayerView?>(view, R.id.generalOneNativeAdView)
                                                    if (findViewById11 != null) {
                                                        missingId = R.id.generalOneNativeCenterContainerLL
                                                        val findViewById12 = ViewBindings.findChildViewById<ImageView?>(view, R.id.generalOneNativeCenterContainerLL)
                                                        if (findViewById12 != null) {
                                                            this.binding = VideoResultBinding(view as ConstraintLayout, findViewById, bind, findViewById3, findViewById4, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10, findViewById11, findViewById12)
                                                            // A player is built only when none exists, as on
                                                            // first creation or after onDestroyView has nulled
                                                            // it, and only under MainActivity; otherwise player
                                                            // stays null.
                                                            if (this.player == null) {
                                                                val activity: FragmentActivity? = getActivity()
                                                                if (activity != null && (activity is MainActivity)) {
                                                                    val mediaSourceFactory = DefaultMediaSourceFactory(activity)
                                                                    val builder = ExoPlayer.Builder(activity)
                                                                    val renderersFactory = DefaultRenderersFactory(activity)
                                                                    // Decoder fallback lets a renderer try another
                                                                    // decoder when the first choice fails to initialise.
                                                                    renderersFactory.setEnableDecoderFallback(true)
                                                                    builder.setRenderersFactory(renderersFactory)
                                                                    builder.setMediaSourceFactory(mediaSourceFactory)
                                                                    val exoPlayer = builder.build()
                                                                    val playerView = binding!!.playerView as PlayerView
                                                                    playerView.setPlayer(exoPlayer)
                                                                    // With no URI in AppState.shareText, the player is
                                                                    // still attached to the view and stored, but it has
                                                                    // no media item and is never prepared.
                                                                    val videoUrl = AppState.shareText
                                                                    if (videoUrl != null) {
                                                                        // The MIME type is fixed as MP4, so the source is
                                                                        // not chosen from the URI's extension.
                                                                        val mediaItem = MediaItem.Builder()
                                                                            .setUri(videoUrl)
                                                                            .setMimeType("video/mp4")
                                                                            .build()
                                                                        exoPlayer.setMediaItem(mediaItem)
                                                                        exoPlayer.playWhenReady = this.playWhenReady
                                                                        // Restores the saved item index and position; both
                                                                        // are 0 on the first creation.
                                                                        exoPlayer.seekTo(this.playbackWindowIndex, this.playbackPosition)
                                                                        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                                                                        exoPlayer.addListener(this.playerListener)
                                                                        exoPlayer.prepare()
                                                                        // After prepare the player buffers but stays paused,
                                                                        // whatever flag was saved, until something sets
                                                                        // playWhenReady again.
                                                                        exoPlayer.playWhenReady = false
                                                                    }
                                                                    this.player = exoPlayer
                                                                }
                                                            }
                                                            return binding!!.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName gives the full "package:id/name" form
        // for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.progressDialog?.apply {
            isEnabled = false
            remove()
        }
        // Player state is read before release, because a released player no longer holds usable
        // state.
        player?.apply {
            this@VideoResultFragment.playbackPosition = currentPosition
            this@VideoResultFragment.playbackWindowIndex = currentMediaItemIndex
            // Inside apply the innermost receiver wins, so the right-hand playWhenReady is the
            // player's property, not the fragment's field.
            this@VideoResultFragment.playWhenReady = playWhenReady
            removeListener(this@VideoResultFragment.playerListener)
            release()
        }
        // Nulling the reference lets the next onCreateView build a fresh player instead of using
        // the released one.
        this.player = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in a new CoroutineScope on the main dispatcher, with the shared handler in its
        // context.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch { VideoResultDelayTask(this@VideoResultFragment).execute() }

        // The !! throws if the fragment has no context when this runs.
        this.screenWidth = context?.let { AppPreferences.getScreenWidth(it) }!!

        val l0 = binding!!
        val activity: FragmentActivity? = getActivity()
        if (activity != null && activity is MainActivity) {
            // For premium users the save button gets a software layer (type 1 is
            // View.LAYER_TYPE_SOFTWARE) and a diamond icon on its left.
            if (PremiumState.isPremium) {
                val bind: ButtonBarBinding = l0.buttonBar as ButtonBarBinding
                bind.btnSave.setLayerType(1, null)
                val bind2: ButtonBarBinding = l0.buttonBar as ButtonBarBinding
                bind2.btnSave.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_appwizard_diamond, 0, 0, 0)
            }
            // lifecycleScope ties this load to the fragment's lifecycle, so it is cancelled when
            // the fragment is destroyed.
            lifecycleScope.launch(exceptionHandler) { VideoThumbnailLoader(this@VideoResultFragment, activity).load() }

            val bind3: ButtonBarBinding = this.binding!!.buttonBar as ButtonBarBinding
            val btnSave = bind3.btnSave as AppCompatButton
            // Save passes null as its analytics name, unlike play and remove-watermark, which pass
            // named events.
            AnalyticsClickHelper.bindClick(btnSave, activity, null, VideoResultAction(activity, this, 4), 2)

            val bind4: ButtonBarBinding = l0.buttonBar as ButtonBarBinding
            bind4.imageButton.setOnClickListener(FragmentClickListener(this, 18))

            val play = this.binding!!.play as ImageView
            AnalyticsClickHelper.bindClick(play, activity, "play_swap_video", VideoResultLambda(this, 2), 4)

            val crossWatermark = l0.crossWatermark as ImageView
            AnalyticsClickHelper.bindClick(crossWatermark, activity, "remove_watermark", VideoResultAction(activity, this, 5), 4)

            val clickDispatcher = ClickDispatcher(20, activity, this)
            val actionButton = l0.actionButton as AppCompatButton
            actionButton.setOnClickListener(clickDispatcher)
        }
        // Registered whatever the host activity is, after the click wiring and just before
        // VideoResultLambda is run through runSafely.
        AppState.resultCallback = ResultCallback(this, 19)
        UiHelpers.runSafely(VideoResultLambda(this, 1))
    }

}
