package app.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Stand-in: a Firebase-components set provider that queues results until its set exists. */
public final class PendingResult {
    public Set<Object> values;
    public final List<Object> pending = new ArrayList<>();
}
