/*
 * Runs one of twenty-nine callback behaviours, kinds 0 through 27 plus a fallback, chosen by the
 * integer kind fixed when the object is built. Each call to invoke casts the captured target and
 * the single argument to the types that kind expects, then does one of three things: it updates
 * shared state, it posts work to the main thread through UiHelpers.runOnMain, or it returns a
 * computed value. The secondary constructors pair a receiver with its kind so callers need not
 * pass the number. Kind 7 also depends on the updateManager field, which only its own constructor
 * sets. Kind 3 writes every remote config value it stores into the global AdConfig2 and
 * AppConstants objects, so later readers see whatever the last successful run left there.
 */
package app.dispatch2

import com.gardevex.funswap.R
import android.content.Context
import android.content.IntentSender
import android.graphics.Color
import android.util.Log
import androidx.activity.ComponentActivity
import app.config.AdConfig2
import app.cache.ConnectionState
import app.coroutines.CoroutineBuilders
import app.dispatchers.DefaultDispatchers
import app.datastore.CorruptionError
import app.generation.NavigationViewModel
import app.imagecache.ClosableHolder
import app.locale.AppConstants
import app.locale.UiHelpers
import androidx.navigation.NavController as NavigationController
import app.navigation.ProviderEntry
import app.navigation.state.ProviderCallback
import app.navigation.state.ProviderRegistry
import app.prefs.MigrationDefaults
import app.prefs.SharedPrefsMigration
import app.prefs.migration.MigrateAction
import app.prefs.migration.MigrationKeys
import app.prefs.migration.ShouldMigrateCheck
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as ConfigBackend
import app.room.DbConfig
import app.room.RoomDatabaseHolder
import app.roomdb.SqlExecutorHost
import app.serial.EnumDescriptor
import app.serial.SerialDescriptorHolder
import app.sessions.DataStoreHolder
import app.sessions.StorageResult
import app.settings.PreferencesNameHolder
import app.sqlite.DbHandle
import app.sqlite.support.DbResult
import app.json.SwitchTask as UiTask
import app.ui.actions.ChooseAvatarLambda
import app.ui.actions.FreeTrialActions
import app.ui.actions.FreeTrialClickAction2 as FreeTrialMonthAction
import app.ui.actions.Premium30FragmentAction
import app.ui.actions.PremiumComparisonAction
import app.ui.actions.PremiumFeaturesAction
import app.ui.actions.PremiumFragmentCallback
import app.ui.actions.PremiumFragmentCallback as PremiumViewPagerAction
import app.ui.actions.ReflectionLookupAction as RemoteConfigOwner
import app.ui.actions.SeeMoreTemplatesLoader
import app.ui.actions.ShimmerStateLambda
import app.ui.actions.SwitchAction
import com.google.android.play.core.appupdate.AppUpdateInfo as IntentResult
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.ironsource.sdk.controller.v_2
import com.ironsource.vh
import com.gardevex.funswap.domain.models.SpecificTemplatesResponse
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import com.gardevex.funswap.presentation.uistates.SpecificTemplateUiState
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

