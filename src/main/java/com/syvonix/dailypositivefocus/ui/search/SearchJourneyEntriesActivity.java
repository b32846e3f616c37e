/*
 * Searchable list of journal entries, filled in through BaseSearchActivity's hooks. createAdapter
 * reads the entries for the challenge id in the "challenge" extra from the local SQLite helper. It
 * wraps each entry in a SearchEntryItem under a header keyed by its formatted date. When a result
 * is picked, the entry's date, group, text and category go back to the caller with result code
 * 1204, and the activity finishes.
 */
package com.syvonix.dailypositivefocus.ui.search;

import app.resources.ResourceIds;
import app.resources.StringResources;

import app.journal.JourneyItem;
import journal.SearchEntryItem;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import common.BaseSearchActivity;

import com.bumptech.glide.MiscUtils;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.data.OfflineUploadHelper;

import app.listener.someday.SomedayTaskHeaderItem;

import app.ui.base.ViewFinder;

import eu.davidea.flexibleadapter.items.IFlexible;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchJourneyEntriesActivity extends BaseSearchActivity {
    @Override
    public final int getHintResId() {
        Intent intent = this.getIntent();
        long whichChallenge = intent != null ? intent.getLongExtra("challenge", 0L) : 0L;
        // A non-zero challenge id picks the shorter entries hint; 0, which is also what a missing
        // extra or intent gives, picks the journal entries hint.
        return whichChallenge != 0L ? StringResources.label_hint_entries : StringResources.label_hint_journal_entries;
    }

    @Override
    public final boolean onResultSelected(int index) {
        IFlexible item = this.getAdapter().getItem(index);
        // Only entry rows produce a result; any other item type returns false and leaves the
        // screen open.
        if (item instanceof SearchEntryItem) {
            Intent resultIntent = new Intent();
            JourneyItem entry = ((SearchEntryItem) item).entry;
            resultIntent.putExtra("SEARCH_TASK_RESULT_EXTRA_DATE", entry.date);
            resultIntent.putExtra("SEARCH_TASK_RESULT_EXTRA_GROUP", entry.itemGroup);
            resultIntent.putExtra("SEARCH_ENTRY_RESULT_EXTRA_TEXT", entry.text);
            resultIntent.putExtra("SEARCH_ENTRY_RESULT_EXTRA_CATEGORY", entry.questionCategory);
            this.setResult(1204, resultIntent);
            this.finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The search action reopens the search UI; every other item is passed to the superclass.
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
        long challenge = this.getIntent().getLongExtra("challenge", 0L);
        ArrayList journeyItems = new ArrayList();
        HashMap headerItems = new HashMap();
        // The shared database helper is created on first use and then reused through the static
        // field.
        if (com.bumptech.glide.e_2.a == null) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context context = MiscUtils.getAppContext();
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
        }

        OfflineUploadHelper database = com.bumptech.glide.e_2.a;
        for (JourneyItem journeyItem : (ArrayList<JourneyItem>) database.getOwnJourney(challenge)) {
            // Entries whose dates format to the same text share one header object: two entries on
            // the same day map to one SomedayTaskHeaderItem, and a third on another day gets a new
            // one.
            String headerText = ViewFinder.formatDate(journeyItem.date);
            SomedayTaskHeaderItem headerItem;
            if (headerItems.containsKey(headerText) && headerItems.get(headerText) != null) {
                headerItem = (SomedayTaskHeaderItem) headerItems.get(headerText);
            } else {
                headerItem = new SomedayTaskHeaderItem(headerText);
            }

            // Putting an existing header back under its own key leaves the map unchanged, so each
            // date keeps a single header.
            headerItems.put(headerText, headerItem);
            journeyItems.add(new SearchEntryItem(headerItem, journeyItem, true));
        }

        // Tags the adapter before it is created.
        MiscUtils.tag = "searchEntriesAdapter";
        return new FlexibleAdapter(journeyItems, this, false);
    }
}
