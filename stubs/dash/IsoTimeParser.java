// Stand-in for media3's DashMediaSource.Iso8601Parser under the name the merged class app.adapters.MultiCallbackAdapter
// passes to the UTC timing resolver.
package dash;

public class IsoTimeParser {
}
