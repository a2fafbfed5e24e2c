package com.gardevex.funswap.presentation

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.locale.AnalyticsClickHelper
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.ViewMode
import androidx.test.core.app.ApplicationProvider
import app.remote.StandInServerRule
import api.FaceSwapService
import kotlinx.coroutines.runBlocking
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import com.gardevex.funswap.presentation.ui.fragments.FeedbackFragment
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The screens of part B, each reached from MainActivity through the nav graph: onboarding, languages, tabs, home, settings, feedback. */
@RunWith(RobolectricTestRunner::class)
class ScreensBTest {
    @get:Rule
    val server = StandInServerRule()

    private lateinit var activity: MainActivity
    private val locale = Locale.getDefault()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment
    private val destination get() = host.navController.currentDestination!!.id

    /** The app on Wi-Fi, started on its splash; each test opens its screen from there through the nav graph. */
    @Before
    fun start() {
        AnalyticsClickHelper.lastClickTime = 0L
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The statics a test moves: the last tap's time (each test's clock starts anew), the home buttons' flags, the locale. */
    @After
    fun reset() {
        AnalyticsClickHelper.lastClickTime = 0L
        AppState.isSubscribed = false
        AppState.showingGhibliAd = false
        AppState.swapMode = ViewMode.SINGLE
        Locale.setDefault(locale)
    }

