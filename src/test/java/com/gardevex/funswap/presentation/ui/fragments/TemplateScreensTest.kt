package com.gardevex.funswap.presentation.ui.fragments

import android.widget.TextView
import app.locale.AppState
import app.locale.ViewMode
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The template screens in the running app: home's single swap opens ChooseTemplate on the cached categories, "see all" opens a category's page, whose one-face template opens the single swap. */
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    @get:Rule
    val server = StandInServerRule()

    @After
    fun reset() {
        AppState.swapMode = ViewMode.SINGLE
        AppState.currentTemplateData = null
    }

    @Test
    fun singleSwapListsTheCachedCategoriesAndSeeAllLoadsOnePage() {
        val categories = runBlocking {
            server.service("alpha", api.FaceSwapService::class.java).fetchTemplates("single", false, "en")
        }.body()!!.data
        val app = SwapScreens().start()
        // Home's "single swap" opens ChooseTemplate on the single templates the start cached in template_data.
        app.home().binding!!.singleSwap.performClick()
        val choose = app.await { (app.current() as? ChooseTemplateFragment)?.takeIf { it.binding != null } }
        val list = choose.binding!!.templatesRecyclerView
        app.await { list.adapter?.itemCount?.takeIf { it == categories.size } }
        val firstRow = app.await { list.findViewHolderForAdapterPosition(0) }
        assertEquals(choose.getString(R.string.recently_used), firstRow.itemView.findViewById<TextView>(R.id.titleText).text)

        // "See all" of a category opens SeeMore, which loads the category's page from the server.
        firstRow.itemView.findViewById<TextView>(R.id.seeAllText).performClick()
        val seeMore = app.await { (app.current() as? SeeMoreFragment)?.takeIf { it.binding != null } }
        val grid = seeMore.binding!!.allItemsRecyclerView
        app.await { grid.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(seeMore.templates.size, grid.adapter!!.itemCount)
        assertEquals(categories[0].category_name, seeMore.binding!!.categoryLayout.categoryName.text)

        // A one-face template of the page opens the single swap with that template.
        val template = seeMore.templates[0]
        app.await { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val single = app.await { (app.current() as? SingleSwapFragment)?.takeIf { it.binding != null } }
        assertTrue(single.resultUrl?.endsWith(template.file) == true)
    }
}
