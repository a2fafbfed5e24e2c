package com.gardevex.funswap.presentation.ui.fragments

import android.Manifest
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.ads.PremiumState
import app.ads.RewardedAds
import app.config.AdConfig2
import app.locale.AppPreferences
import app.locale.AppState
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwapResultFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    @Before
    fun noSavesYet() {
        AppState.historyItems.clear()
        RewardedAds.adDismissed = false
        AppPreferences.getPrefs(ApplicationProvider.getApplicationContext()).edit().remove("image_save_count").commit()
    }

    @After
    fun forgetPurchases() {
        FunSolBillingHelper.clearPurchasesForTest()
        PremiumState.isPremium = false
        AppState.isRatingDialogShown = false
        AppState.isFirstLaunch = false
        AppState.deviceId = null
        AppState.isPremium = false
        AppState.isUploading = false
        FirebaseRemoteConfig.setRemoteValueForTest("save_button_interstitial", "1")
        FirebaseRemoteConfig.setRemoteValueForTest("premium_close_plan", "0")
        AdConfig2.saveButtonInterstitial = 1
    }

    /** Home's AI enhancer button, the gallery's picture picked in the upload tab, the enhance button: the enhanced picture's result. */
    private fun enhanceFromHome(app: SwapScreens): SwapResultFragment {
        // The phone's gallery holds one picture.
        val resolver = app.context.contentResolver
        val jpeg = rule.server.store.get("templates/104.jpg")!!.bytes
        val photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg"); put(MediaStore.Images.Media.SIZE, jpeg.size) })!!
        resolver.openOutputStream(photo)!!.use { it.write(jpeg) }
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        app.home().binding!!.aiEnhancer.performClick()
        val main = app.current() as MainFragment
        val tab = app.await { main.childFragmentManager.fragments.firstOrNull { it is UploadTabFragment && it.view != null } as UploadTabFragment? }
        val gallery = tab.binding!!.allItemsRecyclerView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the clicks' debounce
        app.await { gallery.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val enhancer = app.await { (app.current() as? AiEnhancerFragment)?.takeIf { it.view != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        enhancer.binding!!.btnEnhance.performClick()
        return app.await { (app.current() as? SwapResultFragment)?.takeIf { it.resultUrl != null } }
    }

    /** From the main screen: a template swapped with a picked face; once its result is recorded, saved. */
    private fun swapAndSave(app: SwapScreens) {
        val single = app.openWithTemplateAndFace()
        app.await { single.binding?.btnSwapFace?.takeIf { it.isEnabled } }.performClick()
        val result = app.await { app.current() as? SwapResultFragment }
        app.await { AppState.errorMessage?.let { runBlocking { result.viewModel.getImagesByPath(it) } } } // recorded once shown
        result.binding.actionBar.btnSave.performClick()
    }

    @Test
    fun anUnpaidUsersSavesGoThroughTheOffersAndThenTheRewardedAdTheRemoteConfigAsksFor() {
        FirebaseRemoteConfig.setRemoteValueForTest("save_button_interstitial", "2") // saves after the offers: a rewarded ad
        val app = SwapScreens().start()
        // The first save offers 30 %; its cross opens the missed-offer sheet, whose continue goes on to the saved picture.
        swapAndSave(app)
        app.leaveThe30PercentOffer()
        app.savedPictureThenHome()

        // The second save of the session: the resume offer, whose close goes on to the saved picture.
        swapAndSave(app)
        val resume = app.await { (app.current() as? Premium50Fragment)?.takeIf { it.view != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        resume.requireView().findViewById<View>(R.id.crossBtnLayout).performClick()
        app.savedPictureThenHome()

        // Later saves: the rewarded ad, watched to its reward; the picture goes to the gallery, and the saved screen
        // shows it.
        val saves = shadowOf(app.context.contentResolver).insertStatements.size
        swapAndSave(app)
        app.await { RewardedAds.adDismissed.takeIf { it } }
        assertTrue(RewardedAds.rewardEarned)
        val gallery = shadowOf(app.context.contentResolver).insertStatements.drop(saves).single().contentValues
        assertEquals("DCIM/FaceSwap", gallery.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        app.savedPictureThenHome()
    }

    @Test
    fun withAnInterstitialOnTheOffersCloseTheFirstSaveStillEndsOnTheSavedPicture() {
        FirebaseRemoteConfig.setRemoteValueForTest("premium_close_plan", "1")
        val app = SwapScreens().start()
        swapAndSave(app)
        app.leaveThe30PercentOffer()
        app.savedPictureThenHome()
    }

    @Test
    fun aPremiumUsersSwapIsUpscaledOnItsResultScreen() {
        val app = SwapScreens().start()
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { app.current() as? MainFragment } // the paywall the splash opened leaves for the main screen
        val single = app.openWithTemplateAndFace()
        app.await { single.binding?.btnSwapFace?.takeIf { it.isEnabled } }.performClick()
        val result = app.await { (app.current() as? SwapResultFragment)?.takeIf { it.view != null } }
        val swapped = app.await { AppState.resultImageUrl }
        app.await { result.binding.btnUpscale.takeIf { it.isEnabled && it.visibility == View.VISIBLE } }.performClick()
        // The result now loads the upscaled picture, twice the swap's width, from the media host.
        val upscaled = app.await { AppState.resultImageUrl?.takeIf { it != swapped } }
        assertEquals(2 * SwapScreens.decode(rule.download(swapped)).width, SwapScreens.decode(rule.download(upscaled)).width)
    }

    @Test
    fun aPremiumUsersEnhancedPictureIsSavedShownAndListed() {
        val app = SwapScreens().start()
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { app.current() as? MainFragment } // the paywall the splash opened leaves for the main screen
        val result = enhanceFromHome(app)
        // The enhancer's result: back to home, or another picture.
        assertEquals(app.context.getString(R.string.home_back), result.binding.btnUpscale.text.toString())
        assertEquals(app.context.getString(R.string.color_another), result.binding.btnEnhance.text.toString())
        // Saved, the saved screen shows the enhanced picture and Creations lists it.
        app.saveShownAndListed(result)
    }
}
