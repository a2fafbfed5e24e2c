package com.gardevex.funswap.presentation.viewmodel

import api.ServerSettings
import app.remote.StandInServerRule
import app.usecase.StorageUrlUseCase
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picture uploads of StorageUrlViewModel against the stand-in server: the answered URL serves the file back. */
@RunWith(RobolectricTestRunner::class)
class StorageUrlViewModelTest {
    @get:Rule
    val rule = StandInServerRule()

    @get:Rule
    val folder = TemporaryFolder()

    private fun viewModel() = rule.fileRepository().let { StorageUrlViewModel(StorageUrlUseCase(it), StorageUrlUseCase(it)) }

    /**
     * The !! fails the test if the store lacks that template entry.
     */
    private fun picture() = folder.newFile("face.jpg").apply { writeBytes(rule.server.store.get("templates/104.jpg")!!.bytes) }

    @Test
    fun storageUploadAnswersThePathItServes() {
        val vm = viewModel()
        val file = picture()
        runBlocking { vm.getStorageURL(file, "faceswap".toRequestBody(null), "singleswap".toRequestBody(null)) }
        val answer = rule.await(vm.storageUrlResult)!!
        assertEquals("singleswap", answer.data.sub_dir)
        // The answer carries only a path, so the download URL is rebuilt from the storage host.
        assertArrayEquals(file.readBytes(), rule.download(ServerSettings.host("storage") + "/" + answer.data.image))
    }

    @Test
    fun faceUploadToTheCdnAnswersItsUrl() {
        val vm = viewModel()
        val file = picture()
        runBlocking { vm.getBunnyURL("me.jpg", file) }
        val url = rule.await(vm.bunnyUrlResult)!!
        // The expected URL is the cdn host, then fs_faces, then the name passed to getBunnyURL.
        assertEquals(ServerSettings.host("cdn") + "/fs_faces/me.jpg", url)
        assertArrayEquals(file.readBytes(), rule.download(url))
    }
}
