/*
 * Search screen over someday tasks, read straight from the somedayTasksDb table in category order.
 * createAdapter rebuilds each task from its rows, since a task whose note spans several rows is
 * stored with matching itemIndex and count values. It then gives each task a header named after
 * its category and wraps it in a SomedayTaskItem2. Choosing a task returns its id with result code
 * 1202 and finishes the activity.
 */
package com.syvonix.dailypositivefocus.ui.search;

import app.resources.ResourceIds;
import app.resources.StringResources;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.MenuItem;

import common.BaseSearchActivity;

import com.bumptech.glide.MiscUtils;
import com.google.android.gms.internal.ads.Ln;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.data.OfflineUploadHelper;
import app.data.SomedayTaskData;

import app.listener.someday.SomedayTaskHeaderItem;
import app.listener.someday.SomedayTaskItem2;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchSomedayTasksActivity extends BaseSearchActivity {
    @Override
    public final int getHintResId() {
        return StringResources.label_hint_search_tasks;
    }

    @Override
    public final boolean onResultSelected(int index) {
        IFlexible item = this.getAdapter().getItem(index);
        // Returns false for anything that is not a task item, such as a header, so the search
        // stays open.
        if (item instanceof SomedayTaskItem2) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("SEARCH_TASK_RESULT_EXTRA", ((SomedayTaskItem2) item).task.id);
            this.setResult(1202, resultIntent);
            this.finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The search menu item restarts the search UI; other items go to the superclass.
        if (item.getItemId() == ResourceIds.action_search) {
            this.onSearchRequested();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public final FlexibleAdapter createAdapter() {
        ArrayList someTaskItems = new ArrayList();
        HashMap headerItems = new HashMap();
        // The shared helper is created lazily on first use, as in the journal entry search.
        if (com.bumptech.glide.e_2.a == null) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context context = MiscUtils.getAppContext();
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
        }

        SQLiteOpenHelper helper = com.bumptech.glide.e_2.a;
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList listTasks = new ArrayList();
        // Sorting by category makes tasks of the same category come out next to each other.
        Cursor cursor = db.rawQuery("select * from somedayTasksDb ORDER BY category", null);

        // Notes split over several rows are joined until the last part (itemIndex + 1 == count).
        String combinedNote = "";
        while (cursor.moveToNext()) {
            String category = cursor.getString(cursor.getColumnIndex("category"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String note = cursor.getString(cursor.getColumnIndex("note"));
            int isDone = cursor.getInt(cursor.getColumnIndex("isDone"));
            long timeStamp = cursor.getLong(cursor.getColumnIndex("created"));
            long reminderStamp = cursor.getLong(cursor.getColumnIndex("reminder"));
            long completionStamp = cursor.getLong(cursor.getColumnIndex("setDone"));
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            int group = cursor.getInt(cursor.getColumnIndex("itemGroup"));
            int index = cursor.getInt(cursor.getColumnIndex("itemIndex"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));
            // A task stored in one row (index 0, count 0 or 1) is added as is and does not touch
            // combinedNote.
            if (index == 0 && count <= 1) {
                listTasks.add(new SomedayTaskData(category, title, note, group, isDone, id, completionStamp, reminderStamp, timeStamp));
                continue;
            }

            // On the last part, for example index 2 of count 3, the note built from parts 0 and 1
            // is combined with this row's note. Every other field of the task comes from this
            // final row, and the buffer is then reset for the next task.
            if (index + 1 == count) {
                String fullNote = Ln.g(combinedNote, note);
                listTasks.add(new SomedayTaskData(category, title, fullNote, group, isDone, id, completionStamp, reminderStamp, timeStamp));
                combinedNote = "";
                continue;
            }

            // Any middle part only adds to the buffer; no task is made from it.
            combinedNote = Ln.g(combinedNote, note);
        }

        // The cursor is closed once all rows are read, before any adapter items are built.
        cursor.close();
        for (SomedayTaskData task : (ArrayList<SomedayTaskData>) listTasks) {
            String headerId = task.category;
            SomedayTaskHeaderItem headerItem;
            // Tasks in the same category share one header object, keyed by the category string.
            if (headerItems.containsKey(headerId) && headerItems.get(headerId) != null) {
                headerItem = (SomedayTaskHeaderItem) headerItems.get(headerId);
            } else {
                headerItem = new SomedayTaskHeaderItem(headerId);
            }

            headerItems.put(headerId, headerItem);
            // SomedayTaskItem2 gets the header's title text rather than the header object itself.
            String header = headerItem.title;
            someTaskItems.add(new SomedayTaskItem2(header, task));
        }

        // Tags the adapter before it is created.
        MiscUtils.tag = "searchTasksAdapter";
        return new FlexibleAdapter(someTaskItems, this, false);
    }
}
