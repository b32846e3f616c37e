/*
 * Declares one callback that receives a JournalItem; implementers decide what to do with it.
 */
package app.fenmetor.prompt;

import app.journal.JournalItem;

public interface OnEntryChangedListener {
    void onEntryChanged(JournalItem entry);
}
