/*
 * Parses a JSON object of layout settings into a button list, an optional window aspect ratio and
 * an orientation. The constructor walks the object key by key and descends into the buttons array
 * and the window_aspect_ratio object. It skips unknown keys and values of the wrong shape.
 */
package app.support;

import android.graphics.PointF;

import parser.ParserException;
import timestamps.AdTimestamps;

import java.net.MalformedURLException;
import java.util.ArrayList;

public final class LayoutConfig {

    public static final AdTimestamps lock = new AdTimestamps();

    public PointF windowAspectRatio;
    public Orientation orientation = Orientation.UNSPECIFIED;
    public final ArrayList<ButtonConfig> buttons = new ArrayList<>();

    // token codes: 1 array start, 2 array end, 3 object start, 4 object end
    public LayoutConfig(JsonReader reader) throws ParserException, MalformedURLException {

        // The reader must be a JsonReaderImpl, since expect() is only reachable through this cast.
        final JsonReaderImpl rd = (JsonReaderImpl) reader;

        rd.expect(3);
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("buttons".equals(name)) {
                // A buttons value that is not an array is skipped, which leaves the list empty.
                if (reader.peek() == 1) {
                    final ArrayList<ButtonConfig> list = buttons;

                    rd.expect(1);
                    while (reader.hasNext()) {
                        // Each ButtonConfig is built from the shared reader positioned at the next
                        // array element.
                        list.add(new ButtonConfig(reader));
                    }
                    rd.expect(2);
                } else reader.skipValue();
            } else if ("window_aspect_ratio".equals(name)) {
                if (reader.peek() == 3) {
                    final PointF point = new PointF();

                    rd.expect(3);
                    while (reader.hasNext()) {
                        String child = reader.nextName();
                        if ("width".equals(child)) {
                            point.x = (float) reader.nextDouble();
                        } else if ("height".equals(child)) {
                            point.y = (float) reader.nextDouble();
                        } else {
                            reader.skipValue();
                        }
                    }
                    rd.expect(4);

                    // Both sides must be nonzero, so {"width": 16} alone leaves windowAspectRatio
                    // null.
                    if (point.x != 0 && point.y != 0) {
                        windowAspectRatio = point;
                    }
                } else reader.skipValue();
            } else if ("orientation".equals(name)) {
                String value = reader.nextString();
                // Any other orientation string leaves the UNSPECIFIED default in place.
                if ("landscape".equals(value)) {
                    orientation = Orientation.LANDSCAPE;
                } else if ("portrait".equals(value)) {
                    orientation = Orientation.PORTRAIT;
                }
            } else reader.skipValue();
        }
        // Consumes the end of the top-level object after its last key.
        rd.expect(4);
    }
}
