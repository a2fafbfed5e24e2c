package com.gardevex.funswap.presentation

// Moves to src/test/java when the whole tree compiles (the screens need MainActivity, which needs every screen).

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.locale.AppPreferences
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import com.gardevex.funswap.presentation.ui.fragments.FeedbackFragment
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** The screens of part B, each reached from MainActivity through the nav graph: onboarding, languages, tabs, home, settings, feedback. */
@RunWith(RobolectricTestRunner::class)
class ScreensBTest {
    @get:Rule
    val server = StandInServerRule()

    private val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment
    private val destination get() = host.navController.currentDestination!!.id

    @Before
    fun online() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun open(destinationId: Int): Fragment {
        host.navController.navigate(destinationId)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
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
        binding.nextButtonLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.mainFragment, destination)
    }

    @Test
    fun onboardingSkipLeavesForTheMainScreen() {
        val onboarding = open(R.id.onboardingFragment) as OnboardingFragment
        onboarding.binding!!.skipButton.performClick()
        ShadowLooper.idleMainLooper()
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
            { it.binding!!.singleSwap } to R.id.chooseTemplateFragment,
            { it.binding!!.multiSwap } to R.id.chooseTemplateFragment,
            { it.binding!!.videoSwap } to R.id.sourcePickerFragment,
            { it.binding!!.aiAvatar } to R.id.chooseAvatarTemplateFragment,
            { it.binding!!.ivPremium } to R.id.premiumFragment,
        )
        for ((button, screen) in buttons) {
            button(home()).performClick()
            waitUntil { destination == screen }
            host.navController.popBackStack()
            ShadowLooper.idleMainLooper()
        }
        home().binding!!.ghibliArt.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main().currentFrag is UploadTabFragment)
    }

    @Test
    fun languageChoiceIsStoredAndAppliedAsTheLocale() {
        val main = open(R.id.mainFragment) as MainFragment
        main.binding!!.bottomNavigation.selectedItemId = R.id.settings
        ShadowLooper.idleMainLooper()
        (main.currentFrag as SettingsFragment).requireView().findViewById<View>(R.id.settingsLanguageRow).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.languagesFragment, destination)

        val languages = host.childFragmentManager.primaryNavigationFragment as LanguagesFragment
        val list = languages.binding!!.recyclerView
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Afrikaans (English, the current one, is pinned)
        waitUntil { AppPreferences.getLanguage(activity) == "af" }
        languages.binding!!.btnLanguage.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("af", Locale.getDefault().language)
        assertEquals("Afrikaans", AppPreferences.getPrefs(activity).getString("languageName", null))
    }

    @Test
    fun settingsSendsTheFeedbackMail() {
        val main = open(R.id.mainFragment) as MainFragment
        main.binding!!.bottomNavigation.selectedItemId = R.id.settings
        ShadowLooper.idleMainLooper()
        (main.currentFrag as SettingsFragment).requireView().findViewById<View>(R.id.settingsFeedbackRow).performClick()
        ShadowLooper.idleMainLooper()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(activity.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun feedbackSendsTheSelectedIssuesAndSuggestions() {
        val feedback = open(R.id.feedbackFragment) as FeedbackFragment
        val binding = feedback.binding!!
        binding.problemOption0.performClick()
        binding.problemOption2.performClick()
        binding.featureOption1.performClick()
        binding.feedbackInput.setText("The app closes")
        binding.button.performClick()
        ShadowLooper.idleMainLooper()

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Issues: Crashes, App not responding\nSuggestions: Change interface"))
        assertTrue(text, text.endsWith("USER FEEDBACK \nThe app closes"))
    }

    @Test
    fun feedbackWithNothingSelectedAsksForAChoiceAndSendsNothing() {
        val feedback = open(R.id.feedbackFragment) as FeedbackFragment
        feedback.binding!!.button.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.please_select_option), ShadowToast.getTextOfLatestToast())
    }
}
