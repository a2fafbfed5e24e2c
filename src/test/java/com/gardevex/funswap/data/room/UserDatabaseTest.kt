package com.gardevex.funswap.data.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.AvatarService
import api.FaceSwapService
import api.ServerSettings
import app.avatar.AvatarQuery
import app.avatar.SwappedImage
import app.avatar.SwappedVideo
import app.avatar.TemplateData
import app.common.LoadHomeDataUseCase
import app.generation.MediaDbViewModel
import app.remote.TemplateRepository
import app.remote.UserDaoHolder2
import app.timing.ActivityTimer
import app.usecase.ImageUseCases
import app.usecase.TemplateUseCases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UserDatabase::class.java).build()

    /** The template cache's repository over the same database (its services are not called here). */
    private val templates = Retrofit.Builder().baseUrl(ServerSettings.baseUrl("alpha")).build().let {
        TemplateRepository(it.create(FaceSwapService::class.java), it.create(AvatarService::class.java), db.userDao())
    }

    @After
    fun close() = db.close()

    @Test
    fun creationIsSavedListedMarkedSavedAndDeleted() = runBlocking {
        val holder = UserDaoHolder2(db.userDao())
        val vm = MediaDbViewModel(TemplateUseCases(templates, 1), TemplateUseCases(templates, 0), ImageUseCases(holder, 1), ImageUseCases(holder, 1),
            LoadHomeDataUseCase(holder), ImageUseCases(holder, 0), ImageUseCases(holder, 0), ImageUseCases(holder, 0), ImageUseCases(holder, 0),
            ActivityTimer(holder), ImageUseCases(holder, 1), ImageUseCases(holder, 1))
        vm.insertImages(SwappedImage("/a.jpg", "/a_wm.jpg", false, "1", false))
        vm.insertVideos(SwappedVideo("/v.mp4"))
        assertEquals(listOf("/a.jpg"), vm.getImages().map { it.imagePath })
        val saved = vm.getImagesByPath("/a_wm.jpg")!!
        saved.isSaved = true
        vm.updateImage(saved)
        assertTrue(vm.getImagesByPath("/a.jpg")!!.isSaved)
        assertEquals(true, db.userDao().isImageSaved("/a.jpg"))
        vm.deleteImages(saved)
        assertNull(vm.getImagesByPath("/a.jpg"))
        assertEquals(listOf(SwappedVideo("/v.mp4")), vm.getVideos())
        vm.deleteVideos(SwappedVideo("/v.mp4"))
        assertEquals(emptyList<SwappedVideo>(), vm.getVideos())
    }

    @Test
    fun templatesAreCachedPerScreen() = runBlocking {
        val dao = db.userDao()
        dao.insertTemplateData(TemplateData(0, "single", "old"))
        dao.insertTemplateData(TemplateData(0, "multi", "m"))
        dao.deleteVideo("single")
        dao.insertTemplateData(TemplateData(0, "single", "new"))
        @Suppress("UNCHECKED_CAST")
        val single = androidx.room.util.performSuspending(db, true, false, AvatarQuery("single", 4)) as List<TemplateData>
        assertEquals(listOf("new"), single.map { it.templateJson })
    }
}
