/*
 * Closes a dialog on a button press and then hands control to an optional callback.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Not now" button of the notification permission dialog: closes the dialog and lets the caller
 * go on (for example with saving) through its listener, which may be null.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> listener;

    public DialogDismissListener(Function0<Unit> listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed before the callback runs, so it is already gone when the caller
        // goes on; a null callback makes the press only close it.
        dialogInterface.dismiss();
        if (this.listener != null) {
            this.listener.invoke();
        }
    }
}
