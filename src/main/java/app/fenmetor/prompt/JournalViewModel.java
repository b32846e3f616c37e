/*
 * Loads a journal entry for one date and publishes it, together with a related list, through
 * LiveData for the UI. Each of the three LiveData objects is exposed under two field names that
 * point to the same instance, so a write through one is seen through the other. loadEntries reads
 * the ownJourney rows for the entry's date from the shared OfflineUploadHelper and rebuilds one
 * JourneyItem. It then fills the list from getOwnImageFiles for the same date. clearEntry resets
 * the state by calling the same loadEntries with a null entry.
 */
package app.fenmetor.prompt;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.data.OfflineUploadHelper;
import app.journal.JournalItem;
import app.journal.JourneyItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class JournalViewModel extends ViewModel {
    /**
     * entryLiveData and entry are one object, and so are the other two pairs, as the constructor
     * assigns them.
     */
    public final MutableLiveData entryLiveData;
    public final MutableLiveData entry;
    public final MutableLiveData entriesLiveData;
    public final MutableLiveData entries;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData loading;
    public long selectedDate;
    public long loadedDate;

    /**
     * setValue requires the main thread, so this view model must be built there, and loadEntries
     * and clearEntry must also run there.
     */
    public JournalViewModel() {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(null);
        this.entryLiveData = liveData;
        this.entry = liveData;
        MutableLiveData entriesLiveData = new MutableLiveData();
        entriesLiveData.setValue(null);
        this.entriesLiveData = entriesLiveData;
        this.entries = entriesLiveData;
        MutableLiveData loadingLiveData = new MutableLiveData();
        loadingLiveData.setValue(null);
        this.loadingLiveData = loadingLiveData;
        this.loading = loadingLiveData;
    }

    /**
     * Returns null when the list is null or empty. Otherwise it casts element 0 to JournalItem, so
     * the list must hold JournalItem objects or a ClassCastException is thrown.
     */
    public final JournalItem getFirstEntry() {
        MutableLiveData entriesLiveData = this.entries;
        Collection collection = (Collection) entriesLiveData.getValue();
        if ((collection == null || collection.isEmpty()) != true) {
            List list = (List) entriesLiveData.getValue();
            return list != null ? (JournalItem) list.get(0) : null;
        }
        return null;
    }

    public final JourneyItem getSelectedEntry() {
        return (JourneyItem) this.entry.getValue();
    }

    /**
     * Sets loading to false and empties the list. loadEntries(null) then clears the entry without
     * any database access, and finally selectedDate returns to 0.
     */
    public final void clearEntry() {
        setLoading(Boolean.FALSE);
        this.entriesLiveData.setValue(null);
        loadEntries(null);
        this.selectedDate = 0L;
    }

    public final void setLoading(Boolean isLoading) {
        this.loadingLiveData.setValue(isLoading);
    }

    /**
     * A null entry only clears entryLiveData and leaves the list as it was. A non-null entry
     * triggers two synchronous database reads on the calling thread, both keyed by entry.date.
     */
    public final void loadEntries(JourneyItem entry) {
        if (entry != null) {
            if (com.bumptech.glide.e_2.a == null) {
                DailyPositiveFocusApplication app = DailyPositiveFocusApplication.instance;
                Context context = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
            }
            SQLiteOpenHelper openHelper = com.bumptech.glide.e_2.a;
            android.database.sqlite.SQLiteDatabase readableDatabase = openHelper.getReadableDatabase();
            long currentDate = entry.date;
            // Selects every row with exactly this date. No ORDER BY is used, so chunks are joined
            // in whatever order the cursor returns them, not sorted by itemIndex.
            android.database.Cursor cursor = readableDatabase.rawQuery("select * from ownJourney  where date=" + currentDate, null);
            JourneyItem journeyItem = null;
            // long texts are stored in several rows that are joined here
            String longText = "";
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String string = cursor.getString(cursor.getColumnIndex("category"));
                    // The stored token HEITTO is turned back into an apostrophe in both category
                    // and text.
                    String subCategory = string.replace("HEITTO", "'");
                    String rawText = cursor.getString(cursor.getColumnIndex("text"));
                    String text = rawText.replace("HEITTO", "'");
                    long date = cursor.getLong(cursor.getColumnIndex("date"));
                    int itemIndex = cursor.getInt(cursor.getColumnIndex("itemIndex"));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));
                    int itemGroup = cursor.getInt(cursor.getColumnIndex("itemGroup"));
                    long typeGroup = cursor.getLong(cursor.getColumnIndex("typeGroup"));
                    // A row with itemIndex 0 and count of at most 1 is a whole entry. Otherwise
                    // text is buffered until the row where itemIndex + 1 equals count, which emits
                    // the joined item and empties the buffer. Example: three rows with count 3 and
                    // itemIndex 0, 1, 2 yield text0 + text1 + text2 on the third row.
                    if (itemIndex == 0 && count <= 1) {
                        journeyItem = new JourneyItem(itemGroup, date, typeGroup, subCategory, text);
                    } else {
                        if (itemIndex + 1 == count) {
                            // journeyItem is overwritten each time an entry completes, so when
                            // several entries share the date the last one read wins.
                            journeyItem = new JourneyItem(itemGroup, date, typeGroup, subCategory, longText + text);
                            longText = "";
                        } else {
                            longText = longText + text;
                        }
                    }
                }
            }
            // journeyItem is still null here when no row completed an entry, and that null is
            // published.
            cursor.close();
            this.entryLiveData.setValue(journeyItem);
            if (com.bumptech.glide.e_2.a == null) {
                DailyPositiveFocusApplication app = DailyPositiveFocusApplication.instance;
                Context context = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
            // Replaces the list holder's value with the files returned for the same date.
            ArrayList list = offlineUploadHelper.getOwnImageFiles(currentDate, 1);
            this.entriesLiveData.setValue(list);
        } else {
            this.entryLiveData.setValue(entry);
        }
    }
}
