package imageloading

import com.bumptech.glide.RequestBuilder

/** The Glide option the home cards' video stills are loaded with: [skip] keeps them out of the memory cache. */
object RequestConfigurator {
    @JvmStatic fun configure(request: RequestBuilder<*>, skip: Boolean): RequestBuilder<*> = request.skipMemoryCache(skip)
}