    private fun open(destinationId: Int): Fragment {
        host.navController.navigate(destinationId)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** A user's tap: a moment after the last one (the app's click listeners drop taps in quick succession). */
    private fun tap(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Runs the main looper and its clock until [done]. */
    private fun waitUntil(what: String = "", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue("$what: at ${activity.resources.getResourceEntryName(destination)}", done())
    }

    private fun main() = host.childFragmentManager.primaryNavigationFragment as MainFragment
    private fun home() = main().currentFrag as HomeFragment

    @Test
    fun onboardingNextOnTheLastPageLeavesForTheMainScreen() {
        val onboarding = open(R.id.onboardingFragment) as OnboardingFragment
        val binding = onboarding.binding!!
        assertEquals(5, binding.pager.adapter!!.itemCount)
        binding.pager.setCurrentItem(4, false)
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.completed), binding.nextButton.text)
        tap(binding.nextButtonLayout)
        assertEquals(R.id.mainFragment, destination)
    }

    @Test
    fun onboardingSkipLeavesForTheMainScreen() {
        val onboarding = open(R.id.onboardingFragment) as OnboardingFragment
        tap(onboarding.binding!!.skipButton)
        assertEquals(R.id.mainFragment, destination)
    }

    @Test
    fun tabHostSwitchesTabsAndBackReturnsHome() {
        val main = open(R.id.mainFragment) as MainFragment
        assertTrue(main.currentFrag is HomeFragment)
        main.binding!!.bottomNavigation.selectedItemId = R.id.creationsPage
        ShadowLooper.idleMainLooper()
        assertTrue(main.currentFrag is CreationsFragment)
        assertTrue(main.currentFrag.isVisible)
        main.binding!!.bottomNavigation.selectedItemId = R.id.settings
        ShadowLooper.idleMainLooper()
        assertTrue(main.currentFrag is SettingsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(main.currentFrag is HomeFragment)
        assertTrue(main.currentFrag.isVisible)
    }

    @Test
    fun homeFeatureButtonsOpenTheirScreens() {
        open(R.id.mainFragment)
        val buttons = listOf<Pair<(HomeFragment) -> View, Int>>(
            { h: HomeFragment -> h.binding!!.singleSwap } to R.id.chooseTemplateFragment,
            { h: HomeFragment -> h.binding!!.multiSwap } to R.id.chooseTemplateFragment,
            { h: HomeFragment -> h.binding!!.videoSwap } to R.id.chooseTemplateFragment,
            { h: HomeFragment -> h.binding!!.aiAvatar } to R.id.chooseAvatarTemplateFragment,
            { h: HomeFragment -> h.binding!!.ivPremium } to R.id.premiumFragment,
        )
        for ((button, screen) in buttons) {
            tap(button(home()))
            waitUntil("$screen") { destination == screen }
            host.navController.popBackStack()
            ShadowLooper.idleMainLooper()
        }
        // Each card of a template category opens SeeMore on that category's templates from the server.
        waitUntil { home().imagesAdapter.itemCount > 0 }
        home().imagesAdapter.items.forEach { activity.resources.openRawResourceFd(it.video).close() } // each card's video is in the app
        val cards = home().imagesAdapter.items.withIndex().filter { it.value.categoryID !in listOf(0, 101, 102, 103) }
        assertEquals(listOf(108, 71, 77, 78, 81, 92), cards.map { it.value.categoryID })
        for ((position, card) in cards) {
            val served = runBlocking {
                server.service("alpha", FaceSwapService::class.java).fetchSpecificTemplates(card.categoryID, 1, 20, false, null, true, "en")
            }.body()!!.data.templates.map { it.id }
            val list = home().binding!!.rvPhotos
            list.scrollToPosition(position) // the user scrolls the cards to it
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.card))
            waitUntil("${card.categoryID}") { (host.childFragmentManager.primaryNavigationFragment as? SeeMoreFragment)?.binding?.allItemsRecyclerView?.adapter?.itemCount == served.size }
            assertEquals(served.toSet(), (host.childFragmentManager.primaryNavigationFragment as SeeMoreFragment).templates.map { it.id }.toSet())
            host.navController.popBackStack()
            ShadowLooper.idleMainLooper()
        }
        tap(home().binding!!.ghibliArt)
        assertTrue(main().currentFrag is UploadTabFragment)
    }

    @Test
    fun languageChoiceIsStoredAndAppliedAsTheLocale() {
        val main = open(R.id.mainFragment) as MainFragment
        main.binding!!.bottomNavigation.selectedItemId = R.id.settings
        ShadowLooper.idleMainLooper()
        tap((main.currentFrag as SettingsFragment).requireView().findViewById<View>(R.id.settingsLanguageRow))
        assertEquals(R.id.languagesFragment, destination)

        val languages = host.childFragmentManager.primaryNavigationFragment as LanguagesFragment
        val list = languages.binding!!.recyclerView
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView) // Afrikaans (English, the current one, is pinned)
        waitUntil { AppPreferences.getLanguage(activity) == "af" }
        tap(languages.binding!!.btnLanguage)
        assertEquals("af", Locale.getDefault().language)
        assertEquals("Afrikaans", AppPreferences.getPrefs(activity).getString("languageName", null))
    }

    @Test
    fun settingsSendsTheFeedbackMail() {
        val main = open(R.id.mainFragment) as MainFragment
        main.binding!!.bottomNavigation.selectedItemId = R.id.settings
        ShadowLooper.idleMainLooper()
        tap((main.currentFrag as SettingsFragment).requireView().findViewById<View>(R.id.settingsFeedbackRow))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(activity.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun feedbackSendsTheSelectedIssuesAndSuggestions() {
        val feedback = open(R.id.feedbackFragment) as FeedbackFragment
        val binding = feedback.binding!!
        tap(binding.problemOption0)
        tap(binding.problemOption2)
        tap(binding.featureOption1)
        binding.feedbackInput.setText("The app closes")
        tap(binding.button)

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Issues: Crashes, App not responding\nSuggestions: Change interface"))
        assertTrue(text, text.endsWith("USER FEEDBACK \nThe app closes"))
    }

    @Test
    fun feedbackFromTheSuggestionsTabSendsItsTextAndTheIssuesTabShowsEveryRowAgain() {
        val feedback = open(R.id.feedbackFragment) as FeedbackFragment
        val binding = feedback.binding!!
        tap(binding.suggestionsRadioButton)
        tap(binding.featureOption1)
        binding.extraFeedbackInput.setText("More templates")
        tap(binding.button)
        val text = shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("USER FEEDBACK \nMore templates"))

        tap(binding.issuesRadioButton)
        assertEquals(View.VISIBLE, binding.thirdRowRadioGroup.visibility)
    }

    @Test
    fun feedbackWithNothingSelectedAsksForAChoiceAndSendsNothing() {
        val feedback = open(R.id.feedbackFragment) as FeedbackFragment
        tap(feedback.binding!!.button)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.please_select_option), ShadowToast.getTextOfLatestToast())
    }
}
