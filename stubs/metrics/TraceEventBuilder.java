package metrics;

/**
 * Stand-in: TraceMetric.Builder. As in protobuf-lite, instance is the record being built;
 * copyOnWrite() gives the builder its own copy once build() has handed the current one out.
 */
public final class TraceEventBuilder {
    public TraceEvent instance = new TraceEvent();
    private boolean built;

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    /**
     * A null name is stored here; protobuf-lite's generated setName throws NullPointerException.
     */
    public TraceEventBuilder setName(String name) {
        copyOnWrite();
        instance.name = name;
        return this;
    }

    public TraceEventBuilder setStartTime(long startTime) {
        copyOnWrite();
        instance.startTime = startTime;
        return this;
    }

    public TraceEventBuilder setDuration(long duration) {
        copyOnWrite();
        instance.duration = duration;
        return this;
    }

    public TraceEvent build() {
        built = true;
        return instance;
    }
}
