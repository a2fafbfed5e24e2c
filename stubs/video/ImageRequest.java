// Stand-in for a media3 internal (a frame the video sink failed on) under the name the merged class
// app.adapters.MultiCallbackAdapter receives.
package video;

public class ImageRequest {
}
