package androidx.emoji2.text;

import android.content.Context;

import callbacks.FontLoadCallback;
import app.fonts.FontRequestResult;

/**
 * Stand-in: androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader
 * (private); only the members app.task.ReminderStep's copy of its load step touches: the lock (r),
 * the callback (v), the context (o), the font fetch (d) and the cleanup (b).
 */
public final class m_2 {
    public final Object r = new Object();
    public FontLoadCallback v;
    public Context o;

    /**
     * Fixed result, uri null; the library fetches one from the font provider.
     */
    public FontRequestResult d() {
        return new FontRequestResult();
    }

    public void b() {
        v = null;
    }
}
