/*
 * Exercises OfflineUploadHelper directly against a Robolectric SQLite database. Each test gets a
 * fresh helper from open() and releases it in close(), so the helper builds its own schema on
 * first access. The tests check the created tables and version, the one-row-per-type rule for
 * reminders, the splitting of long someday notes over several rows, and how apostrophes are
 * escaped on the way in and restored on the way out. count() reads row counts with raw SQL, so the
 * storage layout can be checked beneath the helper's own getters.
 */
package com.syvonix.dailypositivefocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.data.SomedayTaskData;
import app.questions.results.OwnQuestionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's database helper (app.data.OfflineUploadHelper), opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {
    private OfflineUploadHelper helper;

    @Before
    public void open() {
        // The first test asserts that the opened database reports exactly this version, 32.
        helper = new OfflineUploadHelper(RuntimeEnvironment.getApplication(), "DailyPositiveDBName8.db", null, 32);
    }

    @After
    public void close() {
        helper.close();
    }

    private int count(String table) {
        // The table name is concatenated into the SQL, so only the literal table names used in
        // these tests belong here.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select count(*) from " + table, null);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    @Test
    public void createsTheSchemaAndKeepsOneReminderPerType() {
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(32, db.getVersion());
        Set<String> tables = new HashSet<>();
        // sqlite_master lists every schema object, and filtering on type 'table' leaves the table
        // names. Because containsAll is used, extra tables created by the helper do not fail the
        // check.
        Cursor cursor = db.rawQuery("select name from sqlite_master where type = ?", new String[]{"table"});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("items2", "activeAlarms", "affirmations",
                "selectedAffirmations", "ownQuestions", "ownJourney", "ownImages", "somedayTasksDb",
                "somedayTaskCategories", "somedayReminderDb", "affirmationChallenges")));

        List<Integer> ids = Arrays.asList(3, 0, 7);
        // The checks below show which arguments land where: the third is id, the fourth ids, the
        // fifth repeatIds, the sixth hour, the seventh minute and the tenth the time stamp.
        helper.saveItem(new ReminderData(1, 10000, 11, ids, Arrays.asList(2, 4), 8, 30, "3:0:7", 0, 1000L, 1, 20, 15, 0L));
        ReminderData saved = helper.getItemByType(1);
        assertNotNull(saved);
        assertEquals(ids, saved.ids);
        assertEquals(Arrays.asList(2, 4), saved.repeatIds);
        assertEquals(11, saved.id);
        assertEquals(8, saved.hour);
        assertEquals(30, saved.minute);
        assertEquals(1000L, saved.timeStamp);

        // Saving the same type again updates its row rather than adding one.
        helper.saveItem(new ReminderData(1, 10000, 11, Arrays.asList(5), Arrays.asList(1), 21, 0, "5", 0, 1000L, 1, 20, 15, 0L));
        // Still exactly one row after the second save, and it reads back with the new ids and hour
        // 21.
        assertEquals(1, count("items2"));
        assertEquals(Arrays.asList(5), helper.getItemByType(1).ids);
        assertEquals(21, helper.getItemByType(1).hour);
    }

    @Test
    public void longSomedayNoteIsChunkedAndReadBackWhole() {
        StringBuilder note = new StringBuilder();
        // Appending the 30-character sentence until the length reaches 700 takes 24 copies, so the
        // note is 720 characters long.
        while (note.length() < 700) {
            note.append("Visit the lighthouse at dawn. ");
        }
        String longNote = note.toString();
        long created = 1700000000000L;
        long id = helper.saveSomedayTask(new SomedayTaskData("Travel", "Lighthouse", longNote, 0, 0, 0L, 0L, 0L, created));
        assertTrue(id > 0);
        // 255 characters fit in one row, so this note takes three rows.
        assertEquals(3, count("somedayTasksDb"));

        // The three rows must be joined back into one task whose note equals the original. With
        // 255 characters per row, 720 characters split as 255 + 255 + 210.
        ArrayList tasks = helper.getSomedayTasksByDone(0);
        assertEquals(1, tasks.size());
        assertEquals(longNote, ((SomedayTaskData) tasks.get(0)).note);
        assertEquals(longNote, helper.getSomedayTask(id).note);

        // Deletion goes by the creation time stamp, not by the returned id, and it must remove all
        // three chunk rows.
        helper.deleteSomedayTask(created);
        assertEquals(0, count("somedayTasksDb"));
    }

    @Test
    public void apostrophesAreStoredEscapedAndReadBackAsTyped() {
        helper.saveAffirmation("I'm enough, and it's fine");
        Cursor cursor = helper.getReadableDatabase().rawQuery("select strings from affirmations", null);
        cursor.moveToFirst();
        // The raw column holds each apostrophe replaced by the marker shown, while
        // getAffirmations() gives back the text as typed. Deleting and counting also work with the
        // typed text.
        assertEquals("IHEITTOm enough, and itHEITTOs fine", cursor.getString(0));
        cursor.close();
        assertEquals(Arrays.asList("I'm enough, and it's fine"), helper.getAffirmations());
        helper.deleteAffirmation("I'm enough, and it's fine");
        assertEquals(0, helper.getAffirmationCount());

        // Own questions go through the same escaping. The value 104 is only the key under which
        // the question is saved, read and deleted.
        helper.saveOwnQuestion(104, "What's one thing I'd do today?", true);
        ArrayList questions = helper.getOwnQuestions(104);
        assertEquals(1, questions.size());
        OwnQuestionData question = (OwnQuestionData) questions.get(0);
        assertEquals("What's one thing I'd do today?", question.question);
        assertTrue(question.isSelected);
        helper.deleteOwnQuestion("What's one thing I'd do today?", 104);
        assertEquals(0, helper.getOwnQuestions(104).size());
    }
}
