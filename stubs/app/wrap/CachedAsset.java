// Stand-in for a Tapjoy SDK internal (TapjoyCachedAssetData; Tapjoy is not served) under the name the merged class
// app.cache.AssetCache uses: one cached asset read back from its JSON.
package app.wrap;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedAsset {
    public String assetUrl;
    public String localFilePath;
    public String offerId;
    /** Expiry in seconds since the epoch. */
    public long expiresAt;

    public static CachedAsset fromJson(JSONObject json) throws JSONException {
        CachedAsset asset = new CachedAsset();
        asset.assetUrl = json.getString("assetURL");
        asset.localFilePath = json.optString("localFilePath", null);
        asset.offerId = json.optString("offerID", null);
        asset.expiresAt = json.optLong("timeOfDeathInSeconds", 0L);
        return asset;
    }

    /** The asset's MIME type, when known. */
    public String mimeType;

    /** The local file, under the name the ad web view reads it by. */
    public String getLocalPath() {
        return localFilePath;
    }
}