// Function object whose behaviour is picked by [kind]; [target] is the captured receiver.
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Remote config callbacks use kind 3 with the config as target, so invoke can read every key
     * from it when the fetch completes; owner only selects this overload.
     */
    constructor(config: ConfigBackend, owner: RemoteConfigOwner) : this(config, 3)

    /**
     * Wraps a no-argument function as kind 27, whose invoke ignores its argument and returns
     * whatever the function returns.
     */
    constructor(function: () -> Any?) : this(function, 27)

    /**
     * The activity is kept as target because kind 7 starts the update flow from it.
     */
    constructor(updateManager: UpdateManager, activity: MainActivity) : this(activity, 7) {
        // The property initializer runs before this body, so the field starts as null and is then
        // replaced here. Objects built through the primary constructor with kind 7 therefore keep
        // a null manager.
        this.updateManager = updateManager
    }

    /** Kind 7: the manager that reported the update info and starts the update flow. */
    private var updateManager: UpdateManager? = null

    /**
     * Each branch trusts that target and value have the types its kind needs; a mismatch throws
     * ClassCastException before any side effect of that branch. Kinds outside 0 to 27, negatives
     * included, fall to the else branch. Branches that only cause side effects return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The index is used on both lists, so it must be in range for each. For example,
                // names ["a", "b"], index 1 and an element serialName of kotlin.Int give "b:
                // kotlin.Int".
                val index = value as Int
                val holder = target as HomeAdHolder
                return holder.elementNames[index] + ": " + holder.elementDescriptors[index].serialName
            }
            1 -> {
                // Replaces the annotations of the passed object with the current annotations of
                // the captured holder. Nothing is copied the other way.
                val descriptor = value as NativeAdHolder
                val fresh = (target as SerialDescriptorHolder).annotations
                descriptor.annotations = fresh
                return Unit
            }
            2 -> {
                val index = value as Int
                // Builds the same "name: serialName" text as kind 0, but reads the element
                // descriptor through EnumDescriptor.getElementDescriptor. An index outside the
                // names list throws.
                val q = target as EnumDescriptor
                return q.names[index] + ": " + q.getElementDescriptor(index).serialName
            }
            // Copies the remote config values into the ad and billing settings
            3 -> {
                // The Boolean is only checked by the cast. The branch reads the config whatever
                // the fetch outcome was, so a false result still applies the values the backend
                // currently holds.
                value as Boolean
                Log.i("checkFun", "remoteConfig: release")
                // Keys are read and assigned strictly in order. Integer.parseInt throws
                // NumberFormatException on text such as "3.5", and Color.parseColor throws
                // IllegalArgumentException on an unknown color, so a failure part-way leaves
                // earlier fields updated and later ones unchanged.
                val config = target as ConfigBackend
                AdConfig2.admobAppOpenId = config.getString("admob_app_open_id")
                AdConfig2.splashNativeId = config.getString("splash_native_id")
                AdConfig2.langNativeId = config.getString("lang_native_id")
                AdConfig2.ob1NativeId = config.getString("ob1_native_id")
                AdConfig2.homeNativeId = config.getString("home_native_id")
                AdConfig2.innerNativeId = config.getString("inner_native_id")
                AdConfig2.exitNativeId = config.getString("exit_native_id")
                AdConfig2.collapsBannerId = config.getString("collaps_banner_id")
                AdConfig2.splashInterstitialId = config.getString("splash_interstitial_id")
                AdConfig2.admobInterstitialOtherId = config.getString("admob_interstitial_other_id")
                AdConfig2.rewardedId = config.getString("rewarded_id")
                val interstitialCapping: String = config.getString("interstitial_capping")
                // Numeric settings arrive as strings and are parsed here; for example, "3" stored
                // under interstitial_capping becomes the int 3.
                AdConfig2.interstitialCapping = Integer.parseInt(interstitialCapping)
                val appOpenCapping: String = config.getString("app_open_capping")
                AdConfig2.appOpenCapping = Integer.parseInt(appOpenCapping)
                AdConfig2.exitNative = config.getBoolean("exit_native")
                AdConfig2.discardNative = config.getBoolean("discard_native")
                val homeNativeAd: String = config.getString("home_native_ad")
                Integer.parseInt(homeNativeAd)
                val homeNativeLayout: String = config.getString("home_native_layout")
                AdConfig2.homeNativeLayout = Integer.parseInt(homeNativeLayout)
                AdConfig2.uploadNative = config.getBoolean("upload_native")
                AdConfig2.multiUploadNative = config.getBoolean("multi_upload_native")
                AdConfig2.videoSwapNative = config.getBoolean("video_swap_native")
                config.getBoolean("aging_upload_native")
                val waitingNativeAd: String = config.getString("waiting_native_ad")
                Integer.parseInt(waitingNativeAd)
                AdConfig2.faceswapNativeNew = config.getBoolean("faceswap_native_new")
                AdConfig2.waitingNativeNew = config.getBoolean("waiting_native_new")
                config.getBoolean("settings_native")
                val settingsNativeAd: String = config.getString("settings_native_ad")
                AdConfig2.settingsNativeAd = Integer.parseInt(settingsNativeAd)
                config.getBoolean("language_native")
                val languageNativeAd: String = config.getString("language_native_ad")
                AdConfig2.languageNativeAd = Integer.parseInt(languageNativeAd)
                val splashNativeNew: String = config.getString("splash_native_new")
                AdConfig2.splashNativeNew = Integer.parseInt(splashNativeNew)
                val savedImageNative: String = config.getString("saved_image_native")
                AdConfig2.savedImageNative = Integer.parseInt(savedImageNative)
                AdConfig2.onboardingNative = config.getBoolean("onboarding_native")
                AdConfig2.bannerHome = config.getBoolean("banner_home")
                AdConfig2.bannerSwapResultNew = config.getBoolean("banner_swap_result_new")
                config.getBoolean("banner_waiting_new")
                AdConfig2.bannerFeedback = config.getBoolean("banner_feedback")
                AdConfig2.bannerUploadImage = config.getBoolean("banner_upload_image")
                AdConfig2.bannerMultiUpload = config.getBoolean("banner_multi_upload")
                AdConfig2.bannerVideoSwap = config.getBoolean("banner_video_swap")
                AdConfig2.bannerAgingUpload = config.getBoolean("banner_aging_upload")
                AdConfig2.bannerVideoResult = config.getBoolean("banner_video_result")
                AdConfig2.bannerChooseTemplate = config.getBoolean("banner_choose_template")
                AdConfig2.bannerSeeMore = config.getBoolean("banner_see_more")
                config.getBoolean("banner_creations")
                val splashInterstitialPlacement: String = config.getString("splash_interstitial_placement")
                Integer.parseInt(splashInterstitialPlacement)
                config.getBoolean("faceswap_interstitial")
                config.getBoolean("splash_interstitial_new")
                val watermarkInterstitial: String = config.getString("watermark_interstitial")
                AdConfig2.watermarkInterstitial = Integer.parseInt(watermarkInterstitial)
                val enhanceInterstitial: String = config.getString("enhance_interstitial")
                Integer.parseInt(enhanceInterstitial)
                val upscaleInterstitial: String = config.getString("upscale_interstitial")
                AdConfig2.upscaleInterstitial = Integer.parseInt(upscaleInterstitial)
                val saveButtonInterstitial: String = config.getString("save_button_interstitial")
                AdConfig2.saveButtonInterstitial = Integer.parseInt(saveButtonInterstitial)
                config.getBoolean("faceswap_rewarded")
                val faceswapRewardedInter: String = config.getString("faceswap_rewarded_inter")
                AdConfig2.faceswapRewardedInter = Integer.parseInt(faceswapRewardedInter)
                AdConfig2.nativeBorder = config.getBoolean("native_border")
                val nativeCtaColor: String = config.getString("native_cta_color")
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". For example,
                // "#FF0000" becomes opaque red as a packed ARGB int.
                AdConfig2.nativeCtaColor = Color.parseColor(nativeCtaColor)
                val splashNativeCtaColor: String = config.getString("splash_native_cta_color")
                AdConfig2.splashNativeCtaColor = Color.parseColor(splashNativeCtaColor)
                val splashNativeBgColor: String = config.getString("splash_native_bg_color")
                Color.parseColor(splashNativeBgColor)
                val exitNativeCtaColor: String = config.getString("exit_native_cta_color")
                AdConfig2.exitNativeCtaColor = Color.parseColor(exitNativeCtaColor)
                val homeNativeCtaColor: String = config.getString("home_native_cta_color")
                AdConfig2.homeNativeCtaColor = Color.parseColor(homeNativeCtaColor)
                val nativeBorderColor: String = config.getString("native_border_color")
                AdConfig2.nativeBorderColor = Color.parseColor(nativeBorderColor)
                val uploadNativeHeight: String = config.getString("upload_native_height")
                AdConfig2.uploadNativeHeight = Integer.parseInt(uploadNativeHeight)
                val multiUploadNativeHeight: String = config.getString("multi_upload_native_height")
                AdConfig2.multiUploadNativeHeight = Integer.parseInt(multiUploadNativeHeight)
                val videoSwapNativeHeight: String = config.getString("video_swap_native_height")
                AdConfig2.videoSwapNativeHeight = Integer.parseInt(videoSwapNativeHeight)
                val agingUploadNativeHeight: String = config.getString("aging_upload_native_height")
                Integer.parseInt(agingUploadNativeHeight)
                val waitingNativeHeight: String = config.getString("waiting_native_height")
                Integer.parseInt(waitingNativeHeight)
                val waitingNativeHeightNew: String = config.getString("waiting_native_height_new")
                AdConfig2.waitingNativeHeightNew = Integer.parseInt(waitingNativeHeightNew)
                val exitNativeHeight: String = config.getString("exit_native_height")
                AdConfig2.exitNativeHeight = Integer.parseInt(exitNativeHeight)
                val languageScreenSplash: String = config.getString("language_screen_splash")
                Integer.parseInt(languageScreenSplash)
                val trialScreenSplash: String = config.getString("trial_screen_splash")
                Integer.parseInt(trialScreenSplash)
                val premiumOnboardingScreen: String = config.getString("premium_onboarding_screen")
                AdConfig2.premiumOnboardingScreen = Integer.parseInt(premiumOnboardingScreen)
                val premiumHomeAlternate: String = config.getString("premium_home_alternate")
                AdConfig2.premiumHomeAlternate = Integer.parseInt(premiumHomeAlternate)
                val premiumPlacement: String = config.getString("premium_placement")
                Integer.parseInt(premiumPlacement)
                val premiumPlanNumber: String = config.getString("premium_plan_number")
                AdConfig2.premiumPlanNumber = Integer.parseInt(premiumPlanNumber)
                val onboardingPremiumScreenType: String = config.getString("onboarding_premium_screen_type")
                AdConfig2.onboardingPremiumScreenType = Integer.parseInt(onboardingPremiumScreenType)
                val saveBtnPlan: String = config.getString("save_btn_plan")
                AdConfig2.saveBtnPlan = Integer.parseInt(saveBtnPlan)
                val widgetPlan: String = config.getString("widget_plan")
                AdConfig2.widgetPlan = Integer.parseInt(widgetPlan)
                val premiumClosePlan: String = config.getString("premium_close_plan")
                AdConfig2.premiumClosePlan = Integer.parseInt(premiumClosePlan)
                config.getBoolean("onboarding_screen")
                AdConfig2.onboardingScreenNew = config.getBoolean("onboarding_screen_new")
                AdConfig2.collapsibleOnOff = config.getBoolean("collapsible_on_off")
                val templateFaceswapCount: String = config.getString("template_faceswap_count")
                AdConfig2.templateFaceswapCount = Integer.parseInt(templateFaceswapCount)
                val customFaceswapCount: String = config.getString("custom_faceswap_count")
                AdConfig2.customFaceswapCount = Integer.parseInt(customFaceswapCount)
                // These string values are stored without parsing, so they cannot throw here.
                AdConfig2.premiumWeeklyBaseKey = config.getString("premium_weekly_base_key")
                AdConfig2.monthlyFreeTrialPeriod = config.getString("monthly_free_trial_period")
                AdConfig2.baseUrlStorage = config.getString("base_url_storage")
                AdConfig2.premiumDescription = config.getString("premium_description")
                AdConfig2.premiumDiscount = config.getString("premium_dicount")
                config.getBoolean("new_premium_discount_screen")
                val continueBtnColor: String = config.getString("continue_btn_color")
                AdConfig2.continueBtnColor = Color.parseColor(continueBtnColor)
                val continueBtnTextColor: String = config.getString("continue_btn_text_color")
                AdConfig2.continueBtnTextColor = Color.parseColor(continueBtnTextColor)
                AdConfig2.halloweenPlan = config.getBoolean("halloween_plan")
                // The backend returns a Long and toInt keeps only the low 32 bits. For example,
                // 4294967297 becomes 1, which then selects the test product IDs in the switch
                // below.
                val testingPlan: Long = config.getLong("premium_testing_plan")
                AdConfig2.premiumTestingPlan = testingPlan.toInt()
                // animation types of the template categories
                val ghibliType: Long = config.getLong("ghibli_animation_type")
                // Each animation type follows the same Long-to-Int narrowing as the testing plan
                // above.
                AdConfig2.ghibliAnimationType = ghibliType.toInt()
                val hairstyleType: Long = config.getLong("hairstyle_animation_type")
                AdConfig2.hairstyleAnimationType = hairstyleType.toInt()
                val warriorType: Long = config.getLong("warrior_animation_type")
                AdConfig2.warriorAnimationType = warriorType.toInt()
                val superheroType: Long = config.getLong("superhero_animation_type")
                AdConfig2.superheroAnimationType = superheroType.toInt()
                val avatarType: Long = config.getLong("avatar_animation_type")
                AdConfig2.avatarAnimationType = avatarType.toInt()
                val celebrityType: Long = config.getLong("celebrity_animation_type")
                AdConfig2.celebrityAnimationType = celebrityType.toInt()
                val gymType: Long = config.getLong("gym_animation_type")
                AdConfig2.gymAnimationType = gymType.toInt()
                val sportsType: Long = config.getLong("sports_animation_type")
                AdConfig2.sportsAnimationType = sportsType.toInt()
                Log.i("CheckingRemote", "RemoteConfigCalled: ")
                // Only plans 0 and 1 change the product IDs. Any other value leaves the IDs from
                // an earlier run, or their initial values, in place.
                when (AdConfig2.premiumTestingPlan) {
                    0 -> { AppConstants.weeklyProductId = "weekly-pro"; AppConstants.yearlyProductId = "yearlypro" }
                    1 -> { AppConstants.weeklyProductId = "weekly-test"; AppConstants.yearlyProductId = "yearly-test" }
                }
                return Unit
            }
            4 -> {
                // The exception itself is ignored; any IOException only raises the journal error
                // flag on the captured state.
                value as IOException
                (target as ConnectionState).hasJournalErrors = true
                return Unit
            }
            5 -> {
                val entry = value as ProviderEntry
                val registry = target as ProviderRegistry
                // Builds a fresh callback for each entry. It is bound to the registry, and its
                // first argument is fixed at 0.
                return ProviderCallback(0, registry, entry)
            }
            6 -> {
                // Same handling as kind 4, applied to the captured ClosableHolder.
                value as IOException
                (target as ClosableHolder).hasJournalErrors = true
                return Unit
            }
            // Starts the update flow when an update is available (2); 1000 is the request code
            7 -> {
                val result = value as IntentResult
                // Any other availability value skips straight to returning Unit.
                if (result.updateAvailability() == 2) {
                    // Nothing is started unless an update is available. The manager starts the
                    // immediate flow at most once for the same result; a failure to send is only
                    // printed.
                    try {
                        // The cast is inside the try, but only SendIntentException is caught, so a
                        // target that is not a MainActivity still throws ClassCastException. When
                        // updateManager is null, the safe call skips the flow without an error.
                        val activity: ComponentActivity = target as MainActivity
                        updateManager?.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, activity, 1000)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            8 -> {
                // Recovers from a corrupt session store by returning a result built around a newly
                // generated session. The corrupt contents are not read; null is passed to the
                // generator, and both other result fields are null.
                val it = value as CorruptionError
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", it)
                val holder = target as DataStoreHolder
                return StorageResult(holder.sessionGenerator.generateNewSession(null), null, null)
            }
            9 -> {
                val t = value as List<*>
                val fragment = target as ChooseAvatarTemplateFragment
                val activity = fragment.activity
                // A detached fragment has a null activity, so nothing runs in that case, or when
                // the host is any other activity type.
                if ((activity != null) && (activity is MainActivity)) {
                    if (t.isEmpty()) {
                        // An empty list only posts the shimmer update to the main thread; the
                        // stored templates and the adapter are left as they are.
                        UiHelpers.runOnMain(ShimmerStateLambda(fragment, activity, 0))
                    } else if (MainActivity.isNetworkAvailable(activity)) {
                        val arrayList = fragment.templates
                        // The fragment's template list is cleared on the calling thread. The
                        // posted UiTask gets the new list, and the same list object is then handed
                        // to the adapter, before ChooseAvatarLambda is posted to run afterwards on
                        // the main thread.
                        arrayList.clear()
                        UiHelpers.runOnMain(UiTask(14, t, fragment))
                        fragment.adapter.addItems(arrayList as List<com.gardevex.funswap.domain.models.AvatarStylesData>)
                        UiHelpers.runOnMain(ChooseAvatarLambda(fragment, 1))
                    }
                }
                return Unit
            }
            10 -> {
                val isTemplateLimitEndReached = value as Boolean
                val fragment = target as ChooseTemplateFragment
                // Unlike the premium kinds below, the flag is forwarded whether it is true or
                // false, so the fragment can react to either state.
                UiHelpers.runOnMain(UiTask(15, isTemplateLimitEndReached, fragment))
                return Unit
            }
            11 -> {
                val y = value as Boolean
                // Only true posts the free trial action; false does nothing.
                if (y) {
                    val fragment = target as FreeTrialFragment
                    UiHelpers.runOnMain(FreeTrialActions(fragment, 1))
                }
                return Unit
            }
            12 -> {
                val y = value as Boolean
                // Same pattern as kind 11, for the monthly trial fragment with action index 2.
                if (y) {
                    val fragment = target as FreeTrialMonthFragment
                    UiHelpers.runOnMain(FreeTrialMonthAction(fragment, 2))
                }
                return Unit
            }
            13 -> {
                val y = value as Boolean
                // Same pattern again, posting the Premium30Fragment action with index 0.
                if (y) {
                    val fragment = target as Premium30Fragment
                    UiHelpers.runOnMain(Premium30FragmentAction(fragment, 0))
                }
                return Unit
            }
            14 -> {
                val fragment = target as Premium50Fragment
                val y = value as Boolean
                // This branch runs on the calling thread and does not post to the main thread. It
                // navigates to the main screen only while premium50Fragment is the current
                // destination, so repeated true values cannot navigate twice from elsewhere.
                if (y) {
                    try {
                        if (fragment.navigationViewModel.value.currentDestinationId == R.id.premium50Fragment) {
                            NavigationViewModel.navigate(fragment.navigationViewModel.value, R.id.mainFragment)
                        }
                    } catch (e: Exception) {
                    }
                }
                return Unit
            }
            15 -> {
                val updatePagerHeight = value as Boolean
                if (updatePagerHeight) {
                    val fragment = target as PremiumViewPagerFragment
                    // Kinds 15 and 16 post the same callback class under two import names. Only
                    // the index, 0 or 1, tells the fragment which action to run, and both post
                    // only on true.
                    UiHelpers.runOnMain(PremiumFragmentCallback(fragment, 0))
                }
                return Unit
            }
            16 -> {
                val marketOf = value as Boolean
                if (marketOf) {
                    val fragment = target as PremiumViewPagerFragment
                    UiHelpers.runOnMain(PremiumViewPagerAction(fragment, 1))
                }
                return Unit
            }
            17 -> {
                val weekly = value as Boolean
                if (weekly) {
                    val fragment = target as PremiumWeeklyFeaturesFragment
                    // Posts only on true, like kinds 11 to 16, using index 1 for the weekly
                    // features fragment.
                    UiHelpers.runOnMain(PremiumFeaturesAction(fragment, 1))
                }
                return Unit
            }
            18 -> {
                val yearly3 = value as Boolean
                if (yearly3) {
                    val fragment = target as PremiumYearlyComparisonFragment
                    // The same true-only pattern for the yearly comparison fragment.
                    UiHelpers.runOnMain(PremiumComparisonAction(fragment, 1))
                }
                return Unit
            }
            19 -> {
                val state = value as SpecificTemplateUiState
                when (state) {
                    is SpecificTemplateUiState.Success -> {
                        val results: SpecificTemplatesResponse = state.result
                        // Each success creates a new scope on the main dispatcher and launches the
                        // loader with the fragment and response. Error states are consumed with no
                        // visible effect.
                        val scope = CoroutineBuilders.createScope(DefaultDispatchers.main)
                        val fragment = target as SeeMoreFragment
                        CoroutineBuilders.launch(scope, null, null, SeeMoreTemplatesLoader(fragment, results, null), 3)
                    }
                    is SpecificTemplateUiState.Error -> {}
                }
                return Unit
            }
            20 -> {
                val yearly3 = value as Boolean
                val fragment = target as SettingsFragment
                // The flag is forwarded for both values, so the settings switch receives false as
                // well as true.
                UiHelpers.runOnMain(SwitchAction(1, yearly3, fragment))
                return Unit
            }
            21 -> {
                val y = value as Boolean
                if (y) {
                    // Navigates back one step only on true, and only when the view model holds a
                    // controller; otherwise it does nothing.
                    val navController: NavigationController? = (target as NavigationViewModel).navController
                    if (navController != null) {
                        navController.navigateUp()
                    }
                }
                return Unit
            }
            22 -> {
                val handle = value as DbHandle
                (target as SqlExecutorHost).database = handle
                return Unit
            }
            23 -> {
                val config = value as DbConfig
                // Returns the helper the holder builds from this configuration; the result is
                // passed back to the caller unchanged.
                return (target as RoomDatabaseHolder).createOpenHelper(config)
            }
            24 -> {
                value as DbResult
                // The DbResult is only checked by the cast. The result is whatever the stored
                // Callable returns, and any exception thrown by call propagates to the caller.
                val buildQuery = (target as BitmapStyle).callable as Callable<*>
                return buildQuery.call()
            }
            25 -> {
                return v_2.k(target as v_2, value as vh)
            }
            26 -> {
                val context = value as Context
                val name = (target as PreferencesNameHolder).name
                // Builds a list with exactly one migration for the named preferences file. The key
                // set, the run check, the migrate action and the defaults are taken from shared
                // objects each time this kind runs.
                val keysToMigrate = MigrationKeys.all
                val shouldRunMigration = ShouldMigrateCheck(keysToMigrate, null)
                val migrate = MigrateAction(3, null)
                val defaults = MigrationDefaults.keys
                return listOf(SharedPrefsMigration(context, name, defaults, shouldRunMigration, migrate))
            }
            27 -> {
                // The argument is ignored; each invocation calls the wrapped function again rather
                // than reusing an earlier result.
                return (target as () -> Any?).invoke()
            }
            else -> {
                // The text comes only from the projection's toString. The target must still be a
                // TypeReference, or the cast throws first.
                val projection = value as KTypeProjection
                return (target as TypeReference).run { projection.toString() }
            }
        }
    }
}
