/*
 * Gives the app one entry point for the avatar, Ghibli, face-swap and upscale remote calls, each
 * method handing its matching service field to a package-level function in app.remote. Every call
 * is wrapped the same way: the request runs inside withContext(Dispatchers.IO), cancellation
 * passes through untouched, and any other exception is rebuilt as a plain Exception. The
 * short-named methods at the end only forward their arguments, in order, to the longer-named ones,
 * so both sets behave the same.
 */
package app.remote

import okhttp3.RequestBody
import api.AvatarService
import api.FaceSwapService
import api.GhibliService
import api.UpscaleService
import com.gardevex.funswap.domain.models.AvatarGenerationResponse
import com.gardevex.funswap.domain.models.EnhanceUpScaleResponse
import com.gardevex.funswap.domain.models.GhibliResponse
import com.gardevex.funswap.domain.models.SwapResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs each remote call on the IO dispatcher and rethrows failures as plain exceptions. */
class EventSender (
    val apiService: FaceSwapService,
    val ghibliApiService: GhibliService,
    val enhanceApiService: UpscaleService,
    val avatarApiService: AvatarService
) {
    suspend fun generateAvatar(
        source: RequestBody,
        width: Int,
        height: Int,
        guidanceScale: Double,
        strength: Double,
        numInferenceSteps: Int,
        seed: Int
    ): AvatarGenerationResponse {
        // Any failure other than cancellation is replaced by a new Exception carrying only its message; the original
        // exception type and stack trace are not kept.
        return try {
            // Switching to the IO dispatcher lets callers invoke this from the main thread; the
            // suspend call returns once the request finishes.
            withContext(Dispatchers.IO) {
                // The package prefix names the top-level function in app.remote, keeping it apart
                // from this member of the same name.
                app.remote.generateAvatar(
                    avatarApiService,
                    source,
                    width,
                    height,
                    guidanceScale,
                    strength,
                    numInferenceSteps,
                    seed,
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught first and
            // rethrown; otherwise the generic branch below would turn a coroutine cancellation
            // into an ordinary failure.
            throw e
        } catch (e: Exception) {
            throw Exception(e.message.toString())
        }
    }

    /**
     * Uses the same wrapping as generateAvatar and passes trans unchanged along with the image; a
     * failure's message becomes the new exception's text, or "null" when it has none.
     */
    suspend fun convertToGhibli(trans: String, image: RequestBody): GhibliResponse {
        return try {
            withContext(Dispatchers.IO) {
                app.remote.convertToGhibli(ghibliApiService, trans, image)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw Exception(e.message.toString())
        }
    }

    /**
     * Sends two images plus face-index and swap-all parts for each side; the caller builds every
     * part as a RequestBody, so this method does no encoding.
     */
    suspend fun swapFaces(
        sourceImage: RequestBody,
        targetImage: RequestBody,
        sourceFaceIndices: RequestBody,
        targetFaceIndices: RequestBody,
        swapAllSource: RequestBody,
        swapAllTarget: RequestBody,
    ): SwapResponse {
        return try {
            withContext(Dispatchers.IO) {
                app.remote.swapFaces(apiService, sourceImage, targetImage, sourceFaceIndices, targetFaceIndices, swapAllSource, swapAllTarget)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The rethrown message is the fixed prefix plus the original message; a null message
            // appears as "null" in the string template, e.g. "Error fetching templates: null".
            throw Exception("Error fetching templates: ${e.message}")
        }
    }


    /**
     * Forwards the eight parts to swapFaceWithOptions in the order received, so callers must keep
     * the order: source, alternative, template id, swap flag, drag X, drag Y, then the two index
     * lists.
     */
    suspend fun swapFaceWithTemplate(
        sourceImage: RequestBody,
        alternativeSource: RequestBody,
        templateId: RequestBody,
        swapAllSource: RequestBody,
        draggerX: RequestBody,
        draggerY: RequestBody,
        sourceFaceIndices: RequestBody,
        targetFaceIndices: RequestBody
    ): SwapResponse {
        return try {
            withContext(Dispatchers.IO) {
                swapFaceWithOptions(apiService,
                    sourceImage,
                    alternativeSource,
                    templateId,
                    swapAllSource,
                    draggerX,
                    draggerY,
                    sourceFaceIndices,
                    targetFaceIndices)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw Exception("Error fetching templates: ${e.message}")
        }
    }


    /**
     * Forwards its eight parts to swapFaceAlt; failures get the same prefixed message as the other
     * swap calls.
     */
    suspend fun swapFaceWithMask(
        sourceImage: RequestBody,
        swapSource: RequestBody,
        swapAllSource: RequestBody,
        swapAllTarget: RequestBody,
        draggedX: RequestBody,
        draggedY: RequestBody,
        sourceFaceIndices: RequestBody,
        targetFaceIndices: RequestBody,
    ): SwapResponse {
        return try {
            withContext(Dispatchers.IO) {
                swapFaceAlt(apiService, sourceImage, swapSource, swapAllSource, swapAllTarget, draggedX, draggedY, sourceFaceIndices, targetFaceIndices)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw Exception("Error fetching templates: ${e.message}")
        }
    }

    suspend fun enhanceUpScale(image: RequestBody, upscaleId: RequestBody, subImage: RequestBody, batchSize: RequestBody): EnhanceUpScaleResponse {
        return try {
            withContext(Dispatchers.IO) {
                app.remote.enhanceUpScale(enhanceApiService, image, upscaleId, subImage, batchSize)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw Exception(e.message.toString())
        }
    }

    // Names the use cases and view models call these by.
    suspend fun swapFace(a: RequestBody, b: RequestBody, c: RequestBody, d: RequestBody, e: RequestBody, f: RequestBody, g: RequestBody, h: RequestBody) = swapFaceWithTemplate(a, b, c, d, e, f, g, h)
    /**
     * swapMultiFace passes its six arguments by position, so a becomes sourceImage and f becomes
     * swapAllTarget.
     */
    suspend fun swapMultiFace(a: RequestBody, b: RequestBody, c: RequestBody, d: RequestBody, e: RequestBody, f: RequestBody) = swapFaces(a, b, c, d, e, f)
    /**
     * swapFaceVideo calls swapFaceWithMask, with a through h filling its parameters in order from
     * sourceImage to targetFaceIndices.
     */
    suspend fun swapFaceVideo(a: RequestBody, b: RequestBody, c: RequestBody, d: RequestBody, e: RequestBody, f: RequestBody, g: RequestBody, h: RequestBody) = swapFaceWithMask(a, b, c, d, e, f, g, h)
    suspend fun generateGhibli(trans: String, image: RequestBody) = convertToGhibli(trans, image)
    suspend fun enhanceUpscale(image: RequestBody, upscaleId: RequestBody, subImage: RequestBody, batchSize: RequestBody) = enhanceUpScale(image, upscaleId, subImage, batchSize)
}
