/*
 * Fetches templates, category templates and avatar styles from two service interfaces on the IO
 * dispatcher. It treats an unsuccessful status or a null body as failure. The general template
 * fetch also rewrites one cached bucket in the DAO: it deletes that bucket's rows, then stores
 * each returned template as JSON. Each fetch rethrows cancellation unchanged and wraps any other
 * error in a new Exception that keeps only the message. The get-prefixed methods delegate to these
 * fetches, except that avatar styles go through FetchAvatarStylesCoroutine.
 */
package app.remote

import api.AvatarService
import api.FaceSwapService
import app.avatar.SwapDao
import app.avatar.TemplateData
import com.google.gson.Gson
import com.gardevex.funswap.domain.models.AvatarStylesResponse
import com.gardevex.funswap.domain.models.SpecificTemplatesResponse
import com.gardevex.funswap.domain.models.TemplatesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

class TemplateRepository(
    val apiService: FaceSwapService,
    val avatarApiService: AvatarService,
    val userDao: SwapDao,
) {
    /** The template cache's DAO, as ChooseTemplateFragment reads it. */
    val swapDao get() = userDao

    suspend fun fetchTemplates(type: String?, isPrmh: Boolean, language: String?): TemplatesResponse {
        return try {
            withContext(Dispatchers.IO) {
                val response = apiService.fetchTemplates(type, isPrmh, language)

                // A failed call's message nests after rewrapping, for example "Error fetching
                // templates: API call failed: Not Found".
                val isSuccess = response.raw().isSuccessful
                val body = response.body()

                if (!isSuccess || body == null) {
                    val errorMessage = response.raw().message
                    throw Exception("API call failed: $errorMessage")
                }
                
                val templatesResponse = body as TemplatesResponse
                
                // Maps the request type to a cache bucket. "single" and "multi" keep their names,
                // and "both" becomes "video" only when isPrmh is true. Anything else, including
                // null or "both" with isPrmh false, goes to "home".
                val writeType = if (type == "single") {
                    "single"
                } else if (type == "multi") {
                    "multi"
                } else if (type == "both" && isPrmh) {
                    "video"
                } else {
                    "home"
                }
                
                // The bucket is cleared only after a successful response, so a failed call leaves
                // the old cache intact. An empty data list leaves the bucket empty.
                userDao.deleteVideo(writeType)
                
                for (templateData in templatesResponse.data) {
                    // A new Gson is built for each template. Each row gets 0, the bucket name and
                    // the template's JSON text.
                    val datum = Gson().toJson(templateData)
                    val templateDataEntity = TemplateData(0, writeType, datum)
                    userDao.insertTemplateData(templateDataEntity)
                }
                
                templatesResponse
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be caught first and rethrown.
            // Otherwise the clause below would turn a cancelled coroutine into an ordinary
            // failure.
            throw e
        } catch (e: Exception) {
            // The new Exception carries only the message, not the cause, so the original stack
            // trace is lost.
            throw Exception("Error fetching templates: ${e.message}")
        }
    }

    suspend fun fetchSpecificTemplates(categoryId: Int, page: Int, limit: Int, search: String?, isFeatured: Boolean, isPremium: Boolean, language: String?): SpecificTemplatesResponse {
        return try {
            withContext(Dispatchers.IO) {
                // isFeatured is passed before search, which differs from this method's own
                // parameter order.
                val response = apiService.fetchSpecificTemplates(
                    categoryId,
                    page,
                    limit,
                    isFeatured,
                    search,
                    isPremium,
                    language
                )

                // Nothing is cached here; the body goes straight back to the caller.
                if (response.raw().isSuccessful && response.body() != null) {
                    response.body() as SpecificTemplatesResponse
                } else {
                    throw Exception("API call failed: ${response.raw().message}")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw Exception("Error fetching specific templates: ${e.message}")
        }
    }

    suspend fun fetchAvatarStyles(): AvatarStylesResponse {
        return try {
            withContext(Dispatchers.IO) {
                val response = avatarApiService.fetchAvatarStyles()
                if (response.raw().isSuccessful && response.body() != null) {
                    response.body() as AvatarStylesResponse
                } else {
                    throw Exception("API call failed: ${response.raw().message}")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Uses the same "Error fetching templates" prefix as fetchTemplates, so the message
            // alone does not tell the two apart.
            throw Exception("Error fetching templates: ${e.message}")
        }
    }

    // Names the use cases call these by.
    suspend fun getTemplates(type: String?, isPrmh: Boolean, language: String?) = fetchTemplates(type, isPrmh, language)
    /**
     * Delegates directly and fails the same way as fetchSpecificTemplates.
     */
    suspend fun getSpecificTemplates(categoryId: Int, page: Int, limit: Int, search: String?, isFeatured: Boolean, isPremium: Boolean, language: String?) =
        fetchSpecificTemplates(categoryId, page, limit, search, isFeatured, isPremium, language)
    // The start's avatar-styles request is the fetch that also caches them for the styles screen.
    suspend fun getAvatarStyles() = FetchAvatarStylesCoroutine(this)()
}
