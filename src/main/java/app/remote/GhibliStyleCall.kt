/*
 * Posts a prompt string and an image body to the Ghibli service on the IO dispatcher and returns
 * the parsed body, throwing when the status fails or the body is empty.
 */
package app.remote

import okhttp3.RequestBody
import api.GhibliService
import com.gardevex.funswap.domain.models.GhibliResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun convertToGhibli(ghibliService: GhibliService, prompt: String, request: RequestBody): GhibliResponse {
    return withContext(Dispatchers.IO) {
        val response = ghibliService.generateGhibli(prompt, request)
        if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw Exception("API call failed: ${response.message()}")
        }
    }
}
