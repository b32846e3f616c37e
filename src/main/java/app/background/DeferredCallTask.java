/*
 * Callable that writes its timestamp under its key through the owner's logger writer, but only
 * while the owner has no pending result or that result's done flag is still false; call always
 * returns null.
 */
package app.background;

import java.util.concurrent.Callable;

public final class DeferredCallTask implements Callable {
    public final CrashController owner;
    public final long timestamp;
    public final String key;

    public DeferredCallTask(CrashController owner, long timestamp, String key) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public final Object call() {
        CrashController controller = owner;
        PendingResult pending = controller.pending;
        if (pending == null || !pending.done.get()) {
            metadata.KeyValueWriter writer = (metadata.KeyValueWriter) controller.logger.writer;
            long timestamp = this.timestamp;
            writer.write(key, timestamp);
        }

        return null;
    }
}
