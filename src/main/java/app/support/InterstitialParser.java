/*
 * Parses an ad response object into an AdResult that holds one ad and the list of enabled
 * placements. It reads the interstitial, contextual_button and enabled_placements keys, accepts an
 * explicit null for the first two and skips every other key. A later duplicate key overwrites an
 * earlier one.
 */
package app.support;

import android.content.Context;

import app.json.JsonParseException;

import java.net.MalformedURLException;
import java.util.LinkedList;

public final class InterstitialParser extends AdParser {
    public final String placement;
    public final Context context;
    public final AdFactory adFactory;

    public InterstitialParser(AdFactory adFactoryRef, UserInfo userInfo, AppInfo appInfo, DeviceInfo deviceInfo, String placement, Context context) {
        super();
        this.adFactory = adFactoryRef;
        this.placement = placement;
        this.context = context;
    }

    @Override
    public Object parse(JsonReaderImpl reader) throws JsonParseException, MalformedURLException {
        reader.expect(3);
        AdData interstitial = null;
        ContextualButton contextualButton = null;
        // Stays null when enabled_placements is absent, and is then passed to AdResult as null.
        LinkedList placements = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            if ("interstitial".equals(key)) {
                if (reader.consumeNull()) {
                    interstitial = null;
                }
                else {
                    interstitial = new AdData(reader);
                }
            }
            else if ("contextual_button".equals(key)) {
                if (reader.consumeNull()) {
                    contextualButton = null;
                }
                else {
                    contextualButton = new ContextualButton(reader);
                }
            }
            else if ("enabled_placements".equals(key)) {
                // Each element is read with nextString until the reader reports no more elements.
                placements = new LinkedList();
                reader.expect(1);
                while (reader.hasNext()) {
                    placements.add(reader.nextString());
                }

                reader.expect(2);
            }
            else {
                reader.skipValue();
            }
        }

        reader.expect(4);
        // An interstitial is used only when at least one complete layout is present.
        if (interstitial != null) {
            // A complete image set wins even if a contextual button was also sent. An interstitial
            // with only partial image data falls through to the contextual button, or to EmptyAd
            // when no button was given.
            if (interstitial.image != null && interstitial.portraitImage != null && interstitial.portraitLayout != null
                    || interstitial.image != null && interstitial.landscapeImage != null
                    && interstitial.landscapeLayout != null) {
                return new AdResult(new InterstitialAd(this.adFactory, this.placement, interstitial, this.context),
                        placements);
            }
        }

        if (contextualButton != null) {
            return new AdResult(new ContextualButtonAd(this.adFactory, this.placement, contextualButton,
                    this.context), placements);
        }

        // The placements list reaches the caller even when no ad could be built.
        return new AdResult(new EmptyAd(), placements);
    }
}
