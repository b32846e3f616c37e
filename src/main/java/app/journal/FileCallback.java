/*
 * One-method callback taking a JournalItem; JournalImageItem expects implementers to be Fragments.
 */
package app.journal;

import app.journal.JournalItem;

public interface FileCallback {
    void onFileSelected(JournalItem file);
}
