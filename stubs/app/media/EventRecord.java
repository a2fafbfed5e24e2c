// Stand-in for a Media3 (event record) internal under the name the merged code gives it (app.media.EventRecord):
// only the members the app's merged classes call, with plain bodies.
package app.media;

public class EventRecord {
}
