/*
 * Runs one numbered deferred action per instance: the constructor stores a case selector and two
 * untyped inputs, and invoke casts those inputs to the types that case expects and runs its step.
 * The cases cover checking JSON alternative names, HTTP/2 stream and settings callbacks, analytics
 * logging, routing template and gallery clicks, loading ads, images and video, switching language,
 * and sharing a saved result. Case 8 queues another SwitchTask with case 9 on the connection's
 * settings listener queue and hands it the merged settings through a Ref.ObjectRef. Callers must
 * pair each case number with a receiver and operand of the matching types, or invoke fails with
 * ClassCastException.
 */
package app.json

import api.ServerSettings
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.adapters2.AvatarStylesAdapter
import app.adapters2.GalleryAdapter
import app.adapters2.TemplateAdapter
import app.adapters2.TemplateItemAdapter
import app.adapters2.VideoCompletionListener
import app.adapters2.VideoInfoListener
import app.adapters2.VideoPreparedListener
import app.ads.LoadingDialogHelper as LoadingDialogs
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import app.avatar.AvatarTemplateEntity
import app.avatar.TemplateData
import app.concurrent.TaskQueues
import app.descriptors.ElementDescriptor
import app.descriptors.ElementKind
import app.extensions.AppExtensions
import app.http2.ConnectionReader
import app.http2.ErrorCode
import app.http2.Http2Connection
import app.http2.Http2Stream
import app.http2.Settings
import androidx.core.graphics.Insets as InsetsValues
import app.jsonformat.AlternativeNames
import app.jsonformat.JsonFormat
import app.locale.AppConstants
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.databinding.OnboardingVideoBinding
import app.generation.PathUtils
import app.platform.Platform
import app.ui.actions.AiEnhancerAction2
import app.ui.actions.ShowFreeTrialToastCoroutineAlt
import app.ui.actions.premium30DelayToast
import app.ui.actions.SwapProgressFragment
import app.ui.actions.openTemplate
import app.ui2.DialogHostFragment
import ads.nativead.NativeAdBinding
import app.wrap.BitmapUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.AvatarStylesData
import com.gardevex.funswap.domain.models.GalleryImages
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.domain.models.TemplateItems
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import com.gardevex.funswap.presentation.ui.fragments.AvatarFragment
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.FeedbackFragment
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import com.gardevex.funswap.presentation.ui.fragments.OnboardingVideoFragment
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several deferred actions; [caseKind] selects the action and
 * [receiver] and [operand] carry its inputs.
 */
