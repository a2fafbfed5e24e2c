/*
 * Builds FaceSwapViewModel2 over an in-memory Room database and a TemplateRepository whose two
 * services come from the rule's named endpoints, then checks two template loads. The
 * single-template coroutine publishes only templates that are neither multi-faced nor premium and
 * caches one row per category in response order. loadTemplates returns one page of a category.
 */
package app.generation

import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import api.AvatarService
import api.FaceSwapService
import app.avatar.AvatarQuery
import app.avatar.TemplateData
import app.remote.StandInServerRule
import app.remote.TemplateRepository
import app.timing.ActivityTimer
import app.usecase.TemplateFetchUseCase
import com.gardevex.funswap.data.room.UserDatabase
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.presentation.uistates.SpecificTemplateUiState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The template loads of FaceSwapViewModel2 against the stand-in server, cached in Room. */
@RunWith(RobolectricTestRunner::class)
class FaceSwapViewModel2Test {
    @get:Rule
    val rule = StandInServerRule()
    private lateinit var db: UserDatabase
    private lateinit var vm: FaceSwapViewModel2

    @Before
    fun setUp() {
        // A fresh in-memory database for each test, closed in tearDown, so cached rows never carry
        // over between tests.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UserDatabase::class.java).build()
        val repository = TemplateRepository(rule.service("alpha", FaceSwapService::class.java), rule.service("beta", AvatarService::class.java), db.userDao())
        // The use cases are built with 1 and 0 and passed in that order around the timer.
        vm = FaceSwapViewModel2(TemplateFetchUseCase(repository, 1), ActivityTimer(repository), TemplateFetchUseCase(repository, 0))
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun singleTemplatesAreFetchedAndCached() {
        // Runs on IO together with the view model's launchContext, and rule.await waits for the
        // LiveData to be set.
        vm.viewModelScope.launch(Dispatchers.IO + vm.launchContext) { SingleTemplatesCoroutine(vm).run() }
        val response = rule.await(vm.singleTemplates)
        assertTrue(response.data.flatMap { it.templates }.none { it.is_multi_faced || it.is_premium })
        @Suppress("UNCHECKED_CAST")
        val cached = runBlocking { performSuspending(db, true, false) { AvatarQuery("single", 4).invoke(it) as List<TemplateData> } }
        // Matching lists mean one cached row per category, in the same order as the response.
        assertEquals(response.data.map { it.category_id }, cached.map { Gson().fromJson(it.templateJson, TemplateDataResponse::class.java).category_id })
    }

    @Test
    fun seeMoreLoadsOnePageOfACategory() {
        vm.loadTemplates(1, 2, 2, "single", false, false, "com.gardevex.funswap")
        val page = (rule.await(vm.loadingLiveData) as SpecificTemplateUiState.Success).result.data
        // The page holds exactly two templates, in server order.
        assertEquals(listOf(104, 106), page.templates.map { it.id })
    }
}
