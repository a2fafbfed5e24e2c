// Stand-in for a media3 internal (a message to a video sink) under the name the merged class U0.HomeAdHolder receives.
package W0;

public class ImageRequest {
}
