/*
 * Immutable value record of app install details: package version, revision, installer and store,
 * each possibly null, on top of the base event context. equals requires the base parts to match
 * and each field to be equal, with nulls compared through BaseHolder.equal. hashCode is computed
 * lazily and stored in cachedHash. toString prints only the non-null fields.
 */
package app.support;

@SuppressWarnings("all")
public final class AppInfo extends EventBase {

    public static final MessageAdapter ADAPTER = new MessageAdapter(3, 10, AppInfo.class);

    public final String packageVersion;
    public final Integer packageRevision;
    public final String installer;
    public final String store;

    public AppInfo(String packageVersion, Integer packageRevision, String installer, String store, EventContext c) {
        super(c);
        this.packageVersion = packageVersion;
        this.packageRevision = packageRevision;
        this.installer = installer;
        this.store = store;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AppInfo)) {
            return false;
        }
        AppInfo ai = (AppInfo) other;
        // Two instances with identical fields but different base contexts are not equal.
        return this.base().equals(ai.base()) && BaseHolder.equal(this.packageVersion, ai.packageVersion)
                && BaseHolder.equal(this.packageRevision, ai.packageRevision)
                && BaseHolder.equal(this.installer, ai.installer)
                && BaseHolder.equal(this.store, ai.store);
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed; a hash that really comes out as 0 is simply
        // recomputed on every call.
        int result = this.cachedHash;
        if (result == 0) {
            result = base().hashCode();
            // Each step multiplies by 37 and adds the field's hash, with 0 for null, so field
            // order affects the result.
            result = (result * 37) + (this.packageVersion != null ? this.packageVersion.hashCode() : 0);
            result = (result * 37) + (this.packageRevision != null ? this.packageRevision.hashCode() : 0);
            result = (result * 37) + (this.installer != null ? this.installer.hashCode() : 0);
            result = (result * 37) + (this.store != null ? this.store.hashCode() : 0);
            this.cachedHash = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.packageVersion != null) {
            sb.append(", pkgVer=").append(this.packageVersion);
        }
        if (this.packageRevision != null) {
            sb.append(", pkgRev=").append(this.packageRevision);
        }
        if (this.installer != null) {
            sb.append(", installer=").append(this.installer);
        }
        if (this.store != null) {
            sb.append(", store=").append(this.store);
        }
        // Every field is appended with a leading ", ", and replacing the first two characters
        // turns that into the "App{" prefix. For example, only installer "x" gives
        // "App{installer=x}". With all fields null the builder is empty, replace clamps its end to
        // the length, and the result is "App{}".
        return sb.replace(0, 2, "App{").append('}').toString();
    }
}
