package app.generation

import androidx.lifecycle.viewModelScope
import api.ServerSettings
import app.media.handler.PremiumDialogBinding
import app.remote.StandInServerRule
import app.usecase.FaceEditUseCase
import com.gardevex.funswap.presentation.uistates.AvatarGenerationUiState
import com.gardevex.funswap.presentation.uistates.EnhanceImageUiState
import com.gardevex.funswap.presentation.uistates.GhibliGenerationUiState
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StoredFile

/** The swaps and generations of FaceSwapViewModel against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FaceSwapViewModelTest {
    @get:Rule
    val rule = StandInServerRule()
    private lateinit var vm: FaceSwapViewModel
    private lateinit var face: String

    @Before
    fun setUp() {
        val sender = rule.eventSender()
        vm = FaceSwapViewModel(PremiumDialogBinding(sender), FaceEditUseCase(sender, 0), FaceEditUseCase(sender, 1),
            FaceEditUseCase(sender, 2), FaceEditUseCase(sender, 3), FaceEditUseCase(sender, 4), rule.client)
        // A face the user uploaded to the CDN folder.
        rule.server.store.put("fs_faces/face.jpg", StoredFile(rule.server.store.get("templates/104.jpg")!!.bytes, "image/jpeg"))
        face = ServerSettings.host("cdn") + "/fs_faces/face.jpg"
    }

    private fun parts(vararg values: String) = values.map { it.toRequestBody(null) }

    /** Whether two pixels look alike (JPEG re-encoding moves values a little). */
    private fun alike(a: Int, b: Int) = (0..16 step 8).all { Math.abs((a shr it and 255) - (b shr it and 255)) <= 16 }

    private fun image(path: String) = ImageIO.read(ByteArrayInputStream(rule.download(ServerSettings.host("storage") + "/" + path)))

    @Test
    fun singleSwapPutsTheFaceIntoTheTemplate() {
        val template = ServerSettings.host("media") + "/templates/101.jpg"
        val p = parts(face, template, "0", "left-right", "false", "key", "com.gardevex.funswap", "UTC")
        vm.viewModelScope.launch { SwapFaceCoroutine(vm, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7]).run() }
        val result = (rule.await(vm._swapFaceState) as SwapFaceUiState.Success).result
        val swapped = image(result.without_watermark_path)
        val original = ImageIO.read(ByteArrayInputStream(rule.download(template)))
        assertEquals(original.width, swapped.width)
        assertTrue(alike(original.getRGB(10, 10), swapped.getRGB(10, 10)))
        assertFalse(alike(original.getRGB(180, 110), swapped.getRGB(180, 110)))
    }

    @Test
    fun multiFaceSwapFillsTheChosenFace() {
        val template = ServerSettings.host("media") + "/templates/201.jpg"
        val sources = """[{"source_path":"$face","reference_face_position":2}]"""
        val p = parts(sources, template, "key", "com.gardevex.funswap", "UTC", "left-right")
        vm.viewModelScope.launch { SwapMultiFaceCoroutine(vm, p[0], p[1], p[2], p[3], p[4], p[5]).run() }
        val result = (rule.await(vm._multiFaceState) as SwapFaceUiState.Success).result
        val swapped = image(result.without_watermark_path)
        val original = ImageIO.read(ByteArrayInputStream(rule.download(template)))
        assertTrue(alike(original.getRGB(60, 192), swapped.getRGB(60, 192)))
        assertFalse(alike(original.getRGB(275, 192), swapped.getRGB(275, 192)))
    }

    @Test
    fun videoSwapAnswersAShortVideoOfTheTemplatesFrames() {
        val video = ServerSettings.host("media") + "/templates/301.gif"
        val p = parts(face, video, "0", "left-right", "false", "key", "com.gardevex.funswap", "UTC")
        vm.viewModelScope.launch { SwapFaceVideoCoroutine(vm, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7]).run() }
        val result = (rule.await(vm._videoState) as SwapFaceUiState.Success).result
        val reader = ImageIO.getImageReadersByFormatName("gif").next()
        reader.input = ImageIO.createImageInputStream(ByteArrayInputStream(rule.download(ServerSettings.host("storage") + "/" + result.output_path)))
        assertEquals(8, reader.getNumImages(true))
    }

    @Test
    fun avatarIsGeneratedFromTheUploadedPicture() {
        vm.viewModelScope.launch { runAvatarGeneration(vm, face.toRequestBody(null), 2) }
        val result = (rule.await(vm.avatarState) as AvatarGenerationUiState.Success).result
        assertEquals(360, image(result.data!!.output_paths.first()).width)
    }

    @Test
    fun ghibliImageNeedsTheSignedToken() {
        vm.viewModelScope.launch { runGhibliGeneration(vm, "token c2lnbmVk:aXYxMjM0NTY3ODkwMTIzNA==", face.toRequestBody(null)) }
        val result = (rule.await(vm.ghibliState) as GhibliGenerationUiState.Success).result
        assertTrue(rule.download(ServerSettings.host("media") + "/" + result.data).isNotEmpty())
    }

    @Test
    fun upscaleDoublesThePicture() {
        val p = parts("UTC", "com.gardevex.funswap", "key", face)
        vm.swapFace(p[0], p[1], p[2], p[3])
        val result = (rule.await(vm.enhanceState) as EnhanceImageUiState.Success).result
        assertEquals(720, ImageIO.read(ByteArrayInputStream(rule.download(ServerSettings.host("media") + "/" + result.data))).width)
    }

    @Test
    fun aSwapTheServerRefusesIsReportedAsAnError() {
        val p = parts(face + "-missing", ServerSettings.host("media") + "/templates/101.jpg", "0", "left-right", "false", "key", "pkg", "UTC")
        vm.viewModelScope.launch { SwapFaceCoroutine(vm, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7]).run() }
        val error = rule.await(vm._swapFaceState) as SwapFaceUiState.Error
        assertEquals("Error fetching templates: API call failed: Bad Request", error.message)
    }
}
