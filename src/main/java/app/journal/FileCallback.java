package app.journal;

import app.model.JournalItem;

/**
 * Receives the journal item a row reports.
 */
public interface FileCallback {
    void onFileSelected(JournalItem file);
}
