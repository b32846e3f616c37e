/*
 * Stores and reads the app's reminders, alarms, affirmations, someday tasks, custom questions,
 * journal entries and image paths in SQLite, and also serves a separate database of offline upload
 * statistics. The constructor sets mode: the four-argument one opens the app schema with mode 0,
 * and the context-only one opens OfflineUpload.db with mode 1. onCreate, onUpgrade and onDowngrade
 * branch on that mode. Readers run one query, turn the rows into data objects and close the
 * cursor, while most writers update the matching row and insert only when no row changed. Text
 * longer than one column is stored as several rows that share an itemGroup and are numbered by
 * itemIndex and count, and most readers join these rows back together. In several text columns,
 * apostrophes are stored as HEITTO and turned back into apostrophes on read.
 */
package app.data;

import com.google.android.gms.internal.ads.Ln;

import app.journal.JourneyItem;
import app.listener.someday.SomedayReminderData;
import app.questions.results.OwnQuestionData;

import android.text.TextUtils;

import checks.Intrinsics;

import text.TextSplitter;

import alarm.ActiveAlarm;

import java.util.concurrent.ThreadLocalRandom;

import app.journal.JournalItem;

import app.logging.ErrorLogger;

import app.ui.base.ViewFinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.internal.ads.yh;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no database handle in a field: every method asks SQLiteOpenHelper for the readable or
 * writable database on each call, and mode alone picks which schema is created, upgraded or
 * downgraded.
 */
public final class OfflineUploadHelper extends SQLiteOpenHelper {
   /**
    * The value the four-argument constructor gives mode, which sends onCreate and onUpgrade down
    * their app-schema branch (case 0).
    */
   public static final int MODE_NONE = 0;
   // 0: the app's own database, 1: the offline upload database
   public final int mode;

