/*
 * Parses a contextual-button JSON object into its layouts, meta map and maximum show time. It then
 * pushes the object's top-level ad_content and redirect_url down into each button that lacks its
 * own. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package app.support;

import app.json.JsonParseException;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ContextualButton extends BaseParser {
    public float maxShowTime;
    public LinkedHashMap meta;
    public final ArrayList layouts;

    public ContextualButton(JsonReader reader) throws JsonParseException, MalformedURLException {
        super();
        this.layouts = new ArrayList();
        ((JsonReaderImpl) reader).expect(3);
        String adContent = null;
        String redirectUrl = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            if ("layouts".equals(key)) {
                // Each layout is parsed by LayoutConfig.parser and appended to the list created
                // just above.
                reader.readList(this.layouts, LayoutConfig.parser);
                continue;
            }
            else if ("meta".equals(key)) {
                this.meta = reader.nextMap();
                continue;
            }
            else if ("max_show_time".equals(key)) {
                // Stays 0 when the key is absent, and meta likewise stays null.
                this.maxShowTime = ((float)reader.nextDouble());
                continue;
            }
            else if ("ad_content".equals(key)) {
                adContent = reader.nextNullableString();
                continue;
            }
            else if ("redirect_url".equals(key)) {
                redirectUrl = reader.nextNullableString();
                continue;
            }

            reader.skipValue();
        }

        ((JsonReaderImpl) reader).expect(4);
        // Buttons without their own content or redirect inherit the top-level values.
        if (this.layouts != null) {
            // Defaults are applied only after the whole object is read, so an ad_content that
            // appears after layouts still reaches the buttons. For example, a top-level ad_content
            // "A" fills a button whose adContent is null but leaves one that already holds "B". If
            // the top level has no value, null is written and the button is unchanged.
            Iterator layoutIterator = this.layouts.iterator();
            while (layoutIterator.hasNext()) {
                ArrayList buttons = ((LayoutConfig)layoutIterator.next()).buttons;
                if (buttons == null) {
                    continue;
                }

                Iterator buttonIterator = buttons.iterator();
                while (buttonIterator.hasNext()) {
                    ButtonConfig button = ((ButtonConfig)buttonIterator.next());
                    if (button.adContent == null) {
                        button.adContent = adContent;
                    }

                    if (button.redirectUrl == null) {
                        button.redirectUrl = redirectUrl;
                    }
                }
            }
        }
    }
}
