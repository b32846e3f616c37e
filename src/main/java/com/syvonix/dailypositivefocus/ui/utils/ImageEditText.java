/*
 * Extends the Material text field only when a keyboard connects: each connection gets the image
 * MIME types added to its EditorInfo and is wrapped so committed content reaches a callback. The
 * callback reads the listener when content arrives, not when the connection is made, so setting or
 * clearing it later still takes effect.
 */
package com.syvonix.dailypositivefocus.ui.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.input.ImageContentListener;

/**
 * Text field of the someday task screens that also takes images from the keyboard: it tells the
 * keyboard that it accepts PNG, GIF and JPEG content and hands each committed image to its
 * listener. Without a listener the keyboard's image is refused.
 */
public class ImageEditText extends TextInputEditText {
    private static final String[] MIME_TYPES = {"image/png", "image/gif", "image/jpeg"};

    private ImageContentListener listener;

    public ImageEditText(Context context) {
        super(context);
    }

    public ImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageContentListener getListener() {
        return this.listener;
    }

    public void setListener(ImageContentListener listener) {
        this.listener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // With no connection from the superclass, no image types are advertised and nothing is
        // wrapped.
        if (connection == null) {
            return null;
        }
        EditorInfoCompat.setContentMimeTypes(editorInfo, MIME_TYPES);
        // The callback's result goes to the keyboard: false means the content was refused, true
        // that it was taken.
        return InputConnectionCompat.createWrapper(connection, editorInfo, (inputContentInfo, flags, opts) -> {
            ImageContentListener target = this.listener;
            if (target == null) {
                return false;
            }
            // From API 25 the keyboard's content URI is only readable after asking for it.
            if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    // If the permission request fails, the image is refused and the listener is
                    // never called.
                    return false;
                }
            }
            target.onReceiveContent(inputContentInfo);
            return true;
        });
    }
}