   /**
    * Opens the app's own database under the given name and version, and sets mode 0 so that
    * creation and upgrades use the app-table branches.
    */
   public OfflineUploadHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
      super(context, name, factory, version);
      this.mode = MODE_NONE;
   }

   /**
    * Reads the reminder stored for one type from items2. saveItem keeps one row per type by
    * updating on type before inserting, and if several rows exist, moveToLast takes the last row
    * the cursor yields. Returns null when no row has this type.
    */
   public ReminderData getItemByType(int type) {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from items2 where type=" + type, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (!cursor.moveToLast()) {
         cursor.close();
         return null;
      } else {
         String strings = cursor.getString(cursor.getColumnIndex("strings"));
         int stringsVersion = cursor.getInt(cursor.getColumnIndex("stringsVersion"));
         int feature = cursor.getInt(cursor.getColumnIndex("feature"));
         int id = cursor.getInt(cursor.getColumnIndex("id"));
         int hour = cursor.getInt(cursor.getColumnIndex("hour"));
         int minute = cursor.getInt(cursor.getColumnIndex("minute"));
         int secondaryHour = cursor.getInt(cursor.getColumnIndex("secondaryHour"));
         int secondaryMinute = cursor.getInt(cursor.getColumnIndex("secondaryMinute"));
         long time = cursor.getLong(cursor.getColumnIndex("time"));
         String repeats = cursor.getString(cursor.getColumnIndex("repeats"));
         int challengeLength = cursor.getInt(cursor.getColumnIndex("challengeLength"));
         long challengeStart = cursor.getLong(cursor.getColumnIndex("challengeStart"));
         cursor.close();
         // The strings and repeats columns hold integer ids that saveItem joined with ':', and
         // ViewFinder.parseIntList splits them back into lists. The raw strings text is also
         // passed to ReminderData as it is.
         Intrinsics.checkNotNull(strings);
         List stringList = ViewFinder.parseIntList(strings);
         Intrinsics.checkNotNull(repeats);
         // The type argument is passed back as it is, not read from the row, because the query
         // already matched on it.
         return new ReminderData(type, feature, id, stringList, ViewFinder.parseIntList(repeats), hour, minute, strings, challengeLength, time, stringsVersion, secondaryHour, secondaryMinute, challengeStart);
      }
   }

   /**
    * Returns the first row of somedayReminderDb as its alarm time and reminder type, or null when
    * the table is empty. Any further rows are ignored.
    */
   public SomedayReminderData getSomedayReminder() {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from somedayReminderDb", (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (!cursor.moveToNext()) {
         cursor.close();
         return null;
      } else {
         int reminderType = cursor.getInt(cursor.getColumnIndex("typeReminder"));
         long alarmTime = cursor.getLong(cursor.getColumnIndex("alarmTime"));
         cursor.close();
         return new SomedayReminderData(alarmTime, reminderType);
      }
   }

   /**
    * Lists every stored category in cursor order. An empty table gives an empty list, not null.
    * Because saveSomedayCategory updates before it inserts, a category name normally appears only
    * once.
    */
   public ArrayList getSomedayTaskCategories() {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList categories = new ArrayList();
      Cursor cursor = database.rawQuery("select * from somedayTaskCategories", (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            String category = cursor.getString(cursor.getColumnIndex("category"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)category);
            categories.add(category);
         }
      }

      cursor.close();
      return categories;
   }

   /**
    * Rebuilds one someday task from its _id. A long note is stored across several rows that share
    * an itemGroup, so the method looks up this row's itemGroup first and then walks every row of
    * that group until the entry is complete. Returns null when no row has this _id or when the
    * group's rows run out before the last chunk.
    */
   public SomedayTaskData getSomedayTask(long id) {
      SQLiteDatabase database = this.getReadableDatabase();
      Cursor cursor = database.rawQuery("select * from somedayTasksDb where _id=" + id, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      String accumulatedNote = "";
      String foundCategory;
      Cursor groupCursor;
      if (cursor.moveToNext()) {
         int itemGroup = cursor.getInt(cursor.getColumnIndex("itemGroup"));
         cursor.close();
         // Second query: fetches every chunk row of the group, including the row named by id.
         groupCursor = database.rawQuery("select * from somedayTasksDb where itemGroup=" + itemGroup, (String[])null);
         Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)groupCursor);
         if (groupCursor.getCount() > 0) {
            String subNote;
            while(groupCursor.moveToNext()) {
               foundCategory = groupCursor.getString(groupCursor.getColumnIndex("category"));
               String title = groupCursor.getString(groupCursor.getColumnIndex("title"));
               subNote = groupCursor.getString(groupCursor.getColumnIndex("note"));
               int isDone = groupCursor.getInt(groupCursor.getColumnIndex("isDone"));
               long created = groupCursor.getLong(groupCursor.getColumnIndex("created"));
               long setDone = groupCursor.getLong(groupCursor.getColumnIndex("setDone"));
               int taskId = groupCursor.getInt(groupCursor.getColumnIndex("_id"));
               long reminder = groupCursor.getLong(groupCursor.getColumnIndex("reminder"));
               int itemIndex = groupCursor.getInt(groupCursor.getColumnIndex("itemIndex"));
               int count = groupCursor.getInt(groupCursor.getColumnIndex("count"));
               // An entry that fits in one row (itemIndex 0 and count 0 or 1) is returned at once
               // with its own note. It is taken from the first row the group cursor yields.
               if (itemIndex == 0 && count <= 1) {
                  groupCursor.close();
                  Intrinsics.checkNotNull(foundCategory);
                  Intrinsics.checkNotNull(title);
                  Intrinsics.checkNotNull(subNote);
                  return new SomedayTaskData(foundCategory, title, subNote, itemGroup, isDone, taskId, setDone, reminder, created);
               }

               // itemIndex starts at zero, so adding one and comparing the result with count finds
               // the final chunk. Example with count 3: rows 0 and 1 give 1 and 2 and feed
               // accumulatedNote. Row 2 gives 3, and the task is returned with its note taken from
               // Ln.g(accumulatedNote, ownNote). The title, category, _id and dates come from that
               // final row.
               itemIndex++;
               if (itemIndex == count) {
                  groupCursor.close();
                  subNote = Ln.g(accumulatedNote, subNote);
                  Intrinsics.checkNotNull(foundCategory);
                  Intrinsics.checkNotNull(title);
                  return new SomedayTaskData(foundCategory, title, subNote, itemGroup, isDone, taskId, setDone, reminder, created);
               }

               // Each chunk before the last folds its note into accumulatedNote through Ln.g
               // before the next row is read.
               accumulatedNote = Ln.g(accumulatedNote, subNote);
            }
         }
      } else {
         // No row had this _id. The first cursor is still open, so it is closed through
         // groupCursor below.
         groupCursor = cursor;
      }

      // Reached when the _id was not found, or when the group's rows ran out before a final chunk
      // appeared.
      groupCursor.close();
      return null;
   }

   /**
    * Returns every someday task whose isDone equals done, sorted by category, with one task per
    * entry. An entry that fits in one row is added directly. A chunked entry is added only when
    * its final chunk arrives, carrying the text gathered from the rows before it.
    */
   public ArrayList getSomedayTasksByDone(int done) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList tasks = new ArrayList();
      Cursor cursor = database.rawQuery("select * from somedayTasksDb where isDone=" + done + " ORDER BY category", (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      // Long notes are stored as consecutive chunks; they are joined back together here.
      String accumulatedNote = "";

      // The outer loop runs only once: the inner loop reads the cursor to the end, and then the
      // method closes the cursor and returns.
      while(true) {
         while(cursor.moveToNext()) {
            String category = cursor.getString(cursor.getColumnIndex("category"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String subNote = cursor.getString(cursor.getColumnIndex("note"));
            int isDone = cursor.getInt(cursor.getColumnIndex("isDone"));
            long created = cursor.getLong(cursor.getColumnIndex("created"));
            long reminder = cursor.getLong(cursor.getColumnIndex("reminder"));
            long setDone = cursor.getLong(cursor.getColumnIndex("setDone"));
            int taskId = cursor.getInt(cursor.getColumnIndex("_id"));
            int itemGroup = cursor.getInt(cursor.getColumnIndex("itemGroup"));
            int itemIndex = cursor.getInt(cursor.getColumnIndex("itemIndex"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));
            // Uses the same one-row test as getSomedayTask: itemIndex 0 with count at most 1.
            if (itemIndex == 0 && count <= 1) {
               Intrinsics.checkNotNull(category);
               Intrinsics.checkNotNull(title);
               Intrinsics.checkNotNull(subNote);
               tasks.add(new SomedayTaskData(category, title, subNote, itemGroup, isDone, taskId, setDone, reminder, created));
            } else {
               // itemIndex plus one equals count only on the last chunk. Example with count 2: row
               // 0 goes into accumulatedNote, and row 1 completes the note as accumulatedNote plus
               // its own note. The task's other fields are taken from that last row.
               itemIndex++;
               if (itemIndex == count) {
                  subNote = accumulatedNote + subNote;
                  Intrinsics.checkNotNull(category);
                  Intrinsics.checkNotNull(title);
                  tasks.add(new SomedayTaskData(category, title, subNote, itemGroup, isDone, taskId, setDone, reminder, created));
                  // Cleared after each finished entry so that the next chunked entry starts from
                  // empty text.
                  accumulatedNote = "";
               } else {
                  accumulatedNote = Ln.g(accumulatedNote, subNote);
               }
            }
         }

         cursor.close();
         return tasks;
      }
   }

   /**
    * Returns the type of the last items2 row whose id matches, or 0 when no row matches. A result
    * of 0 is therefore also what a missing row gives.
    */
   public int getItemType(int id) {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from items2 where id=" + id, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.moveToLast()) {
         int type = cursor.getInt(cursor.getColumnIndex("type"));
         cursor.close();
         return type;
      } else {
         cursor.close();
         return 0;
      }
   }

   /**
    * Adds a new affirmationChallenges row on every call. There is no update step, so saving the
    * same challenge again adds another row. Write errors are caught and ignored.
    */
   public void saveChallenge(AffirmationChallengeData challenge) {
      SQLiteDatabase database = this.getWritableDatabase();
      challenge.toString();
      ErrorLogger.log();
      ContentValues values = new ContentValues();
      values.put("challengeGroup", challenge.challengeId);
      values.put("challengeDate", challenge.date);
      values.put("type", challenge.type);
      values.put("background", challenge.background);
      values.put("challengeDateStamp", challenge.challengeDateStamp);
      // The challenge strings are joined with ':' into one column, so the strings a, b and c
      // become "a:b:c".
      values.put("challengeStrings", TextUtils.join(":", (Iterable)challenge.challengeStrings));

      try {
         // 5 is SQLiteDatabase.CONFLICT_REPLACE. Because _id is not among the values, the
         // autoincrement key gives each insert a new row, so nothing is replaced.
         database.insertWithOnConflict("affirmationChallenges", (String)null, values, 5);
      } catch (Exception e) {
      }

   }

   /**
    * Saves a someday task and returns the _id of its first row, or 0 on failure. A note of up to
    * 255 characters fills one row. A longer note is split by TextSplitter.splitChunks into rows
    * that share one itemGroup, each numbered by itemIndex and each carrying the same count.
    */
   public long saveSomedayTask(SomedayTaskData task) {
      String note = task.note;
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("category", task.category);
      values.put("title", task.title);
      values.put("isDone", task.isDone);
      long created = task.created;
      values.put("created", created);
      values.put("setDone", task.setDone);
      values.put("reminder", task.reminder);

      try {
         // A new random group in the range 0 to Integer.MAX_VALUE (exclusive) is drawn on every
         // save, including when an existing task is written again. Rows from an earlier save keep
         // their old group.
         values.put("itemGroup", ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE));
         if (note.length() > 255) {
            // Notes longer than a column are split into chunks sharing one item group.
            if (created != 0L) {
               // A chunked save rewrites the task from scratch: every row with the same created
               // stamp is deleted first, and then new rows are inserted. When created is 0, the
               // delete is skipped.
               this.deleteSomedayTask(created);
            }

            // Example: if splitChunks yields three chunks, three rows are inserted with itemIndex
            // 0, 1 and 2 and count 3. This matches the readers' test of itemIndex + 1 == count.
            ArrayList chunks = TextSplitter.splitChunks(note);
            values.put("count", chunks.size());
            long firstId = 0L;
            int index = 0;
            Iterator iterator = chunks.iterator();

            String chunk;
            while(iterator.hasNext()) {
               chunk = (String)iterator.next();
               values.put("note", chunk);
               values.put("itemIndex", index);
               long insertedId = database.insertWithOnConflict("somedayTasksDb", (String)null, values, 5);
               // firstId keeps the first insert's return value and later inserts do not overwrite
               // it. The caller therefore gets the id of chunk 0, which getSomedayTask can use to
               // find the group.
               if (firstId == 0L) {
                  firstId = insertedId;
               }

               ++index;
            }

            // task.id is not used on this path. The old rows are found through created instead.
            return firstId;
         }

         // A short note becomes a one-row entry with itemIndex 0 and count 1, which every reader
         // treats as complete.
         values.put("note", note);
         values.put("itemIndex", 0);
         values.put("count", 1);
      } catch (Exception e) {
         // Any exception while preparing the values ends the save and returns 0. This includes a
         // null note, because note.length() runs inside the try.
         return 0L;
      }

      long id = task.id;

      try {
         // Existing task with a short note: the _id is kept, the other rows of its old group (the
         // earlier chunks) are deleted, and the row is then updated in place. If no row had this
         // _id, the values, including _id, are inserted instead.
         if (id != 0L) {
            values.put("_id", id);
            // The subquery finds the group of the row being saved, and _id != ? leaves that row
            // itself for the update below. Example: a task stored as rows 10, 11 and 12 and saved
            // again with id 10 loses rows 11 and 12, and row 10 takes the new single note.
            database.delete("somedayTasksDb", "itemGroup = (select itemGroup from somedayTasksDb where _id = ?) AND _id != ?", new String[]{String.valueOf(id), String.valueOf(id)});
            if (database.update("somedayTasksDb", values, "_id = " + id, (String[])null) == 0) {
               id = database.insertWithOnConflict("somedayTasksDb", (String)null, values, 5);
            }

            return id;
         } else {
            // New task: a plain insert, returning the new _id, or -1 if the insert failed.
            id = database.insertWithOnConflict("somedayTasksDb", (String)null, values, 5);
            return id;
         }
      } catch (Exception e) {
         return 0L;
      }
   }

   /**
    * Stores one reminder per type: the row whose type matches is updated, and a new row is
    * inserted only when none exists. Failures are caught and ignored, so the caller gets no
    * signal.
    */
   public void saveItem(ReminderData item) {
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      String[] whereArgs = new String[]{null};
      int type = item.type;
      values.put("type", type);
      values.put("feature", item.feature);
      values.put("id", item.id);
      values.put("hour", item.hour);
      values.put("minute", item.minute);
      values.put("secondaryHour", item.secondaryHour);
      values.put("secondaryMinute", item.secondaryMinute);
      values.put("name", "IS THIS NEEDED");
      values.put("time", Long.valueOf(item.timeStamp));
      values.put("challengeStart", item.challengeStart);
      // Id lists are joined with ':' for the strings and repeats columns. For example, the ids 3,
      // 7 and 12 are stored as "3:7:12", the form the getItem readers split again.
      values.put("strings", TextUtils.join(":", (Iterable)item.ids));
      values.put("stringsVersion", item.stringsVersion);
      values.put("repeats", TextUtils.join(":", (Iterable)item.repeatIds));
      values.put("challengeLength", item.challengeLength);

      try {
         whereArgs[0] = String.valueOf(type);
         // update returns the number of rows it changed. A result of 0 means this type has no row
         // yet, so one is inserted. If several rows shared the type, all of them would be
         // overwritten.
         if (database.update("items2", values, "type = ?", whereArgs) == 0) {
            database.insertWithOnConflict("items2", (String)null, values, 5);
         }
      } catch (Exception unused) {
      }

   }

   /**
    * Saves an active alarm keyed on alarmId: it updates first and inserts only when no row
    * matched. Write errors are caught and ignored.
    */
   public void saveActiveAlarm(ActiveAlarm alarm) {
      SQLiteDatabase database = this.getWritableDatabase();
      long alarmId = alarm.alarmId;
      Long alarmIdObj = Long.valueOf(alarmId);
      int alarmType = alarm.type;
      Integer alarmTypeObj = Integer.valueOf(alarmType);
      long alarmTime = alarm.alarmTime;
      Long alarmTimeObj = Long.valueOf(alarmTime);
      ErrorLogger.log(new Object[]{alarmIdObj, alarmTypeObj, alarmTimeObj});
      ContentValues values = new ContentValues();
      values.put("alarmId", Long.valueOf(alarmId));
      values.put("alarmType", alarmType);
      values.put("alarmTime", alarmTime);
      values.put("secondAlarmTime", alarm.secondaryDate);

      try {
         if (database.update("activeAlarms", values, "alarmId = " + alarmId, (String[])null) == 0) {
            database.insertWithOnConflict("activeAlarms", (String)null, values, 5);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Adds an affirmation unless the same text is already stored. Updating a matching row with
    * identical values still returns a nonzero count, which skips the insert.
    */
   public void saveAffirmation(String data) {
      Intrinsics.checkNotNullParameter("data", data);
      String[] whereArgs = new String[1];
      // Single quotes are stored as "HEITTO" and restored when read.
      String escaped = data.replace("'", "HEITTO");
      whereArgs[0] = escaped;
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("strings", escaped);

      try {
         if (database.update("affirmations", values, "strings = ?", whereArgs) == 0) {
            database.insertWithOnConflict("affirmations", (String)null, values, 5);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Updates or inserts an image row keyed on imageType, path and date, and returns false only
    * when the write throws. A matching row gets its backuppath replaced, while a new path for the
    * same date and type adds a second row.
    */
   public boolean saveOwnImage(JournalItem file, long date, int imageType) {
      Intrinsics.checkNotNullParameter("file", file);
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("imageType", imageType);
      String[] whereArgs = new String[]{null, null, null};
      String path = file.path;
      values.put("path", path);
      values.put("backuppath", file.backupPath);
      values.put("date", date);

      try {
         whereArgs[0] = String.valueOf(imageType);
         whereArgs[1] = path;
         whereArgs[2] = String.valueOf(date);
         if (database.update("ownImages", values, "imageType = ? AND path = ? AND date = ?", whereArgs) == 0) {
            database.insertWithOnConflict("ownImages", (String)null, values, 5);
         }

         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Stores a custom question for one type. If the question already exists for that type, it keeps
    * its single row and only its selected flag is rewritten.
    */
   public void saveOwnQuestion(int questionType, String data, boolean selected) {
      Intrinsics.checkNotNullParameter("data", data);
      String[] whereArgs = new String[]{null, null};
      SQLiteDatabase database = this.getWritableDatabase();
      String question = data.replace("'", "HEITTO");
      ContentValues values = new ContentValues();
      values.put("ownQuestionsType", questionType);
      values.put("ownQuestion", question);
      // selected is stored as 1 or 0, and getOwnQuestions reads it back by testing
      // isSelectedQuestion == 1.
      values.put("isSelectedQuestion", Integer.valueOf(selected ? 1 : 0));

      try {
         whereArgs[0] = String.valueOf(questionType);
         whereArgs[1] = question;
         if (database.update("ownQuestions", values, "ownQuestionsType = ? AND ownQuestion = ?", whereArgs) == 0) {
            database.insertWithOnConflict("ownQuestions", (String)null, values, 5);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Replaces the whole selection: the table is emptied first and then each entry is written.
    * Updating before inserting drops repeats within the list, so the list ["a", "a", "b"] leaves
    * two rows. There is no try here, so database errors reach the caller.
    */
   public void saveSelectedAffirmations(ArrayList affirmations) {
      SQLiteDatabase database = this.getWritableDatabase();
      database.execSQL("delete from selectedAffirmations");
      Iterator iterator = affirmations.iterator();

      while(iterator.hasNext()) {
         String[] whereArgs = new String[]{((String)iterator.next()).replace("'", "HEITTO")};
         ContentValues values = new ContentValues();
         values.put("strings", whereArgs[0]);
         if (database.update("selectedAffirmations", values, "strings = ?", whereArgs) == 0) {
            database.insertWithOnConflict("selectedAffirmations", (String)null, values, 5);
         }
      }

   }

   /**
    * Adds a someday category unless the same name already exists. Unlike affirmations and
    * questions, the name is stored as given, without the HEITTO replacement, and it is matched
    * through a bound argument.
    */
   public void saveSomedayCategory(String data) {
      Intrinsics.checkNotNullParameter("data", data);
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("category", data);

      try {
         if (database.update("somedayTaskCategories", values, "category = ?", new String[]{data}) == 0) {
            database.insertWithOnConflict("somedayTaskCategories", (String)null, values, 5);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Deletes every row for this alarmId. Returns true when at least one row was deleted and false
    * when none existed.
    */
   public boolean deleteActiveAlarm(long alarmId) {
      ErrorLogger.log(new Object[]{alarmId});
      return this.getReadableDatabase().delete("activeAlarms", "alarmId=" + alarmId, (String[])null) > 0;
   }

   /**
    * Deletes every stored challenge row of this type.
    */
   public void deleteAffirmationChallenges(int type) {
      this.getReadableDatabase().delete("affirmationChallenges", "type=" + type, (String[])null);
   }

   /**
    * Matches the stored form of the text: apostrophes are replaced with HEITTO before comparing,
    * the same way saveAffirmation wrote them.
    */
   public void deleteAffirmation(String data) {
      Intrinsics.checkNotNullParameter("data", data);
      String escaped = data.replace("'", "HEITTO");
      this.getReadableDatabase().delete("affirmations", "strings='" + escaped + "'", (String[])null);
   }

   /**
    * Deletes every image row for one imageType and date. Before that, it deletes from disk each
    * file those rows point to that keepFiles does not list. Returns true when at least one row was
    * deleted.
    */
   public boolean deleteOwnImages(int imageType, long date, List keepFiles) {
      Intrinsics.checkNotNullParameter("keepFiles", keepFiles);

      try {
         // getAllOwnImagePaths returns both the main path and the backup path of a row when each
         // file exists, so backup copies are deleted too. Missing files are not listed and so are
         // left alone.
         Iterator pathIterator = this.getAllOwnImagePaths(date, imageType).iterator();

         while(pathIterator.hasNext()) {
            String path = (String)pathIterator.next();
            Iterator keepIterator = keepFiles.iterator();

            boolean keep;
            // Checks keepFiles one entry at a time: a path on disk is kept when it equals either
            // the path or the backupPath of any kept entry. Example: keeping a JournalItem whose
            // backupPath is X keeps the file at X, even if that item's main path is different.
            while(true) {
               if (!keepIterator.hasNext()) {
                  ErrorLogger.log();
                  keep = false;
                  break;
               }

               JournalItem keepFile = (JournalItem)keepIterator.next();
               String keepPath = keepFile.path;
               if (keepPath != null && keepPath.equals(path)) {
                  ErrorLogger.log();
                  keep = true;
                  break;
               }

               keepPath = keepFile.backupPath;
               if (keepPath != null && keepPath.equals(path)) {
                  ErrorLogger.log();
                  keep = true;
                  break;
               }
            }

            if (keep) {
               ErrorLogger.log(new Object[]{path});
            } else {
               // Only files that are not kept reach this point. The result only decides whether
               // the deletion is logged.
               boolean removed = com.bumptech.glide.MiscUtils.deleteFileAtPath(path);
               if (removed) {
                  ErrorLogger.log(new Object[]{path});
               }
            }
         }
      } catch (Exception e) {
      }

      boolean deleted;
      // The rows are deleted even if the file step failed, and whatever keepFiles contains.
      // keepFiles only protects the files on disk.
      if (this.getReadableDatabase().delete("ownImages", "imageType = ? AND date = ?", new String[]{String.valueOf(imageType), String.valueOf(date)}) > 0) {
         deleted = true;
      } else {
         deleted = false;
      }

      return deleted;
   }

   /**
    * Deletes one journal entry and its images. Returns true unless an exception was thrown,
    * whether or not any rows existed.
    */
   public boolean deleteOwnJourneyEntry(JourneyItem data, List keepFiles) {
      Intrinsics.checkNotNullParameter("data", data);
      long date = data.date;
      Intrinsics.checkNotNullParameter("keepFiles", keepFiles);
      SQLiteDatabase database = this.getReadableDatabase();

      boolean deleted;
      try {
         // Both the date and the itemGroup must match, so every chunk of this entry is deleted
         // while other entries on the same date remain.
         database.delete("ownJourney", "date= " + date + " AND itemGroup= " + data.itemGroup, (String[])null);
         // deleteOwnImages is called with imageType 1 and the entry's date, so every type 1 image
         // row of that date is removed, whatever its itemGroup. Its return value is not used.
         this.deleteOwnImages(1, date, keepFiles);
         deleted = true;
      } catch (Exception e) {
         deleted = false;
      }

      return deleted;
   }

   /**
    * Deletes a custom question of one type, matched in its HEITTO form, as saveOwnQuestion stored
    * it.
    */
   public void deleteOwnQuestion(String data, int questionType) {
      Intrinsics.checkNotNullParameter("data", data);
      String[] whereArgs = new String[]{null, null};
      String question = data.replace("'", "HEITTO");
      SQLiteDatabase database = this.getReadableDatabase();
      whereArgs[0] = String.valueOf(questionType);
      whereArgs[1] = question;
      database.delete("ownQuestions", "ownQuestionsType = ? AND ownQuestion = ?", whereArgs);
   }

   /**
    * Deletes every row that shares this created stamp, which removes all chunks of a task.
    * saveSomedayTask calls this before it rewrites a chunked note. Errors are caught and ignored.
    */
   public void deleteSomedayTask(long created) {
      try {
         this.getReadableDatabase().delete("somedayTasksDb", "created=" + created, (String[])null);
      } catch (Exception e) {
      }

   }

   /**
    * Deletes every reminder row of this type.
    */
   public void deleteItemsByType(int type) {
      this.getReadableDatabase().delete("items2", "type=" + type, (String[])null);
   }

   /**
    * Deletes the reminder rows that match both the type and the time.
    */
   public void deleteItem(long time, int type) {
      this.getReadableDatabase().delete("items2", "type=" + type + " and time=" + time, (String[])null);
   }

   /**
    * Counts the affirmation rows by loading them into a cursor and reading getCount.
    */
   public int getAffirmationCount() {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from affirmations", (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      int count = cursor.getCount();
      cursor.close();
      ErrorLogger.log();
      return count;
   }

   /**
    * Rebuilds the alarm stored under alarmId. If several rows match, each one replaces the
    * previous, so the last row the cursor yields is returned, and null is returned when none
    * matches.
    */
   public ActiveAlarm getActiveAlarm(int alarmId) {
      SQLiteDatabase database = this.getReadableDatabase();
      Cursor cursor = database.rawQuery("select * from activeAlarms where alarmId=" + alarmId, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      ErrorLogger.log(new Object[]{cursor.getCount()});
      ActiveAlarm reminderStep = null;

      while(cursor.moveToNext()) {
         int alarmType = cursor.getInt(cursor.getColumnIndex("alarmType"));
         long alarmTime = cursor.getLong(cursor.getColumnIndex("alarmTime"));
         long secondAlarmTime = cursor.getLong(cursor.getColumnIndex("secondAlarmTime"));
         // The alarmId parameter is used as it is; the stored alarmId column is not read back.
         ActiveAlarm alarm = new ActiveAlarm(alarmId, alarmType, alarmTime, secondAlarmTime, 16);
         reminderStep = alarm;
      }

      cursor.close();
      return reminderStep;
   }

   /**
    * Returns every active alarm in cursor order. An empty table gives an empty list.
    */
   public ArrayList getActiveAlarms() {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList alarms = new ArrayList();
      Cursor cursor = database.rawQuery("select * from activeAlarms", (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      ErrorLogger.log(new Object[]{cursor.getCount()});

      while(cursor.moveToNext()) {
         long alarmId = cursor.getLong(cursor.getColumnIndex("alarmId"));
         int alarmType = cursor.getInt(cursor.getColumnIndex("alarmType"));
         long alarmTime = cursor.getLong(cursor.getColumnIndex("alarmTime"));
         long secondAlarmTime = cursor.getLong(cursor.getColumnIndex("secondAlarmTime"));
         ActiveAlarm alarm = new ActiveAlarm(alarmId, alarmType, alarmTime, secondAlarmTime, 16);
         alarms.add(alarm);
      }

      cursor.close();
      return alarms;
   }

   /**
    * Returns the id of the first items2 row with this type, or 0 when there is none. The whole
    * cursor is written to the log first.
    */
   public int getItemIdByType(int type) {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from items2 where type=" + type, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      ErrorLogger.log(new Object[]{DatabaseUtils.dumpCursorToString(cursor)});
      int id;
      if (cursor.moveToNext()) {
         id = cursor.getInt(cursor.getColumnIndex("id"));
      } else {
         id = 0;
      }

      cursor.close();
      return id;
   }

   /**
    * Returns one usable file path for the image of this type and date, or null when no row points
    * to a file that exists.
    */
   public String getOwnImagePath(long date, int imageType) {
      SQLiteDatabase database = this.getReadableDatabase();
      String query = "select * from ownImages where imageType=" + imageType + " AND date=" + date;
      String result = null;
      Cursor cursor = database.rawQuery(query, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         // First existing file wins, the backup path is used when the main path is missing.
         while(cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex("path"));
            // A row whose main path is null or missing falls back to its backuppath. When that
            // also fails, the loop moves on to the next row.
            if (path == null || !new File(path).exists()) {
               path = cursor.getString(cursor.getColumnIndex("backuppath"));
               if (path == null || !new File(path).exists()) {
                  continue;
               }
            }

            result = path;
            break;
         }
      }

      cursor.close();
      return result;
   }

   /**
    * Runs once, when the database file is first created. In mode 0 it builds the full current app
    * schema in one pass, so a new install does not go through onUpgrade. In any other mode it
    * builds the two offline-upload tables.
    */
   @Override
   public final void onCreate(SQLiteDatabase db) {
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter("db", db);
            ErrorLogger.log(new Object[]{"items2"});
            // The columns created here have to match the ones onUpgrade adds step by step for
            // older databases. Otherwise new and upgraded databases would differ.
            db.execSQL("create table items2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, feature INTEGER, type INTEGER, time LONG, strings  VARCHAR(255), stringsVersion INTEGER, nextAlarm  VARCHAR(255), hour INTEGER, minute INTEGER, secondaryHour INTEGER, secondaryMinute INTEGER, challengeLength INTEGER, challengeStart LONG, repeats  VARCHAR(255), name  VARCHAR(255));");
            db.execSQL("create table affirmations (_id INTEGER PRIMARY KEY AUTOINCREMENT, strings  VARCHAR(255));");
            db.execSQL("create table somedayTasksDb (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, isDone INTEGER, reminder LONG, created LONG, setDone LONG, note  VARCHAR(255), title  VARCHAR(255), itemIndex INTEGER, count INTEGER, itemGroup INTEGER, category  VARCHAR(255));");
            db.execSQL("create table somedayTaskCategories (_id INTEGER PRIMARY KEY AUTOINCREMENT, category  VARCHAR(255));");
            db.execSQL("create table activeAlarms (_id INTEGER PRIMARY KEY AUTOINCREMENT, alarmId LONG, alarmType INTEGER, secondAlarmTime LONG, alarmTime  LONG);");
            db.execSQL("create table somedayReminderDb (_id INTEGER PRIMARY KEY AUTOINCREMENT, typeReminder INTEGER, alarmId INTEGER, alarmTime  LONG);");
            db.execSQL("create table ownQuestions (_id INTEGER PRIMARY KEY AUTOINCREMENT, ownQuestionsType INTEGER, isSelectedQuestion INTEGER, ownQuestionsDate LONG, ownQuestion  VARCHAR(255));");
            db.execSQL("create table selectedAffirmations (_id INTEGER PRIMARY KEY AUTOINCREMENT, strings  VARCHAR(255));");
            db.execSQL("create table ownJourney (_id INTEGER PRIMARY KEY AUTOINCREMENT, category VARCHAR(255), text VARCHAR(255), itemIndex INTEGER, count INTEGER, itemGroup INTEGER, typeGroup LONG, date  LONG);");
            db.execSQL("create table ownJourneyTitle (_id INTEGER PRIMARY KEY AUTOINCREMENT, category  VARCHAR(255));");
            db.execSQL("create table ownImages (_id INTEGER PRIMARY KEY AUTOINCREMENT, imageType INTEGER, date LONG, backuppath  VARCHAR(300), path  VARCHAR(300));");
            db.execSQL("create table affirmationChallenges (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, background INTEGER, challengeDate LONG, challengeGroup LONG, challengeDateStamp  VARCHAR(50), challengeStrings  VARCHAR(300));");
            break;
         default:
            // Serialized entries keyed by timestamp go into offline_signal_contents, and named
            // counters go into offline_signal_statistics.
            db.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY_KEY, serialized_proto_data BLOB)");
            db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY_KEY, value INTEGER)");
            yh.a0(db, "failed_requests");
            yh.a0(db, "total_requests");
            yh.a0(db, "completed_requests");
            // The statistic last_successful_request_time starts with the value 0.
            ContentValues values = new ContentValues();
            values.put("statistic_name", "last_successful_request_time");
            values.put("value", Long.valueOf(0L));
            db.insert("offline_signal_statistics", (String)null, values);
            break;
      }

   }

   /**
    * In mode 1, a downgrade is handled like an upgrade and the offline tables are dropped. Other
    * modes use SQLiteOpenHelper's default, which refuses the downgrade by throwing.
    */
   @Override
   public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      switch (this.mode) {
         case 1:
            this.onUpgrade(db, oldVersion, newVersion);
            break;
         default:
            super.onDowngrade(db, oldVersion, newVersion);
            break;
      }

   }

   /**
    * Brings an app database from oldVersion up to date by running, in order, each step whose
    * threshold oldVersion falls under. newVersion is not used. Each statement has its own try, so
    * a statement that fails, for example because the column already exists, is logged and the
    * remaining steps still run.
    */
   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter("db", db);
            ErrorLogger.log();
            // Example: with oldVersion 22, the blocks for 18, 20 and 21 are skipped, and the
            // blocks for 22, both 23 checks, 24 and 32 run.
            if (oldVersion <= 18) {
               try {
                  db.execSQL("alter table items2 add column stringsVersion INTEGER;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }

               try {
                  db.execSQL("create table ownJourney (_id INTEGER PRIMARY KEY AUTOINCREMENT, category VARCHAR(255), text VARCHAR(255), itemIndex INTEGER, count INTEGER, itemGroup INTEGER, date  LONG);");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }

               try {
                  db.execSQL("create table ownJourneyTitle (_id INTEGER PRIMARY KEY AUTOINCREMENT, category  VARCHAR(255));");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }

            if (oldVersion <= 20) {
               try {
                  db.execSQL("alter table somedayTasksDb add column itemIndex INTEGER;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }

               try {
                  db.execSQL("alter table somedayTasksDb add column count INTEGER;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }

               try {
                  db.execSQL("alter table somedayTasksDb add column itemGroup INTEGER;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }

            if (oldVersion <= 21) {
               try {
                  db.execSQL("create table ownImages (_id INTEGER PRIMARY KEY AUTOINCREMENT, imageType INTEGER, date LONG, backuppath  VARCHAR(300), path  VARCHAR(300));");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }

            if (oldVersion <= 22) {
               try {
                  db.execSQL("alter table ownImages add column backuppath  VARCHAR(300);");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }

            if (oldVersion < 23) {
               try {
                  db.execSQL("alter table ownJourney add column typeGroup  LONG;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }

               try {
                  db.execSQL("alter table items2 add column challengeLength INTEGER;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }

            if (oldVersion < 23) {
               try {
                  db.execSQL("alter table ownJourney add column typeGroup  LONG;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }

            if (oldVersion < 24) {
               try {
                  db.execSQL("alter table items2 add column challengeStart LONG;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }

            // The affirmationChallenges table created here lists its columns in a different order
            // from onCreate, but the set of columns is the same.
            if (oldVersion < 32) {
               try {
                  db.execSQL("create table affirmationChallenges (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                               + " type INTEGER, challengeDate LONG, challengeGroup LONG, background INTEGER, challengeDateStamp  VARCHAR(50), challengeStrings  VARCHAR(300));");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }

               try {
                  db.execSQL("alter table ownQuestions add column ownQuestionsDate LONG;");
               } catch (Exception e) {
                  ErrorLogger.logError();
               }
            }
            break;
         default:
            // In mode 1, any version change drops both offline tables.
            db.execSQL("DROP TABLE IF EXISTS offline_signal_contents");
            db.execSQL("DROP TABLE IF EXISTS offline_signal_statistics");
            break;
      }

   }

   /**
    * Returns every stored affirmation in cursor order, with HEITTO turned back into apostrophes.
    */
   public ArrayList getAffirmations() {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList affirmations = new ArrayList();
      Cursor cursor = database.rawQuery("select * from affirmations", (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            String stored = cursor.getString(cursor.getColumnIndex("strings"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)stored);
            affirmations.add(stored.replace("HEITTO", "'"));
         }
      }

      cursor.close();
      return affirmations;
   }

   /**
    * Returns the first image row for this type and date as a JournalItem, or null when none
    * exists. Whether the files exist is not checked.
    */
   public JournalItem getOwnImage(long date, int imageType) {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from ownImages where imageType=" + imageType + " AND date=" + date, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0 && cursor.moveToNext()) {
         String path = cursor.getString(cursor.getColumnIndex("path"));
         String imagePath = cursor.getString(cursor.getColumnIndex("backuppath"));
         cursor.close();
         Intrinsics.checkNotNull(path);
         // An empty main path is replaced by the backup path, so in that case both fields hold the
         // backup path.
         if (path.length() == 0) {
            path = imagePath;
         }

         return new JournalItem(path, imagePath);
      } else {
         cursor.close();
         return null;
      }
   }

   /**
    * Returns at most one path per row: the main path when its file exists, otherwise the backup
    * path when that file exists. Rows with neither file are skipped.
    */
   public ArrayList getOwnImagePaths(long date, int imageType) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList paths = new ArrayList();
      Cursor cursor = database.rawQuery("select * from ownImages where imageType=" + imageType + " AND date=" + date, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex("path"));
            String imagePath = cursor.getString(cursor.getColumnIndex("backuppath"));
            if (path != null) {
               File file = new File(path);
               if (file.exists()) {
                  paths.add(path);
                  continue;
               }
            }

            if (imagePath != null) {
               File backupFile = new File(imagePath);
               if (backupFile.exists()) {
                  paths.add(imagePath);
               }
            }
         }
      }

      cursor.close();
      return paths;
   }

   /**
    * Unlike getOwnImagePaths, one row can give two paths, the main path and the backup path, when
    * both files exist. deleteOwnImages relies on this so that both copies are found.
    */
   public ArrayList getAllOwnImagePaths(long date, int imageType) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList paths = new ArrayList();
      Cursor cursor = database.rawQuery("select * from ownImages where imageType=" + imageType + " AND date=" + date, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex("path"));
            String imagePath = cursor.getString(cursor.getColumnIndex("backuppath"));
            if (path != null) {
               File file = new File(path);
               if (file.exists()) {
                  paths.add(path);
               }
            }

            if (imagePath != null) {
               File backupFile = new File(imagePath);
               if (backupFile.exists()) {
                  paths.add(imagePath);
               }
            }
         }
      }

      cursor.close();
      return paths;
   }

   /**
    * Returns every row as a JournalItem holding the raw path and backup path, without checking the
    * files.
    */
   public ArrayList getOwnImageFiles(long date, int imageType) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList files = new ArrayList();
      Cursor cursor = database.rawQuery("select * from ownImages where imageType=" + imageType + " AND date=" + date, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            files.add(new JournalItem(cursor.getString(cursor.getColumnIndex("path")), cursor.getString(cursor.getColumnIndex("backuppath"))));
         }
      }

      cursor.close();
      // Copying through a LinkedHashSet removes entries that JournalItem's equals treats as equal,
      // while keeping the order they were first seen in.
      return new ArrayList(new java.util.LinkedHashSet(files));
   }

   /**
    * Returns journal entries newest first, with chunked entries joined back together. A typeGroup
    * above 0 limits the result to that group, and 0 or below returns all entries.
    */
   public ArrayList getOwnJourney(long typeGroup) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList journey = new ArrayList();
      Cursor cursor;
      if (typeGroup > 0L) {
         cursor = database.rawQuery("select * from ownJourney WHERE typeGroup=" + typeGroup + " ORDER BY date DESC", (String[])null);
      } else {
         cursor = database.rawQuery("select * from ownJourney ORDER BY date DESC", (String[])null);
      }

      Intrinsics.checkNotNull(cursor);
      if (cursor.getCount() > 0) {
         // Long entries are stored as consecutive chunks; they are joined back together here.
         String accumulatedText = "";
         // The text of each chunk has its apostrophes restored before joining. Every chunk of an
         // entry carries the same date, itemGroup and typeGroup, as saveOwnJourney writes them.
         while(cursor.moveToNext()) {
            String storedCategory = cursor.getString(cursor.getColumnIndex("category"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)storedCategory);
            String category = storedCategory.replace("HEITTO", "'");
            String storedText = cursor.getString(cursor.getColumnIndex("text"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)storedText);
            String text = storedText.replace("HEITTO", "'");
            long date = cursor.getLong(cursor.getColumnIndex("date"));
            int itemIndex = cursor.getInt(cursor.getColumnIndex("itemIndex"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));
            int itemGroup = cursor.getInt(cursor.getColumnIndex("itemGroup"));
            long entryTypeGroup = cursor.getLong(cursor.getColumnIndex("typeGroup"));
            // An entry that fits in one row (itemIndex 0 and count at most 1) is added as it is.
            if (itemIndex == 0 && count <= 1) {
               journey.add(new JourneyItem(itemGroup, date, entryTypeGroup, category, text));
            } else {
               // For chunk rows, itemIndex + 1 == count marks the last chunk. Example with count
               // 2: chunk 0 goes into accumulatedText, and chunk 1 produces the entry through
               // Ln.g, after which accumulatedText is reset.
               ++itemIndex;
               if (itemIndex == count) {
                  String fullText = Ln.g(accumulatedText, text);
                  journey.add(new JourneyItem(itemGroup, date, entryTypeGroup, category, fullText));
                  accumulatedText = "";
               } else {
                  accumulatedText = Ln.g(accumulatedText, text);
               }
            }
         }
      }

      cursor.close();
      return journey;
   }

   /**
    * Works like getOwnJourney, but it always filters by typeGroup, even when it is 0. It keeps
    * only dates strictly between fromDate and toDate, so an entry dated exactly at either bound is
    * left out.
    */
   public ArrayList getOwnJourneyInRange(long typeGroup, long fromDate, long toDate) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList journey = new ArrayList();
      Cursor cursor = database.rawQuery("select * from ownJourney WHERE typeGroup=" + typeGroup + " and date>" + fromDate + " and date<" + toDate + " ORDER BY date DESC", (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         String accumulatedText = "";
         while(cursor.moveToNext()) {
            String storedCategory = cursor.getString(cursor.getColumnIndex("category"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)storedCategory);
            String category = storedCategory.replace("HEITTO", "'");
            String storedText = cursor.getString(cursor.getColumnIndex("text"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)storedText);
            String text = storedText.replace("HEITTO", "'");
            long date = cursor.getLong(cursor.getColumnIndex("date"));
            int itemIndex = cursor.getInt(cursor.getColumnIndex("itemIndex"));
            int count = cursor.getInt(cursor.getColumnIndex("count"));
            int itemGroup = cursor.getInt(cursor.getColumnIndex("itemGroup"));
            long entryTypeGroup = cursor.getLong(cursor.getColumnIndex("typeGroup"));
            if (itemIndex == 0 && count <= 1) {
               journey.add(new JourneyItem(itemGroup, date, entryTypeGroup, category, text));
            } else {
               ++itemIndex;
               if (itemIndex == count) {
                  String fullText = Ln.g(accumulatedText, text);
                  journey.add(new JourneyItem(itemGroup, date, entryTypeGroup, category, fullText));
                  accumulatedText = "";
               } else {
                  accumulatedText = Ln.g(accumulatedText, text);
               }
            }
         }
      }

      cursor.close();
      return journey;
   }

   /**
    * Returns one item per journal entry without joining chunks. The count column is not read.
    */
   public ArrayList<JourneyItem> getOwnJourneyItems(long typeGroup) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList journey = new ArrayList();
      Cursor cursor;
      if (typeGroup > 0L) {
         cursor = database.rawQuery("select * from ownJourney WHERE typeGroup=" + typeGroup + " ORDER BY date DESC", (String[])null);
      } else {
         cursor = database.rawQuery("select * from ownJourney ORDER BY date DESC", (String[])null);
      }

      Intrinsics.checkNotNull(cursor);
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            String storedCategory = cursor.getString(cursor.getColumnIndex("category"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)storedCategory);
            String category = storedCategory.replace("HEITTO", "'");
            String storedText = cursor.getString(cursor.getColumnIndex("text"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)storedText);
            String text = storedText.replace("HEITTO", "'");
            long date = cursor.getLong(cursor.getColumnIndex("date"));
            int itemIndex = cursor.getInt(cursor.getColumnIndex("itemIndex"));
            int itemGroup = cursor.getInt(cursor.getColumnIndex("itemGroup"));
            long entryTypeGroup = cursor.getLong(cursor.getColumnIndex("typeGroup"));
            // Only the first chunk of each entry is returned.
            if (itemIndex == 0) {
               journey.add(new JourneyItem(itemGroup, date, entryTypeGroup, category, text));
            }
         }
      }

      cursor.close();
      return journey;
   }

   /**
    * Returns the custom questions of one type, with apostrophes restored and the stored flag
    * turned into the selected value.
    */
   public ArrayList getOwnQuestions(int questionType) {
      SQLiteDatabase database = this.getReadableDatabase();
      ArrayList questions = new ArrayList();
      Cursor cursor = database.rawQuery("select * from ownQuestions where ownQuestionsType=" + questionType, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            String ownQuestion = cursor.getString(cursor.getColumnIndex("ownQuestion"));
            Intrinsics.checkNotNullExpressionValue("getString(...)", (Object)ownQuestion);
            ownQuestion = ownQuestion.replace("HEITTO", "'");
            int isSelected = cursor.getInt(cursor.getColumnIndex("isSelectedQuestion"));
            boolean selected;
            // Only a stored 1 counts as selected; any other value gives false.
            if (isSelected == 1) {
               selected = true;
            } else {
               selected = false;
            }

            OwnQuestionData questionData = new OwnQuestionData(ownQuestion, selected);
            questions.add(questionData);
         }
      }

      cursor.close();
      return questions;
   }

   /**
    * Maps the row the same way as getItemByType but matches on the id column, so here the type is
    * read from the row. Returns the last matching row, or null.
    */
   public ReminderData getItemById(int itemId) {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from items2 where id=" + itemId, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (!cursor.moveToLast()) {
         cursor.close();
         return null;
      } else {
         String strings = cursor.getString(cursor.getColumnIndex("strings"));
         int stringsVersion = cursor.getInt(cursor.getColumnIndex("stringsVersion"));
         int feature = cursor.getInt(cursor.getColumnIndex("feature"));
         int id = cursor.getInt(cursor.getColumnIndex("id"));
         int hour = cursor.getInt(cursor.getColumnIndex("hour"));
         int minute = cursor.getInt(cursor.getColumnIndex("minute"));
         int secondaryHour = cursor.getInt(cursor.getColumnIndex("secondaryHour"));
         int secondaryMinute = cursor.getInt(cursor.getColumnIndex("secondaryMinute"));
         int type = cursor.getInt(cursor.getColumnIndex("type"));
         long time = cursor.getLong(cursor.getColumnIndex("time"));
         String repeats = cursor.getString(cursor.getColumnIndex("repeats"));
         int challengeLength = cursor.getInt(cursor.getColumnIndex("challengeLength"));
         long challengeStart = cursor.getLong(cursor.getColumnIndex("challengeStart"));
         cursor.close();
         Intrinsics.checkNotNull(strings);
         List stringList = ViewFinder.parseIntList(strings);
         Intrinsics.checkNotNull(repeats);
         return new ReminderData(type, feature, id, stringList, ViewFinder.parseIntList(repeats), hour, minute, strings, challengeLength, time, stringsVersion, secondaryHour, secondaryMinute, challengeStart);
      }
   }

   /**
    * Finds a reminder by its exact time stamp. The last matching row is returned, or null when
    * none matches.
    */
   public ReminderData getItemByTime(long time) {
      Cursor cursor = this.getReadableDatabase().rawQuery("select * from items2 where time=" + time, (String[])null);
      Intrinsics.checkNotNullExpressionValue("rawQuery(...)", (Object)cursor);
      if (!cursor.moveToLast()) {
         cursor.close();
         return null;
      } else {
         String strings = cursor.getString(cursor.getColumnIndex("strings"));
         int stringsVersion = cursor.getInt(cursor.getColumnIndex("stringsVersion"));
         int feature = cursor.getInt(cursor.getColumnIndex("feature"));
         int id = cursor.getInt(cursor.getColumnIndex("id"));
         int hour = cursor.getInt(cursor.getColumnIndex("hour"));
         int minute = cursor.getInt(cursor.getColumnIndex("minute"));
         int secondaryHour = cursor.getInt(cursor.getColumnIndex("secondaryHour"));
         int secondaryMinute = cursor.getInt(cursor.getColumnIndex("secondaryMinute"));
         long itemTime = cursor.getLong(cursor.getColumnIndex("time"));
         String repeats = cursor.getString(cursor.getColumnIndex("repeats"));
         int challengeLength = cursor.getInt(cursor.getColumnIndex("challengeLength"));
         int type = cursor.getInt(cursor.getColumnIndex("type"));
         long challengeStart = cursor.getLong(cursor.getColumnIndex("challengeStart"));
         cursor.close();
         Intrinsics.checkNotNull(strings);
         List stringList = ViewFinder.parseIntList(strings);
         Intrinsics.checkNotNull(repeats);
         return new ReminderData(type, feature, id, stringList, ViewFinder.parseIntList(repeats), hour, minute, strings, challengeLength, itemTime, stringsVersion, secondaryHour, secondaryMinute, challengeStart);
      }
   }

   /**
    * Opens OfflineUpload.db at version 1 with mode 1, so creation and schema changes use the
    * offline-upload branches instead of the app tables.
    */
   public OfflineUploadHelper(Context context) {
      super(context, "OfflineUpload.db", (SQLiteDatabase.CursorFactory)null, 1);
      this.mode = 1;
   }

   // The names below are the ones some screens and receivers call; each reads or deletes through
   // the method above that does the same job.
   public ArrayList getAllAlarms() {
      return this.getActiveAlarms();
   }

   public ArrayList getAlarms() {
      return this.getActiveAlarms();
   }

   public int getAlarmIdForType(int type) {
      return this.getItemIdByType(type);
   }

   public ReminderData getReminderForType(int type) {
      return this.getItemByType(type);
   }

   /**
    * alarmId is matched against items2.id here, not against the activeAlarms table.
    */
   public ReminderData getAlarmById(int alarmId) {
      return this.getItemById(alarmId);
   }

   public ArrayList getSomedayTasks(int done) {
      return this.getSomedayTasksByDone(done);
   }

   public ArrayList getJournalEntries(long typeGroup) {
      return this.getOwnJourneyItems(typeGroup);
   }

   public void deleteSomedayTaskHistory(long created) {
      this.deleteSomedayTask(created);
   }

   /**
    * Writes one journal entry to ownJourney. A text longer than one column (255 characters) is
    * stored in several rows that share the entry's date and itemGroup; itemIndex numbers them and
    * count tells their number, as getOwnJourney and JournalViewModel read them back. Apostrophes
    * are stored as HEITTO, like the readers expect.
    */
   public boolean saveOwnJourney(JourneyItem item) {
      Intrinsics.checkNotNullParameter("item", item);
      SQLiteDatabase database = this.getWritableDatabase();
      ContentValues values = new ContentValues();
      // A null category is stored as empty text, because the readers check the stored category for
      // null before unescaping it.
      String category = item.questionCategory != null ? item.questionCategory : "";
      values.put("category", category.replace("'", "HEITTO"));
      values.put("itemGroup", item.itemGroup);
      // The item's challengeGroup fills typeGroup, the column that getOwnJourney and
      // getOwnJourneyInRange filter on.
      values.put("typeGroup", item.challengeGroup);
      values.put("date", item.date);
      ArrayList<String> chunks = new ArrayList<>();
      // Text up to TextSplitter.CHUNK_LENGTH stays as a single chunk, giving count 1 and itemIndex
      // 0. Longer text gets as many rows as splitChunks returns chunks.
      if (item.text.length() > TextSplitter.CHUNK_LENGTH) {
         chunks.addAll(TextSplitter.splitChunks(item.text));
      } else {
         chunks.add(item.text);
      }
      // count is set once, before the loop, so every chunk row carries the same total.
      values.put("count", chunks.size());

      try {
         // The same ContentValues object is reused for every row. Only text and itemIndex change,
         // so each chunk repeats the category, itemGroup, typeGroup, date and count that the
         // readers use to group rows.
         for (int index = 0; index < chunks.size(); index++) {
            values.put("text", chunks.get(index).replace("'", "HEITTO"));
            values.put("itemIndex", index);
            // insertOrThrow throws on failure, and the catch below turns that into false.
            database.insertOrThrow("ownJourney", (String)null, values);
         }
         return true;
      } catch (Exception e) {
         return false;
      }
   }
}
