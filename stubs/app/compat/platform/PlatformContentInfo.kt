// Stand-in for ContentInfoCompat's Compat31Impl (private in androidx.core) as the merged code names it: a
// ContentInfoCompat backed by the platform ContentInfo (MultiTypeHandler kind 17).
package app.compat.platform

import android.view.ContentInfo

/** The platform-backed content info. */
class PlatformContentInfo(@JvmField val info: ContentInfo)
