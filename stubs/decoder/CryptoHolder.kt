// Stand-in for media3's CryptoInfo as the merged code names it (decoder.CryptoHolder: its framework CryptoInfo).
package decoder

import android.media.MediaCodec

/** CryptoInfo. */
class CryptoHolder(@JvmField val frameworkCryptoInfo: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo())
