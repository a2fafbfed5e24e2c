// Stand-in for a Firebase Crashlytics (MetaDataStore) internal under the name the merged code gives it
// (persistence.MetadataFileStore; the SDK is not on our class path): only the members the app's merged classes call,
// with plain bodies.
package persistence;

public class MetadataFileStore {
    public static final java.nio.charset.Charset CHARSET = java.nio.charset.StandardCharsets.UTF_8;
    public final FileStore fileStore;

    public MetadataFileStore(java.io.File root) {
        this.fileStore = new FileStore(root);
    }

    public void writeKeyData(String sessionId, java.util.Map<String, String> keys, boolean internal) {
        write(sessionId, internal ? "internal-keys" : "keys", new org.json.JSONObject(keys).toString());
    }

    public void writeListData(String sessionId, java.util.List<?> entries) {
        write(sessionId, "rollouts-state", new org.json.JSONArray(entries).toString());
    }

    private void write(String sessionId, String name, String content) {
        try (java.io.Writer writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(fileStore.getSessionFile(sessionId, name)), CHARSET)) {
            writer.write(content);
        } catch (java.io.IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Error serializing " + name, e);
        }
    }

    /** The files of the sessions. */
    public static class FileStore {
        private final java.io.File root;

        public FileStore(java.io.File root) {
            this.root = root;
        }

        public java.io.File getSessionFile(String sessionId, String name) {
            java.io.File dir = new java.io.File(root, sessionId);
            dir.mkdirs();
            return new java.io.File(dir, name);
        }
    }
}
