// Stand-ins for Firebase Crashlytics settings internals (not served) as the merged code names them (TaggedHolder's
// settings continuation: the cache file and the request's instance id).
package crashsettings

import java.io.File

/** The settings cache file. */
class SettingsCache(@JvmField val file: File)

/** The settings request. */
class SettingsRequest(@JvmField val instanceId: String)
