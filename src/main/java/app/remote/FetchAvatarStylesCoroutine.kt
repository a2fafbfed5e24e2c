/*
 * Fetches avatar styles remotely and, when the response succeeds with a body, replaces the local
 * cache before returning it; otherwise throws with the response message.
 */
package app.remote

import com.gardevex.funswap.domain.models.AvatarStylesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches remote avatar styles and caches them locally. */
class FetchAvatarStylesCoroutine(
    private val repository: TemplateRepository
) {
    suspend operator fun invoke(): AvatarStylesResponse {
        val result = repository.avatarApiService.fetchAvatarStyles()

        if (result.isSuccessful) {
            val body = result.body()
            if (body != null) {
                // Caching finishes before the return, so a failure while clearing or inserting
                // propagates and the body is not returned.
                withContext(Dispatchers.IO) {
                    CacheAvatarStylesCoroutine(repository, body).invoke()
                }
                return body
            }
        }
        throw Exception("API call failed: ${result.message()}")
    }
}
