/*
 * Lets a close control reuse the back-key handling of a dialog or screen.
 */
package app.dialogs;

/** A dialog or screen that a close button dismisses as the back key does. */
public interface CloseableDialog {
    void onBackPressed();
}
