// Stand-in for a Media3 (ExoPlayer) internal under the name the merged code gives it (playimpl.PlayerEngine; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package playimpl;

public class PlayerEngine extends playbase.CommandPlayer {
    private trackselect.TrackParameters parameters = new trackselect.TrackParameters(new trackselect.TrackParametersBuilder(null));

    public trackselect.TrackParameters currentTrackParameters() {
        return parameters;
    }

    public void setTrackParameters(trackselect.TrackParameters parameters) {
        this.parameters = parameters;
    }
}
