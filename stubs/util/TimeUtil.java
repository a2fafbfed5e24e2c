// Stand-in for media3's Util.parseXsDateTime under the name the merged class app.adapters.MultiCallbackAdapter calls:
// an xs:dateTime in milliseconds since the epoch.
package util;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import media.ExceptionHolder;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static long parseDateTime(String value) throws ExceptionHolder {
        try {
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new ExceptionHolder("Invalid date/time format: " + value);
        }
    }
}
