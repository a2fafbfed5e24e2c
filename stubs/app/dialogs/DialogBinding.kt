// Stand-in for navigation-common's NavDeepLinkRequest as the merged code names it (app.dialogs.DialogBinding, the
// request GifDecoder's graph search matches deep links against). Nothing in the app builds it.
package app.dialogs

import android.net.Uri

/** NavDeepLinkRequest: the uri, action and mime type of a deep link. */
class DialogBinding(@JvmField val uri: Uri?, @JvmField val action: String?, @JvmField val mimeType: String?)
