// Stand-in for an R8-outlined string join under the name the merged class app.cache.AssetCache calls (the Tapjoy video
// cache directories): builder + separator + name.
package app.path;

public final class PathUtils {
    private PathUtils() {
    }

    public static String joinPath(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
