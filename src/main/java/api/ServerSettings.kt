package api

/**
 * The one setting for the app's server: every API base URL and media host comes from here. By default the
 * placeholder hosts; with the system property [PROPERTY] (or [useServer]) set to a server root such as
 * `http://127.0.0.1:8080`, all of them point at that one server (`<root>/alpha/api/`, `<root>/media`, …).
 */
object ServerSettings {
    const val PROPERTY = "funswap.server"

    @Volatile
    private var server: String? = null

    /** Points every address at the server root [url]; null goes back to the property or the placeholders. */
    @JvmStatic
    fun useServer(url: String?) {
        server = url?.trimEnd('/')
    }

    private fun root(): String? = server ?: System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/')

    /** Base URL of the API [name] (alpha, beta, gamma, delta, epsilon), ending in `/`; gamma has no `api/`. */
    @JvmStatic
    fun baseUrl(name: String): String {
        val path = if (name == "gamma") "" else "api/"
        return root()?.let { "$it/$name/$path" } ?: "https://api-$name.example/$path"
    }

    /** Address of the media host [name] (media, storage, cdn, images, …), without a trailing `/`. */
    @JvmStatic
    fun host(name: String): String = root()?.let { "$it/$name" } ?: "https://$name.example"

    /** A placeholder address (`https://[api-]<host>.example/…`, e.g. a remote-config value) as the setting gives it; others unchanged. */
    @JvmStatic
    fun resolve(url: String): String {
        val root = root() ?: return url
        val match = Regex("^https://(?:api-)?([a-z0-9.-]+)\\.example(/.*)?$").find(url) ?: return url
        return root + "/" + match.groupValues[1] + match.groupValues[2]
    }
}
