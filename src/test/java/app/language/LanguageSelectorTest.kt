package app.language

import androidx.fragment.app.FragmentActivity
import app.locale.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LanguageSelectorTest {
    @Test
    fun theListHoldsTheOtherLanguagesByNameAndTheStoredOneApart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppPreferences.getPrefs(activity).edit().putString("language", "fr").commit()
        val selector = LanguageSelector()
        var shown: List<LanguagesModel> = emptyList()
        selector.languages.observeForever { shown = it }

        selector.loadLanguageList(activity)
        ShadowLooper.idleMainLooper()

        assertEquals("French", selector.languageState.value!!.second.name)
        assertTrue(shown.none { it.code == "fr" })
        assertEquals(shown.map { it.name }.sorted(), shown.map { it.name })
        assertEquals("Afrikaans", shown.first().name)
    }
}
