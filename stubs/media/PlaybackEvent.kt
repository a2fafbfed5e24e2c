// Stand-in for a media3 playback event as the merged code names it (media.PlaybackEvent, TaggedHolder kind 11).
package media

/** A playback event. */
class PlaybackEvent