class SwitchTask(val caseKind: Int, val receiver: Any?, val operand: Any?) : Function0<Any> {
    /**
     * Each branch returns Unit except case 0, which returns a name-to-index map. Any caseKind
     * outside 0..28, negatives included, falls to the else branch, so an unknown number runs the
     * share action rather than failing.
     */
    override fun invoke(): Any {
        when (caseKind) {
            0 -> {
                // Maps every alternative element name to its index, rejecting names used twice.
                val namesMap: MutableMap<String, Int> = LinkedHashMap()
                // Worked example: element 0 annotated with names ["a","b"] and element 2 with
                // ["c"] yields {a=0, b=0, c=2} in insertion order. If element 2 also listed "a",
                // the loop would throw, naming elements 0 and 2. Element names themselves are
                // never added, only the annotated alternatives.
                val json = operand as JsonFormat
                val descriptor = receiver as ElementDescriptor
                // Called before any annotation is read, so whatever it rejects fails before a map
                // is built.
                NamingChecks.ensureSupported(descriptor, json)
                val elementCount = descriptor.elementCount()
                for (index in 0 until elementCount) {
                    // singleOrNull gives null both when an element has no AlternativeNames
                    // annotation and when it has more than one, so such elements add nothing to
                    // the map.
                    val alternativeNames = descriptor.elementAnnotations(index)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        for (name in names) {
                            // This only picks the wording of the error message; it has no effect
                            // on which names count as clashing.
                            val entity = if (descriptor.kind == ElementKind.ENUM) "enum value" else "property"
                            // A name repeated inside one element's own list also throws, because
                            // its first occurrence is already stored with that same index; the
                            // message then names the same element twice.
                            if (namesMap.containsKey(name)) {
                                throw JsonNameConflictException(
                                    "The suggested name '" + name + "' for " + entity + " " + descriptor.elementName(index) +
                                        " is already one of the names for " + entity + " " +
                                        descriptor.elementName(namesMap.getValue(name)) + " in " + descriptor
                                )
                            }
                            // An entry is never overwritten here, because any repeated name throws
                            // before reaching this line.
                            namesMap[name] = index
                        }
                    }
                }
                // With no alternative names at all, the shared empty map from emptyMap is returned
                // instead of the empty LinkedHashMap built above.
                return if (namesMap.isEmpty()) emptyMap<String, Int>() else namesMap
            }
            1 -> {
                val mainActivity = receiver as MainActivity
                // Shown on the operand fragment's childFragmentManager, with the activity's logTag
                // as the tag, so it is attached under that fragment rather than under the
                // activity.
                MainActivity.sharedInstance.show((operand as Fragment).childFragmentManager, mainActivity.logTag)
                return Unit
            }
            2 -> {
                val locale = Locale.getDefault()
                val lowerCase = (receiver as String).lowercase(locale)
                // Worked example: "Swap Done" becomes "swap done", then "swap_done". Spaces become
                // underscores before trim runs, so a trailing space survives as "_". take(40) caps
                // longer names at 40 characters.
                val eventName = lowerCase.replace(' ', '_').trim().take(40)
                // The normalized name is passed as both arguments, so the bundle and the event
                // share one string.
                val bundle = AppExtensions.analyticsBundle(eventName, eventName)
                val mainActivity = operand as MainActivity
                val firebaseAnalytics = mainActivity.mFirebaseAnalytics
                // The analytics instance is created lazily on first use and cached on the
                // activity, so later calls reuse it.
                if (firebaseAnalytics == null) {
                    val instance = FirebaseAnalytics.getInstance(mainActivity)
                    mainActivity.mFirebaseAnalytics = instance
                    instance?.logEvent(eventName, bundle)
                } else {
                    firebaseAnalytics.logEvent(eventName, bundle)
                }
                // Logged after either branch, so every event that reaches this point also appears
                // in logcat under the postAnalytics tag.
                Log.i("postAnalytics", eventName)
                return Unit
            }
            3 -> {
                // With no callback set, the click is ignored and nothing in AppState changes.
                val callback = (receiver as AvatarStylesAdapter).callback
                if (callback != null) {
                    val avatarStylesData = operand as AvatarStylesData
                    val isSubscribed = PremiumState.isSubscribed
                    // The callback's host must be a ChooseAvatarTemplateFragment; any other host
                    // type throws here.
                    val chooseAvatarTemplateFragment: DialogHostFragment = callback.host as ChooseAvatarTemplateFragment
                    // Subscribers always pass the gate. Non-subscribers pass only for styles whose
                    // is_premium is false; premium styles open the premium dialog instead.
                    if (!isSubscribed && avatarStylesData.is_premium) {
                        chooseAvatarTemplateFragment.showPremiumDialog()
                    } else {
                        // All four AppState fields are written before navigateTo is called, so
                        // they already hold the chosen style when navigation starts.
                        AppState.selectedIndex = avatarStylesData.id
                        AppState.deviceId = null
                        AppState.isVibrationOn = true
                        AppState.outputFormat = avatarStylesData.thumbnail
                        chooseAvatarTemplateFragment.navigateTo(destinationId = R.id.photoGalleryFragment)
                    }
                }
                return Unit
            }
            4 -> {
                val listener = (receiver as TemplateAdapter).listener
                if (listener != null) {
                    val templateItems = operand as TemplateItems
                    val isSubscribed = PremiumState.isSubscribed
                    val seeMoreFragment = listener.host as SeeMoreFragment
                    // Same gate as case 3: a premium item opens the dialog only for a
                    // non-subscriber.
                    if (!isSubscribed && templateItems.is_premium) {
                        seeMoreFragment.showPremiumDialog()
                    } else {
                        val activity = seeMoreFragment.activity
                        // If the fragment is detached or hosted by another activity, a permitted
                        // click does nothing.
                        if (activity != null && activity is MainActivity) {
                            val mainActivity = activity
                            val templateData: TemplateDataResponse? = AppState.currentTemplateData
                            // currentTemplateData is read three times. If it is null, string
                            // concatenation yields the event "select_null_temp", and sessionId and
                            // selectedStyle both become null.
                            mainActivity.logSessionEvent("select_" + templateData?.category_name + "_temp")
                            val templateData2: TemplateDataResponse? = AppState.currentTemplateData
                            AppState.sessionId = templateData2?.category_name
                            val templateData3: TemplateDataResponse? = AppState.currentTemplateData
                            AppState.selectedStyle = templateData3?.category_name
                            // The mime type is checked first, so a multi-faced item whose
                            // mime_type is "video/mp4" takes the video route, not the multi-face
                            // route.
                            if (templateItems.mime_type == "video/mp4") {
                                AppConstants.mediaUrl = ServerSettings.host("media") + templateItems.file
                                seeMoreFragment.navigateTo(null, R.id.action_seeMoreFragment_to_successFaceFragment)
                            } else if (templateItems.is_multi_faced) {
                                val string = seeMoreFragment.getString(R.string.lbl_face_swapping)
                                // The loading dialog is shown before the coroutine starts, so it
                                // is already visible while openTemplate works.
                                LoadingDialogs.show(activity, string)
                                val thumbnailUrl = PathUtils.concat(ServerSettings.host("media"), templateItems.thumbnail)
                                val fileUrl = PathUtils.concat(ServerSettings.host("media"), templateItems.file)
                                // Dispatchers.Main is combined with the fragment's scope context,
                                // so openTemplate runs on the main thread within that context.
                                CoroutineScope(Dispatchers.Main + seeMoreFragment.scope).launch(
                                    block = { openTemplate(activity, thumbnailUrl, seeMoreFragment, fileUrl, templateItems) }
                                )
                            } else {
                                // The still-image route clears deviceId and stores the template's
                                // file in outputFormat before opening the photo gallery.
                                AppState.deviceId = null
                                AppState.outputFormat = templateItems.file
                                seeMoreFragment.navigateTo(R.id.action_to_photoGalleryFragment, R.id.photoGalleryFragment)
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                // With no listener, the gallery click is dropped.
                val listener = (receiver as GalleryAdapter).listener
                if (listener != null) {
                    listener.onImageSelected(operand as GalleryImages)
                }
                return Unit
            }
            6 -> {
                // With no listener, the template click is dropped.
                val itemClickListener = (receiver as TemplateItemAdapter).itemClickListener
                if (itemClickListener != null) {
                    itemClickListener.onTemplateSelected(operand as TemplateItems)
                }
                return Unit
            }
            7 -> {
                val http2Connection = receiver as Http2Connection
                val http2Stream = operand as Http2Stream
                // Delivers a newly opened peer stream to the connection listener. Only IOException
                // is caught. Any other exception propagates to whatever runs this task.
                try {
                    http2Connection.listener.onStream(http2Stream)
                } catch (e: IOException) {
                    // The failure is logged with the connection name, so the failing connection
                    // can be identified.
                    Platform.current.log(4, "Http2Connection.Listener failure for " + http2Connection.connectionName, e)
                    try {
                        // The failed stream is reset with PROTOCOL_ERROR. An IOException from that
                        // close is swallowed, because the stream is being dropped either way.
                        http2Stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            8 -> {
                // Merges the peer's new settings and widens the write window of open streams by the change.
                val connectionReader = receiver as ConnectionReader
                val settings = operand as Settings
                // The ObjectRef lets case 9, queued inside the lock, read the same merged Settings
                // that the writer acknowledges below.
                val objectRef = Ref.ObjectRef<Settings>()
                val http2Connection = connectionReader.connection
                var delta = 0L
                var http2StreamArr: Array<Http2Stream>? = null
                // The writer monitor is taken first and the connection monitor second. Holding the
                // writer across the merge and the ack keeps other writer-synchronized frames from
                // being written between the settings change and its acknowledgement.
                synchronized(http2Connection.writer) {
                    synchronized(http2Connection) {
                        val previousSettings = http2Connection.peerSettings
                        // Both sources are merged into a fresh Settings, previous first and the
                        // frame's values last, so the object previously held in peerSettings is
                        // not the one merged into.
                        val mergedSettings = Settings()
                        mergedSettings.merge(previousSettings)
                        mergedSettings.merge(settings)
                        objectRef.element = mergedSettings
                        // Both operands are taken as Long before subtracting. Example: a previous
                        // window of 65535 and a new one of 131072 give delta 65537; a new window
                        // of 32768 gives -32767.
                        delta = mergedSettings.initialWindowSize.toLong() - previousSettings.initialWindowSize
                        if (delta != 0L && !http2Connection.streams.isEmpty()) {
                            // The streams are snapshotted under the connection lock, and only when
                            // the window really changed and streams exist. Otherwise the array
                            // stays null and the loop below is skipped.
                            http2StreamArr = http2Connection.streams.values.toTypedArray()
                        }
                        http2Connection.peerSettings = objectRef.element
                        // Queued while both locks are held, but it runs later on the settings
                        // listener queue, so the listener callback never runs inside these
                        // monitors.
                        TaskQueues.execute(
                            http2Connection.settingsListenerQueue,
                            http2Connection.connectionName + " onSettings",
                            SwitchTask(9, http2Connection, objectRef)
                        )
                    }
                    try {
                        // If writing the ack fails, the connection is closed with PROTOCOL_ERROR
                        // as both error codes. Stream windows are still adjusted afterwards,
                        // because the snapshot was already taken.
                        http2Connection.writer.applyAndAckSettings(objectRef.element)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        http2Connection.close(errorCode, errorCode, e)
                    }
                }
                val streams = http2StreamArr
                if (streams != null) {
                    for (http2Stream in streams) {
                        // Each stream is updated under its own monitor, outside the connection
                        // lock. Threads blocked waiting on the stream are woken only when the
                        // window grew, since a shrink frees no room to write.
                        synchronized(http2Stream) {
                            http2Stream.writeBytesMaximum += delta
                            if (delta > 0L) {
                                (http2Stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val http2Connection = receiver as Http2Connection
                // Unwraps the Ref filled by case 8 and passes the merged settings to the
                // connection listener.
                http2Connection.listener.onSettings(http2Connection, (operand as Ref.ObjectRef<*>).element as Settings)
                return Unit
            }
            10 -> {
                val dialogHostFragment = receiver as DialogHostFragment
                // An open dialog is dismissed before the app's settings screen is launched.
                // currentDialog is read again and null-checked before dismiss.
                val dialog = dialogHostFragment.currentDialog
                if (dialog != null && dialog.isShowing) {
                    val dialog2 = dialogHostFragment.currentDialog
                    if (dialog2 != null) {
                        dialog2.dismiss()
                    }
                }
                // The package name comes from the operand activity, so the system screen opens on
                // that package's details.
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", (operand as FragmentActivity).packageName, null)
                )
                intent.addFlags(268435456)
                dialogHostFragment.startPhotoIntent(intent)
                return Unit
            }
            11 -> {
                // Only two outcomes are handled: the first result code, with non-null data, and
                // the error code with data. Any other result, or missing data, does nothing.
                val activityResult = receiver as ActivityResult
                val resultCode = activityResult.resultCode
                val aiEnhancerFragment = operand as AiEnhancerFragment
                val data = activityResult.data
                if (resultCode == -1) {
                    if (data != null) {
                        // The crop library returns its output URI under this extra key. The URI is
                        // copied to a file, and that file's result goes into AppState.deviceId.
                        val outputUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                        val activity = aiEnhancerFragment.activity
                        if (activity != null && activity is MainActivity) {
                            val parse = Uri.parse(outputUri.toString())
                            AppState.deviceId = DialogHostFragment.copyUriToFile(activity, parse)
                            // isPremium is cleared and the enhanced image saved before
                            // AiEnhancerAction2 runs, so that action starts after both steps.
                            AppState.isPremium = false
                            aiEnhancerFragment.saveEnhancedImage()
                            UiHelpers.invokeSafely(AiEnhancerAction2(activity, aiEnhancerFragment, 0))
                        }
                    }
                } else if (resultCode == 96 && data != null) {
                    // On the error path, the error is read from its extra. If it is absent, "null"
                    // is appended to the toast text.
                    val error = data.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                    val context: Context? = aiEnhancerFragment.activity
                    if (context != null && context is MainActivity) {
                        Toast.makeText(context, context.getString(R.string.msg_ucrop_error) + error?.message, 0).show()
                    }
                }
                return Unit
            }
            12 -> {
                // Fills the swap-progress ad containers with the cached native ad, using style
                // NATIVE_6C. The receiver supplies the Context and the last argument is an empty
                // label.
                val nativeAd = NativeAdPreloader.cachedNativeAd
                val swapProgressFragment = operand as SwapProgressFragment
                val nativeContainerMain =
                    (swapProgressFragment.binding!!.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout
                val admobNativeContainerMain =
                    (swapProgressFragment.binding!!.nativeAdLayout as NativeAdBinding).admobNativeContainerMain as FrameLayout
                NativeAdPreloader.populateNativeAdView(
                    nativeAd,
                    receiver as Context,
                    nativeContainerMain,
                    admobNativeContainerMain,
                    NativeAdStyle.NATIVE_6C,
                    ""
                )
                return Unit
            }
            13 -> {
                val avatarFragment = receiver as AvatarFragment
                // Skipped when the fragment has no context or the preview view is null.
                val context = avatarFragment.context
                if (context != null) {
                    val avatarPreview = avatarFragment.avatarPreview
                    if (avatarPreview != null) {
                        // DiskCacheStrategy.NONE makes Glide skip its disk cache for this URI, and
                        // the 10 ms cross-fade replaces the previous preview almost at once.
                        val request = Glide.with(context).load(operand as Uri).diskCacheStrategy(DiskCacheStrategy.NONE)
                        request.transition(DrawableTransitionOptions.withCrossFade(10)).into(avatarPreview)
                    }
                }
                return Unit
            }
            14 -> {
                val entities = receiver as List<*>
                val size = entities.size
                for (index in 0 until size) {
                    // Each stored entity's JSON is parsed into AvatarStylesData and appended in
                    // list order. A JSON text that Gson parses to null makes the !! below throw
                    // NullPointerException.
                    val avatarStylesData = Gson().fromJson(
                        (entities[index] as AvatarTemplateEntity).templateJson,
                        AvatarStylesData::class.java
                    )
                    val templates = (operand as ChooseAvatarTemplateFragment).templates
                    templates.add(avatarStylesData!!)
                }
                return Unit
            }
            15 -> {
                // The receiver is the subscription flag. Subscribers get stars and a disabled
                // premium icon; others get the lock animation.
                val isSubscribed = receiver as Boolean
                val chooseTemplateFragment = operand as ChooseTemplateFragment
                if (isSubscribed) {
                    val lockAnimation = chooseTemplateFragment.binding!!.lockAnimation as LottieAnimationView
                    UiHelpers.hide(lockAnimation)
                    // The premium icon stays visible in both branches but is disabled only for
                    // subscribers, so taps on it do nothing there.
                    chooseTemplateFragment.binding!!.ivPremium.isEnabled = false
                    UiHelpers.show(chooseTemplateFragment.binding!!.ivPremium)
                    UiHelpers.show(chooseTemplateFragment.binding!!.whiteStars)
                } else {
                    UiHelpers.hide(chooseTemplateFragment.binding!!.whiteStars)
                    UiHelpers.show(chooseTemplateFragment.binding!!.ivPremium)
                    val lockAnimation = chooseTemplateFragment.binding!!.lockAnimation as LottieAnimationView
                    UiHelpers.show(lockAnimation)
                }
                return Unit
            }
            16 -> {
                val entities = receiver as List<*>
                val size = entities.size
                for (index in 0 until size) {
                    val templateDataResponse = Gson().fromJson(
                        (entities[index] as TemplateData).templateJson,
                        TemplateDataResponse::class.java
                    )
                    // In video mode a template is kept only if its first item's mime_type starts
                    // with "video", case-sensitive. Example: "video/mp4" is kept; "image/jpeg", a
                    // null parse or an empty templates list is skipped.
                    val isVideo = AppState.mediaType == "video"
                    val chooseTemplateFragment = operand as ChooseTemplateFragment
                    if (isVideo) {
                        if (templateDataResponse != null && templateDataResponse.templates.isNotEmpty() &&
                            templateDataResponse.templates.first().mime_type.startsWith("video", false)
                        ) {
                            chooseTemplateFragment.templates.add(templateDataResponse)
                        }
                    } else {
                        val templates = chooseTemplateFragment.templates
                        // Outside video mode every parsed template is added, and a null parse
                        // makes !! throw.
                        templates.add(templateDataResponse!!)
                    }
                }
                return Unit
            }
            17 -> {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.setType("plain/text/images")
                intent.putExtra("android.intent.extra.EMAIL", arrayOf("feedback@mail.example"))
                intent.putExtra("android.intent.extra.SUBJECT", "AI Face Swap Feedback")
                // The feedback text is read from the Ref's element. The intent names one mail
                // package explicitly.
                intent.putExtra("android.intent.extra.TEXT", (receiver as Ref.ObjectRef<*>).element as String?)
                intent.setPackage("com.google.android.gm")
                val context: Context? = (operand as FeedbackFragment).activity
                // The intent is started only when the fragment's host is MainActivity; if it is
                // detached, nothing happens.
                if (context != null && context is MainActivity) {
                    context.startActivity(intent)
                }
                return Unit
            }
            18 -> {
                val freeTrialMonthFragment = receiver as FreeTrialMonthFragment
                // lifecycleScope cancels the toast coroutine when the fragment's lifecycle is
                // destroyed.
                freeTrialMonthFragment.lifecycleScope.launch(
                    block = { ShowFreeTrialToastCoroutineAlt(freeTrialMonthFragment, operand as FragmentActivity).run() }
                )
                return Unit
            }
            19 -> {
                val isSubscribed = receiver as Boolean
                val homeFragment = operand as HomeFragment
                // Same pattern as case 15, plus the timer and floating widget: subscribers hide
                // both, and others get the flip animation on the widget.
                if (isSubscribed) {
                    UiHelpers.hide(homeFragment.binding!!.lockAnimation)
                    UiHelpers.hide(homeFragment.binding!!.timerLayout)
                    UiHelpers.hide(homeFragment.binding!!.floatingWidgetParent)
                    homeFragment.binding!!.ivPremium.isEnabled = false
                    UiHelpers.show(homeFragment.binding!!.ivPremium)
                    UiHelpers.show(homeFragment.binding!!.whiteStars)
                } else {
                    UiHelpers.hide(homeFragment.binding!!.whiteStars)
                    UiHelpers.show(homeFragment.binding!!.ivPremium)
                    UiHelpers.show(homeFragment.binding!!.lockAnimation)
                    UiHelpers.flipCardAnimation(homeFragment.binding!!.floatingWidgetParent)
                }
                return Unit
            }
            20 -> {
                // AppState.userMessage is used as the language code. It is applied, then saved
                // under "ucropLanguage" in the "UcropPrefs" preferences.
                val languageCode = AppState.userMessage
                val context = receiver as FragmentActivity
                AppPreferences.applyLanguage(context, languageCode)
                val savedLanguage = AppState.userMessage
                val editor = context.getSharedPreferences("UcropPrefs", 0).edit()
                editor.putString("ucropLanguage", savedLanguage)
                editor.apply()
                val restartRequired = AppState.isAutoSaveEnabled
                val languagesFragment = operand as LanguagesFragment
                // When the restart flag is set, the task's activities are finished and
                // exitProcess(1) runs. exitProcess never returns, so the pending-flag step runs
                // only when no restart is needed.
                if (restartRequired) {
                    val activity = languagesFragment.activity
                    if (activity != null) {
                        activity.finishAffinity()
                    }
                    exitProcess(1)
                }
                val pendingFlag = languagesFragment.settingsViewModel.pendingFlag
                // A pending flag held by the settings view model is submitted only when one
                // exists.
                if (pendingFlag != null) {
                    languagesFragment.settingsViewModel.submitFlag(pendingFlag)
                }
                return Unit
            }
            21 -> {
                val bottomNavigation = (receiver as MainFragment).binding!!.bottomNavigation as BottomNavigationView
                val bottomInset = (operand as InsetsValues).bottom
                // Only the bottom padding is replaced with the inset's bottom value; the other
                // sides keep their current padding. Repeated calls therefore set it rather than
                // add to it.
                bottomNavigation.setPadding(
                    bottomNavigation.paddingLeft,
                    bottomNavigation.paddingTop,
                    bottomNavigation.paddingRight,
                    bottomInset
                )
                return Unit
            }
            22 -> {
                val faceUrl = operand as String
                val multiSwapFragment = receiver as MultiSwapFragment
                // The face URL always goes into slot 0.
                multiSwapFragment.updateSelectedFace(0, faceUrl)
                // The swap button is enabled and its tint cleared only when both flags are true.
                // Otherwise its state is left as it was, not disabled.
                if (multiSwapFragment.imageReady && multiSwapFragment.isSwapEnabled) {
                    multiSwapFragment.binding!!.btnSwap.backgroundTintList = null
                    multiSwapFragment.binding!!.btnSwap.isEnabled = true
                }
                return Unit
            }
            23 -> {
                val onboardingVideoFragment = receiver as OnboardingVideoFragment
                val binding = onboardingVideoFragment.binding
                if (binding != null) {
                    val videoUri = Uri.parse(
                        "android.resource://" + ((operand as FragmentActivity) as MainActivity).packageName + "/" +
                            onboardingVideoFragment.videoList[onboardingVideoFragment.currentIndex]
                    )
                    val context = onboardingVideoFragment.requireContext()
                    (AppExtensions.applyCaching(Glide.with(context).load(videoUri), true) as RequestBuilder<*>)
                        .into(binding.thumbnail as ImageView)
                    val videoView = binding.videoView as VideoView
                    videoView.setVideoURI(videoUri)
                    videoView.seekTo(0)
                    videoView.start()
                    // The listeners are set after start(). The completion listener gets the same
                    // URI and the binding.
                    videoView.setOnPreparedListener(VideoPreparedListener(1, onboardingVideoFragment, binding))
                    videoView.setOnInfoListener(VideoInfoListener())
                    videoView.setOnCompletionListener(VideoCompletionListener(binding, videoUri, 1))
                }
                return Unit
            }
            24 -> {
                val binding = receiver as OnboardingVideoBinding
                (binding.videoView as VideoView).setVideoURI(operand as Uri)
                val videoView = binding.videoView as VideoView
                videoView.seekTo(0)
                videoView.start()
                return Unit
            }
            25 -> {
                val premium30Fragment = receiver as Premium30Fragment
                // The delayed toast runs in lifecycleScope, so it is cancelled along with the
                // fragment's lifecycle.
                premium30Fragment.lifecycleScope.launch(
                    block = { premium30DelayToast(premium30Fragment, operand as FragmentActivity) }
                )
                return Unit
            }
            26 -> {
                val fragmentActivity = receiver as FragmentActivity
                val requestManager = Glide.with(fragmentActivity)
                val drawableId: Int = R.drawable.bg_saver
                // The same drawable is the image, placeholder and error fallback, so the
                // background shows it even if the load fails.
                val backgroundRequest = requestManager.load(drawableId)
                    .placeholder(R.drawable.bg_saver)
                    .error(R.drawable.bg_saver)
                val premiumFragment = operand as PremiumFragment
                backgroundRequest.into(premiumFragment.binding!!.backgroundImage)
                // The overlay loads the same drawable again through applyCaching, with true as its
                // flag.
                val overlayRequest = AppExtensions.applyCaching(
                    Glide.with(fragmentActivity).load(drawableId),
                    true
                ) as RequestBuilder<*>
                overlayRequest.into(premiumFragment.binding!!.overlayImage)
                return Unit
            }
            27 -> {
                ((receiver as FragmentActivity) as MainActivity).logSessionEvent("cross_button_pressed")
                (operand as PremiumWeeklyFeaturesFragment).requestPremiumAccess()
                return Unit
            }
            28 -> {
                ((receiver as FragmentActivity) as MainActivity).logSessionEvent("cross_button_pressed")
                (operand as PremiumYearlyComparisonFragment).requestPremiumAccess()
                return Unit
            }
            else -> {
                // The network flag picks the branch. When it is true, the file at
                // AppState.promoCode is shared as video. Otherwise the saved image view is
                // rendered to a JPEG and shared as an image.
                val isNetworkAvailable = AppState.isNetworkAvailable
                val fragmentActivity: Context = operand as FragmentActivity
                val savedImageFragment = receiver as SavedImageFragment
                if (isNetworkAvailable) {
                    val resultPath = AppState.promoCode
                    // A null path gives a null stream extra, but the chooser is still launched.
                    val file = if (resultPath != null) File(resultPath) else null
                    val uriForFile = if (file != null) {
                        // The authority is the package name plus ".fileprovider". FileProvider
                        // throws IllegalArgumentException if no matching provider is configured or
                        // the file lies outside its paths.
                        FileProvider.getUriForFile(
                            fragmentActivity,
                            (fragmentActivity as MainActivity).packageName + ".fileprovider",
                            file
                        )
                    } else {
                        null
                    }
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("video/*")
                    intent.addFlags(1)
                    intent.putExtra("android.intent.extra.STREAM", uriForFile)
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        savedImageFragment.getString(R.string.tv_add_face) + " " +
                            savedImageFragment.getString(R.string.str_by_newline) +
                            " https://play.google.com/store/apps/details?id=" +
                            (fragmentActivity as MainActivity).packageName
                    )
                    intent.addFlags(1)
                    fragmentActivity.startActivity(
                        Intent.createChooser(intent, savedImageFragment.requireActivity().getString(R.string.lbl_share))
                    )
                } else {
                    val savedImage = savedImageFragment.binding!!.savedImage as ImageView
                    // The rendered bitmap is kept on the fragment as cachedBitmap, and the file
                    // write below reads it from there.
                    savedImageFragment.cachedBitmap = BitmapUtils.viewToBitmap(savedImage)
                    val timeInMillis = Calendar.getInstance().timeInMillis
                    // Worked example: a timeInMillis of 1234 gives ".../FunSwapResult-1234.jpeg"
                    // in the app's external Documents directory, so each share gets a new file.
                    val path = fragmentActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() +
                        "/FunSwapResult-" + timeInMillis + ".jpeg"
                    val file = File(path)
                    // use closes the stream even if compress throws. If cachedBitmap is null, an
                    // empty file is still created and shared.
                    FileOutputStream(file).use { fileOutputStream ->
                    val bitmap = savedImageFragment.cachedBitmap
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    }
                    fileOutputStream.flush()
                    }
                    val mainActivity = fragmentActivity as MainActivity
                    val uriForFile = FileProvider.getUriForFile(
                        fragmentActivity,
                        mainActivity.packageName + ".fileprovider",
                        file
                    )
                    val intent = Intent("android.intent.action.SEND")
                    intent.setType("image/*")
                    intent.addFlags(1)
                    intent.putExtra("android.intent.extra.STREAM", uriForFile)
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        savedImageFragment.getString(R.string.tv_by_face_swap) + " " +
                            savedImageFragment.getString(R.string.str_by_newline) +
                            " https://play.google.com/store/apps/details?id=" + mainActivity.packageName
                    )
                    // The chooser title comes from the fragment's activity, while startActivity
                    // runs on the operand activity.
                    fragmentActivity.startActivity(
                        Intent.createChooser(intent, savedImageFragment.requireActivity().getString(R.string.lbl_share))
                    )
                }
                return Unit
            }
        }
    }
}
