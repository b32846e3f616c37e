package app.metrics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: Firebase Performance's metric cache. */
public final class MetricCache {
    public final Map<String, Long> values = new HashMap<>();

    public void store(String key, long value) {
        values.put(key, value);
    }
}
