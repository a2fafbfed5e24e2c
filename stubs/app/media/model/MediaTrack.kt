// Stand-in for media3's Metadata as the merged code names it (app.media.model.MediaTrack, the decoded ID3 tag of
// MultiTypeHandler.parseId3Tag).
package app.media.model

/** Metadata: the decoded entries. */
class MediaTrack(@JvmField val entries: List<Any?>)
