package app.generation

/** The string joins the swap screens build their result urls and counters with. */
object PathUtils {
    /** [base] followed by [path], e.g. the storage host and an output path. */
    @JvmStatic fun buildUrl(base: String, path: String?) = base + path
    @JvmStatic fun joinUrl(base: String, path: String?) = buildUrl(base, path)
    @JvmStatic fun concat(base: String, path: String?) = buildUrl(base, path)

    /** "(used/limit)" from its parts, e.g. ("(", "/", ")") around 2 and 3 gives "(2/3)". */
    @JvmStatic fun formatCounter(used: Int, open: String, separator: String, limit: Int, close: String) =
        open + used + separator + limit + close
}
