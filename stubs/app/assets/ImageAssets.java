// Stand-in for a Lottie internal (the image assets of a LottieDrawable's asset manager) under the name the merged class
// app.cache.AssetCache (kind 11) creates.
package app.assets;

import java.util.HashMap;

public class ImageAssets extends HashMap<String, Object> {
}
