package com.gardevex.funswap.presentation.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The template screens in the running app: ChooseTemplate lists the cached categories, SeeMore loads a page from the server. */
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    @get:Rule
    val server = StandInServerRule()

    @Before
    fun online() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    /** Opens [destination] in the running app and returns its screen once it is shown. */
    private inline fun <reified T> open(destination: Int): T {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment
        host.navController.navigate(destination)
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? T }
    }

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "not reached" }
            Thread.sleep(5)
        }
    }

    @Test
    fun chooseTemplateListsTheCachedCategories() {
        AppState.selectedCategory = "single"
        val screen = open<ChooseTemplateFragment>(R.id.chooseTemplateFragment)
        // The startup task's cache fill: the app's repository fetches the templates and stores them in template_data.
        val fetched = runBlocking { screen.categoryViewModel.templateUseCase.repository.fetchTemplates("single", false, "en") }
        val list = screen.binding!!.templatesRecyclerView
        waitFor { list.adapter?.itemCount?.takeIf { it == fetched.data.size } }
        val firstRow = waitFor { list.findViewHolderForAdapterPosition(0) }
        assertEquals(screen.getString(R.string.recently_used), firstRow.itemView.findViewById<TextView>(R.id.titleText).text)
    }

    @Test
    fun seeMoreLoadsTheCategoryPage() {
        val category = runBlocking {
            server.service("alpha", api.FaceSwapService::class.java).fetchSpecificTemplates(1, 1, 50, false, "single", false, "en")
        }.body()!!.data
        AppState.currentTemplateData = TemplateDataResponse(category.category_id, category.category_name, category.templates.take(1))
        val screen = open<SeeMoreFragment>(R.id.seeMoreFragment)
        val grid = screen.binding!!.allItemsRecyclerView
        waitFor { grid.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(screen.templates.size, (grid.adapter as RecyclerView.Adapter<*>).itemCount)
        assertEquals(category.category_name, screen.binding!!.categoryLayout.categoryName.text)
    }
}
