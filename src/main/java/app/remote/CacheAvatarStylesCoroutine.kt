package app.remote

import app.avatar.AvatarTemplateEntity
import com.google.gson.Gson
import com.gardevex.funswap.domain.models.AvatarStylesResponse

/** Replaces the locally cached avatar styles with the styles of the given response. */
class CacheAvatarStylesCoroutine(
    private val repository: TemplateRepository,
    private val response: AvatarStylesResponse
) {
    suspend operator fun invoke() {
        // Old rows are removed first, so an empty style list leaves the cache empty.
        repository.userDao.clearAvatarTemplates()

        for (style in response.data) {
            val json = Gson().toJson(style)
            val e = AvatarTemplateEntity(0, json)
            repository.userDao.insertAvatarTemplate(e)
        }
    }
}
