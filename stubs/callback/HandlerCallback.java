package callback;

import android.os.Handler;
import android.os.Message;

/**
 * Stand-in: the R8-merged Handler.Callback that com.bumptech.glide.g(int) attaches to a main-thread
 * Handler. No message is sent to that handler, so it handles none.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
