// Stand-in for a Tapjoy SDK internal (TapjoyUtil.deleteFileOrDirectory) under the name the merged class
// app.cache.AssetCache calls.
package app.wrap;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static void deleteFileOrDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        file.delete();
    }

    /** Runs the task on a background thread. */
    public static void execute(Runnable task) {
        new Thread(task).start();
    }

    /** The text, URL-encoded (empty for null). */
    public static String encodeUrl(String text) {
        if (text == null) {
            return "";
        }
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }
}
