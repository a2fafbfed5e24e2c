// Stand-in for a media3 playback listener as the merged code names it (TaggedHolder kind 11 pairs it with a handler).
package playback

/** Hears playback events. */
interface PlaybackListener
