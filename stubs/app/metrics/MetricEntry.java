package app.metrics;

/** Stand-in: one named performance metric. */
public final class MetricEntry {
    public final String key;
    public final long value;

    public MetricEntry(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
