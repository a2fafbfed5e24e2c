/*
 * volatile makes a newly assigned map visible to other threads.
 */
package app.support;

import java.util.Map;

public final class MapHolder {
    public volatile Map map = null;
}
