// Stand-in for a navigation-runtime handle passed with a NavigatorState, under the name the merged code gives it
// (GifDecoder's four-argument constructor). Nothing in the app builds it.
package app.handles

/** The handle. */
class NavigatorHandle
