/*
 * Declares the callback through which committed keyboard content is handed on from the edit field.
 */
package app.input;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Receives an image that the keyboard commits into an ImageEditText (a sticker, GIF or picture).
 * The listener owns the content: it must release its permission when done with it.
 */
public interface ImageContentListener {
    /**
     * inputContentInfo carries the content URI and description; releasePermission is the call that
     * ends the granted access.
     */
    void onReceiveContent(InputContentInfoCompat inputContentInfo);
}
