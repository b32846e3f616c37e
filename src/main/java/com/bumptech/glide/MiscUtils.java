/*
 * Static helpers for a reminder and journaling app, plus a set of drawable and text utilities. The
 * reminder code shares one database helper held in e_2.a. Each method that reads the database
 * creates that helper from the application context on first use, then reads reminders, own
 * questions or journey items through it to pick questions, compute the next alarm time or recount
 * the daily streak. The streak path stores its result in preferences and, when the value changes,
 * refreshes home-screen widgets and the main screen. The drawable helpers cache reflective method
 * lookups in static fields for releases below API 23, and the remaining helpers check a component
 * dependency graph for cycles, format strings leniently and delete files.
 */
package com.bumptech.glide;

import app.resources.MainActivityClickListener;
import app.resources.ResourceIds;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntRange;

import androidx.core.view.ViewCompat;

import app.questions.results.OwnQuestionData;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.WrappedDrawable;

import app.data.AffirmationChallengeData;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;

import alarm.ActiveAlarm;

import app.alarm.databinding.FragmentGalleryBinding;

import com.syvonix.dailypositivefocus.databinding.ActivityMainBinding;

import app.challenges.ChallengeSheetFragment;

import app.journal.JourneyItem;

import app.journal.JournalItem;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavDestination;

import checks.Intrinsics;
import checks.NullChecks;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import graph.ComponentDescriptor;
import graph.CycleException;
import graph.Dependency;
import graph.DependencyKey;
import graph.DependencyNode;

import org.joda.time.DateTime;
import org.joda.time.Days;

import app.logging.ErrorLogger;

import app.util.AppUtils;

import app.ui.base.ViewFinder;

import reminders.ReminderScheduler;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;
import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.notifications.NotificationActivity;
import com.syvonix.dailypositivefocus.ui.appwidget.PositiveAppWidgetProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class is abstract: its static helpers need no instance, while the instance methods near the
 * end are default and abstract hooks for subclasses.
 */
public abstract class MiscUtils {
    public static String tag;
    /**
     * Set once the reflective lookup of Drawable.getLayoutDirection has been tried, whether or not
     * it found the method, so the lookup is not repeated; the found method, or null, is kept in
     * the next field.
     */
    public static boolean getLayoutDirectionChecked;
    public static Method getLayoutDirectionMethod;
    /**
     * Same pair for setLayoutDirection(int); the method field is also cleared after a failed
     * invoke so later calls skip reflection.
     */
    public static boolean setLayoutDirectionChecked;
    public static Method setLayoutDirectionMethod;

    /**
     * Returns the question texts for the reminder with id i and passes i2 on as the day count used
     * by getQuestionsForReminder; any exception, including one from the database lookup, is logged
     * and gives an empty list.
     */
    public static final List getItemsForReminder(Context context, int i, int i2) {
        try {
            // The shared helper in e_2.a is created on first use from the application context;
            // each database-reading method below repeats this check so any of them can run first.
            if (e_2.a == null) {
                DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
                Context appContext = getAppContext();
                e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper offlineUploadHelper = e_2.a;
            NullChecks.checkNotNull(offlineUploadHelper);
            // getItemById can give null, and getQuestionsForReminder answers a null reminder with
            // an empty list.
            return getQuestionsForReminder(context, offlineUploadHelper.getItemById(i), i2);
        } catch (Exception unused) {
            ErrorLogger.logError();
            return Collections.emptyList();
        }
    }

    /**
     * Turns a resource id into readable text. Ids whose top byte is zero (up to 0xFFFFFF) are
     * returned as decimal text, so 42 gives "42"; larger ids are looked up as
     * "package:type/entry", and an id the resources don't know also falls back to its decimal
     * text.
     */
    public static String getResourceNameOrId(Context context, int i) {
        NullChecks.checkNotNullParameter("context", context);
        if (i <= 16777215) {
            return String.valueOf(i);
        }
        String resourceName;
        try {
            resourceName = context.getResources().getResourceName(i);
        } catch (Resources.NotFoundException unused2) {
            resourceName = String.valueOf(i);
        }
        NullChecks.checkNotNullExpressionValue("try {\n                co\u2026.toString()\n            }", resourceName);
        return resourceName;
    }

    /**
     * Checks a list of component descriptors: an interface provided by a type-0 component may have
     * only one such provider, and the dependencies among components must not form a cycle. Each
     * component becomes one node, filed under a key of (interface, whether the component's type is
     * non-zero), so a component providing two interfaces sits in two sets as the same node object.
     * Returns normally on success, and otherwise throws IllegalArgumentException for a duplicate
     * provider or CycleException listing the components left in the cycle.
     */
    public static void checkDependencyGraph(ArrayList arrayList) {
        HashMap map = new HashMap(arrayList.size());
        Iterator it3 = arrayList.iterator();
        int i = 0;
        while (it3.hasNext()) {
            ComponentDescriptor componentDescriptor = (ComponentDescriptor) it3.next();
            DependencyNode dependencyNode = new DependencyNode(componentDescriptor);
            Iterator it4 = componentDescriptor.providedInterfaces.iterator();
            while (it4.hasNext()) {
                Class cls = (Class) it4.next();
                boolean z = componentDescriptor.type == 0;
                DependencyKey dependencyKey = new DependencyKey(cls, !z);
                if (!map.containsKey(dependencyKey)) {
                    map.put(dependencyKey, new HashSet());
                }
                Set set = (Set) map.get(dependencyKey);
                // A second type-0 provider of the same interface throws; components of other types
                // use the other key value and may share it freely, because z is false for them.
                if (!set.isEmpty() && z) {
                    throw new IllegalArgumentException("Multiple components provide " + cls + ".");
                }
                set.add(dependencyNode);
            }
        }
        Iterator it5 = map.values().iterator();
        while (it5.hasNext()) {
            Iterator itNodes = ((Set) it5.next()).iterator();
            while (itNodes.hasNext()) {
                DependencyNode dependencyNode2 = (DependencyNode) itNodes.next();
                Iterator it6 = dependencyNode2.component.dependencies.iterator();
                while (it6.hasNext()) {
                    Dependency dependency = (Dependency) it6.next();
                    // Only dependencies with injection 0 become edges. The key's flag is true when
                    // the dependency's type is 2, which matches the keys filed for providers of
                    // non-zero type, and a target with no provider in the list adds no edge.
                    if (dependency.injection == 0) {
                        DependencyKey dependencyKey2 = new DependencyKey(dependency.target, dependency.type == 2);
                        Set providers = (Set) map.get(dependencyKey2);
                        if (providers == null) {
                            continue;
                        }
                        Iterator itProviders = providers.iterator();
                        while (itProviders.hasNext()) {
                            DependencyNode dependencyNode3 = (DependencyNode) itProviders.next();
                            // Edges are stored in both directions so the removal pass below can
                            // walk from a node to what it depends on and drop itself from their
                            // dependents.
                            dependencyNode2.dependencies.add(dependencyNode3);
                            dependencyNode3.dependents.add(dependencyNode2);
                        }
                    }
                }
            }
        }
        // Collects every distinct node; a component filed under several interfaces is one object,
        // so the set holds it once.
        HashSet hashSet = new HashSet();
        Iterator it7 = map.values().iterator();
        while (it7.hasNext()) {
            hashSet.addAll((Set) it7.next());
        }
        // The pass starts from the nodes that no other node depends on.
        HashSet hashSet2 = new HashSet();
        Iterator it8 = hashSet.iterator();
        while (it8.hasNext()) {
            DependencyNode dependencyNode4 = (DependencyNode) it8.next();
            if (dependencyNode4.dependents.isEmpty()) {
                hashSet2.add(dependencyNode4);
            }
        }
        // Repeatedly removes nodes nothing depends on; whatever is left forms a cycle
        while (!hashSet2.isEmpty()) {
            // Removing a node can leave one of its dependencies with no dependents, and that node
            // then joins the queue; i counts the removed nodes. Example: if A depends on B and B
            // on A, neither starts without dependents, nothing is removed, i stays 0 against a
            // size of 2, and both are reported.
            DependencyNode dependencyNode5 = (DependencyNode) hashSet2.iterator().next();
            hashSet2.remove(dependencyNode5);
            i++;
            Iterator it10 = dependencyNode5.dependencies.iterator();
            while (it10.hasNext()) {
                DependencyNode dependencyNode6 = (DependencyNode) it10.next();
                dependencyNode6.dependents.remove(dependencyNode5);
                if (dependencyNode6.dependents.isEmpty()) {
                    hashSet2.add(dependencyNode6);
                }
            }
        }
        // Success means every component was removed by the pass.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it11 = hashSet.iterator();
        while (it11.hasNext()) {
            DependencyNode dependencyNode7 = (DependencyNode) it11.next();
            // A node that still has both dependents and dependencies after the pass is reported as
            // part of the cycle.
            if (!dependencyNode7.dependents.isEmpty() && !dependencyNode7.dependencies.isEmpty()) {
                arrayList2.add(dependencyNode7.component);
            }
        }
        throw new CycleException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()));
    }

    /**
     * Opens the challenge sheet with the given type stored under "type" in its arguments; it is
     * shown through the support fragment manager only when the activity is a FragmentActivity, and
     * otherwise nothing appears.
     */
    public static final void showBottomSheet(Activity activity, int i) {
        NullChecks.checkNotNullParameter("activity", activity);
        ChallengeSheetFragment challengeSheetFragment = new ChallengeSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        challengeSheetFragment.setArguments(bundle);
        if (activity instanceof FragmentActivity) {
            challengeSheetFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "bottomDialog");
        } else if (activity instanceof FragmentActivity) {
            challengeSheetFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "bottomDialog");
        }
    }

    /**
     * Computes the next fire time for reminder id i. i2 and i3 override the stored hour and minute
     * when they are not -1, and an hour override also switches off the secondary-time logic. The
     * result carries the main fire time and a second time made from today's date at the secondary
     * time or the main time. A finished challenge, a missing reminder or an empty repeat list
     * gives zero times.
     */
    public static final ActiveAlarm computeNextAlarm(Context context, int i, int i2, int i3) {
        NullChecks.checkNotNullParameter("context", context);
        if (e_2.a == null) {
            DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
            Context appContext = getAppContext();
            e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = e_2.a;
        NullChecks.checkNotNull(offlineUploadHelper);
        ReminderData itemById = offlineUploadHelper.getItemById(i);
        if (itemById != null) {
            // Challenge types 3001 to 3022 for which c_2.isChallengeFinished returns true get an
            // alarm with zero times and the last flag true, and no time is computed.
            switch (itemById.type) {
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                case 3005:
                case 3006:
                case 3007:
                case 3008:
                case 3009:
                case 3010:
                case 3011:
                case 3012:
                case 3013:
                case 3014:
                case 3015:
                case 3016:
                case 3017:
                case 3018:
                case 3019:
                case 3020:
                case 3021:
                case 3022:
                    if (c_2.isChallengeFinished(itemById)) {
                        return new ActiveAlarm(i, itemById.type, 0L, 0L, true);
                    }
                    break;
                default:
                    break;
            }
        }
        if (itemById != null) {
            Locale locale = Locale.US;
            // Calendar field numbers used below: 7 is DAY_OF_WEEK, 11 HOUR_OF_DAY, 12 MINUTE, 13
            // SECOND, 14 MILLISECOND and 5 DAY_OF_MONTH.
            Calendar calendar = Calendar.getInstance(locale);
            // Sunday is counted as day 8 so that it comes after Saturday
            int today = calendar.get(7);
            if (today == 1) {
                today = 8;
            }
            int hour;
            if (i2 != -1) {
                hour = i2;
            } else {
                hour = itemById.hour;
            }
            if (i3 == -1) {
                i3 = itemById.minute;
            }
            List list = itemById.repeatIds;
            list.toString();
            ErrorLogger.mark();
            // calendar becomes today at the chosen hour and minute with seconds and milliseconds
            // zeroed; calendar2 stays at the current instant and serves as "now" in every
            // comparison.
            calendar.set(11, hour);
            calendar.set(12, i3);
            calendar.set(13, 0);
            calendar.set(14, 0);
            Calendar calendar2 = Calendar.getInstance(locale);
            NullChecks.checkNotNullExpressionValue("getInstance(...)", calendar2);
            // calendar3 is today at the secondary time when one is stored (non-zero hour) and no
            // hour override was given, and otherwise today at the main time; it is never moved to
            // another day.
            Calendar calendar3 = Calendar.getInstance(locale);
            int alternativeMinute = itemById.secondaryMinute;
            int alternativeHour = itemById.secondaryHour;
            if (alternativeHour != 0 && i2 == -1) {
                calendar3.set(11, alternativeHour);
                calendar3.set(12, alternativeMinute);
            } else {
                calendar3.set(11, hour);
                calendar3.set(12, i3);
            }
            calendar3.set(13, 0);
            calendar3.set(14, 0);
            // An empty repeat list computes no time and falls through to the zero result at the
            // end.
            if (!list.isEmpty()) {
                // A repeat list containing 100 is handled as daily; otherwise its entries are
                // weekday numbers on the 2 to 8 scale set up above.
                boolean daily = list.contains(100);
                int type = itemById.type;
                if (daily) {
                    boolean usesAlternative = false;
                    // When today's main time is no longer ahead of now (allowing 3 s), a secondary
                    // time still more than 10 s ahead is used today instead and flagged. Example:
                    // with main 08:00, secondary 20:00 and now 12:00, the alarm fires at 20:00
                    // today with the flag true; at 21:00 the secondary time has passed, so the
                    // main time stays and moves to 08:00 tomorrow below.
                    if (alternativeHour != 0 && i2 == -1 && calendar.getTimeInMillis() < calendar2.getTimeInMillis() + 3000) {
                        Calendar calendar4 = Calendar.getInstance(locale);
                        calendar4.set(11, alternativeHour);
                        calendar4.set(12, alternativeMinute);
                        if (calendar2.getTimeInMillis() + 10000 < calendar4.getTimeInMillis()) {
                            calendar.set(11, alternativeHour);
                            calendar.set(12, alternativeMinute);
                            ErrorLogger.mark();
                            usesAlternative = true;
                        }
                    }
                    if (DailyPositiveFocusApplication.instance != null) {
                        ErrorLogger.log(ViewFinder.formatDateTime(calendar.getTimeInMillis()));
                    }
                    // A time already behind now moves one day forward.
                    if (calendar2.after(calendar)) {
                        calendar.add(5, 1);
                    }
                    if (DailyPositiveFocusApplication.instance != null) {
                        ErrorLogger.log(ViewFinder.formatDateTime(calendar.getTimeInMillis()));
                    }
                    // Daily reminders return here and skip the weekday search below.
                    return new ActiveAlarm((long) i, type, calendar.getTimeInMillis(), calendar3.getTimeInMillis(), usesAlternative);
                }
                boolean usesAlternative = false;
                // Weekly reminders get the same alternative-time shift, but only when no override
                // hour was passed in.
                if (alternativeHour != 0 && i2 == -1 && calendar.getTimeInMillis() < calendar2.getTimeInMillis() + 3000) {
                    Calendar calendar5 = Calendar.getInstance(locale);
                    calendar5.set(11, alternativeHour);
                    calendar5.set(12, alternativeMinute);
                    if (calendar2.getTimeInMillis() + 10000 < calendar5.getTimeInMillis()) {
                        calendar.set(11, alternativeHour);
                        calendar.set(12, alternativeMinute);
                        ErrorLogger.mark();
                        usesAlternative = true;
                    }
                }
                // Now is read once here and used for the whole weekday search.
                long timeInMillis3 = calendar2.getTimeInMillis();
                Iterator it = list.iterator();
                int day;
                // Finds the first selected weekday that is still ahead of now
                do {
                    if (!it.hasNext()) {
                        day = -1;
                        break;
                    }
                    day = ((Number) it.next()).intValue();
                    calendar.getTimeInMillis();
                    ErrorLogger.mark();
                } while (today == day ? timeInMillis3 >= calendar.getTimeInMillis() : today >= day);
                if (day == -1) {
                    day = ((Number) list.get(0)).intValue();
                }
                // Setting DAY_OF_WEEK keeps the calendar in the current Sunday-first week of the
                // US locale, so Sunday (8 mapped to 1) and any day before today land in the past;
                // the seven-day shift below moves them into next week. Example: on Friday after
                // its time with list [2, 6], the loop runs out, day is 2, Monday of this week has
                // passed, and next Monday is used.
                calendar.set(7, day == 8 ? 1 : day);
                // On any other weekday the main hour and minute are restored, which undoes a
                // secondary time chosen for today.
                if (calendar.get(7) != Calendar.getInstance().get(7)) {
                    calendar.set(11, hour);
                    calendar.set(12, i3);
                }
                if (timeInMillis3 > calendar.getTimeInMillis()) {
                    ErrorLogger.mark();
                    calendar.add(5, 7);
                }
                if (DailyPositiveFocusApplication.instance != null) {
                    ErrorLogger.log(ViewFinder.formatDateTime(calendar.getTimeInMillis()));
                }
                return new ActiveAlarm((long) i, type, calendar.getTimeInMillis(), calendar3.getTimeInMillis(), usesAlternative);
            }
        }
        // Reached for a missing reminder or an empty repeat list.
        return new ActiveAlarm(i, 0, 0L, 0L, 24);
    }

    /**
     * Returns the question texts for a challenge notification. The reminder is looked up by the
     * challenge's type, and if there is none, or if any later step throws, the result is an empty
     * list.
     */
    public static final List getNotificationItems(NotificationActivity notificationActivity, AffirmationChallengeData affirmationChallengeData) {
        if (e_2.a == null) {
            DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
            Context appContext = getAppContext();
            e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = e_2.a;
        NullChecks.checkNotNull(offlineUploadHelper);
        int i = affirmationChallengeData.type;
        ReminderData itemByType3 = offlineUploadHelper.getItemByType(i);
        List emptyList = Collections.emptyList();
        if (itemByType3 != null) {
            try {
                if (e_2.a == null) {
                    DailyPositiveFocusApplication dailyPositiveFocusApplication2 = DailyPositiveFocusApplication.instance;
                    Context appContext2 = getAppContext();
                    e_2.a = new OfflineUploadHelper(appContext2, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper offlineUploadHelper2 = e_2.a;
                NullChecks.checkNotNull(offlineUploadHelper2);
                Object itemIds = affirmationChallengeData.challengeStrings;
                String str = itemByType3.strings;
                // Explicit challenge item ids are joined with ":" and no limit, so [3, 7] becomes
                // "3:7", and are resolved by ViewFinder.getSelectedItems; the last argument tells
                // whether 100000 is among the ids.
                if (!((Collection) itemIds).isEmpty()) {
                    return ViewFinder.getSelectedItems(notificationActivity, i, CollectionsKt.joinToString((Iterable) itemIds, ":", "", "", -1, "...", null), ((List) itemIds).contains(100000));
                }
                // With no ids on the challenge, the user's own questions marked selected come
                // first, followed by the reminder's selected item strings resolved from its stored
                // strings.
                ArrayList arrayList2 = new ArrayList();
                Iterator it = offlineUploadHelper2.getOwnQuestions(i).iterator();
                while (it.hasNext()) {
                    OwnQuestionData ownQuestionData = (OwnQuestionData) it.next();
                    if (ownQuestionData.isSelected) {
                        arrayList2.add(ownQuestionData.question);
                    }
                }
                arrayList2.addAll(ViewFinder.getSelectedItemStrings(i, notificationActivity, str));
                return arrayList2;
            } catch (Exception unused) {
                ErrorLogger.logError();
            }
        }
        return emptyList;
    }

    /**
     * Picks items through ReminderScheduler.selectItems with a last argument of 2. A day count i
     * of zero or less is replaced by the reminder's day offset from ViewFinder, and by 1 if that
     * is still not positive.
     */
    public static final List pickReminderItems(Context context, ReminderData reminderData, List list, int i) {
        NullChecks.checkNotNullParameter("reminderData", reminderData);
        if (i <= 0) {
            i = ViewFinder.getReminderDayOffset(reminderData);
        }
        if (i <= 0) {
            i = 1;
        }
        return ReminderScheduler.selectItems(context, list, reminderData.type, i, 2);
    }

    /**
     * Chooses the questions a reminder shows. A reminder with stored strings gets exactly its
     * selected own questions plus its selected item strings. A reminder with an empty strings
     * value draws from a pool of all its own questions followed by the built-in questions for its
     * type. A null reminder or any exception gives an empty list.
     */
    public static final List getQuestionsForReminder(Context context, ReminderData reminderData, int i) {
        List emptyList = Collections.emptyList();
        OfflineUploadHelper offlineUploadHelper;
        String str;
        int length;
        try {
            if (e_2.a == null) {
                DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
                Context appContext = getAppContext();
                e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
            }
            offlineUploadHelper = e_2.a;
            NullChecks.checkNotNull(offlineUploadHelper);
            if (reminderData == null) {
                return emptyList;
            }
            str = reminderData.strings;
            length = str.length();
        } catch (Exception unused) {
            ErrorLogger.logError();
            return emptyList;
        }
        int i2 = reminderData.type;
        try {
            if (length == 0) {
                // This pool includes every own question, whether or not it is marked selected.
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = offlineUploadHelper.getOwnQuestions(i2).iterator();
                while (it2.hasNext()) {
                    arrayList3.add(((OwnQuestionData) it2.next()).question);
                }
                arrayList3.addAll((Collection) ArraysKt.toMutableList(ViewFinder.getQuestionsForType(context, i2)));
                // Type 12 walks through the pool in a window of getRandomQuestionsCount items per
                // day. The window start for today is saved under a date-keyed preference, so
                // repeated calls on one day return the same items, and the next day starts at the
                // saved running index.
                if (i2 == 12) {
                    String strFormatDate = ViewFinder.formatDate(System.currentTimeMillis());
                    String strConcat = "KNOW_YOUR_SELF_DATE".concat(strFormatDate);
                    int i3 = AppUtils.getPreferences(context).getInt(strConcat, -1);
                    int randomQuestionsCount = AppUtils.getRandomQuestionsCount(context, 12);
                    int start = 0;
                    if (i3 < 0) {
                        i3 = AppUtils.getPreferences(context).getInt("RANDOM_KNOW_MYSELF_BETTER_QUESTIONS_INDEX", 0);
                    }
                    // i4 is the inclusive window end. Example: with a pool of 50, a count of 5 and
                    // a running index of 10, the first call today gives items 10 to 14, saves 10
                    // as today's start and 15 as the index, and a second call today reads 10 again
                    // for the same items. With an index of 48 the end of 52 passes the pool, so
                    // the all-shown flag is set and the window restarts at 0 to 4, saving an index
                    // of 5.
                    int i4 = randomQuestionsCount + i3 - 1;
                    if (i4 >= arrayList3.size()) {
                        AppUtils.setBooleanPref(context, "IS_ALL_KNOW_MYSELF_BETTER_QUESTIONS_SHOWN", true);
                        i4 = randomQuestionsCount - 1;
                    } else {
                        start = i3;
                    }
                    List selected;
                    try {
                        IntRange indexRange = new IntRange(start, i4);
                        // An end below the start, as with a count of 0, gives an empty list.
                        selected = indexRange.isEmpty() ? emptyList : CollectionsKt.toList((Iterable) arrayList3.subList(start, indexRange.getLast() + 1));
                        AppUtils.setIntPref(start, context, "KNOW_YOUR_SELF_DATE".concat(strFormatDate));
                        AppUtils.setIntPref(i4 + 1, context, "RANDOM_KNOW_MYSELF_BETTER_QUESTIONS_INDEX");
                    } catch (Exception unused) {
                        List shuffled = CollectionsKt.toMutableList(arrayList3);
                        Collections.shuffle(shuffled);
                        selected = CollectionsKt.take(shuffled, randomQuestionsCount);
                    }
                    return selected;
                }
                switch (i2) {
                    case 3001:
                    case 3002:
                    case 3003:
                    case 3004:
                    case 3005:
                    case 3006:
                    case 3007:
                    case 3008:
                    case 3009:
                    case 3010:
                    case 3011:
                    case 3012:
                    case 3013:
                    case 3014:
                    case 3015:
                    case 3016:
                    case 3017:
                    case 3018:
                    case 3019:
                    case 3020:
                    case 3021:
                    case 3022: {
                        List selected;
                        // Among types 3001 to 3022, 3014 and 3015 go straight to ReminderScheduler
                        // with a last argument of 1 and the same day-count defaults as
                        // pickReminderItems; 3001 and 3006 use pickReminderItems; 3002 to 3005
                        // take one random item; 3007 takes eight; the rest take
                        // getRandomQuestionsCount items. take returns fewer items when the pool is
                        // shorter.
                        if (i2 != 3014 && i2 != 3015) {
                            switch (i2) {
                                case 3001:
                                case 3006:
                                    selected = pickReminderItems(context, reminderData, arrayList3, i);
                                    break;
                                case 3002:
                                case 3003:
                                case 3004:
                                case 3005: {
                                    List shuffled = CollectionsKt.toMutableList(arrayList3);
                                    Collections.shuffle(shuffled);
                                    selected = CollectionsKt.take(shuffled, 1);
                                    break;
                                }
                                case 3007: {
                                    List shuffled = CollectionsKt.toMutableList(arrayList3);
                                    Collections.shuffle(shuffled);
                                    selected = CollectionsKt.take(shuffled, 8);
                                    break;
                                }
                                default: {
                                    List shuffled = CollectionsKt.toMutableList(arrayList3);
                                    Collections.shuffle(shuffled);
                                    selected = CollectionsKt.take(shuffled, AppUtils.getRandomQuestionsCount(context, i2));
                                    break;
                                }
                            }
                        } else {
                            if (i <= 0) {
                                i = ViewFinder.getReminderDayOffset(reminderData);
                            }
                            selected = ReminderScheduler.selectItems(context, arrayList3, i2, i <= 0 ? 1 : i, 1);
                        }
                        return selected;
                    }
                    // Every other type takes a random sample of getRandomQuestionsCount items from
                    // the pool.
                    default: {
                        List shuffled = CollectionsKt.toMutableList(arrayList3);
                        Collections.shuffle(shuffled);
                        return CollectionsKt.take(shuffled, AppUtils.getRandomQuestionsCount(context, i2));
                    }
                }
            }
            // Unlike the empty-strings branch, only own questions marked selected are included
            // here.
            ArrayList arrayList2 = new ArrayList();
            Iterator it = offlineUploadHelper.getOwnQuestions(i2).iterator();
            while (it.hasNext()) {
                OwnQuestionData ownQuestionData = (OwnQuestionData) it.next();
                if (ownQuestionData.isSelected) {
                    arrayList2.add(ownQuestionData.question);
                }
            }
            arrayList2.addAll(ViewFinder.getSelectedItemStrings(i2, context, str));
            return arrayList2;
        } catch (Exception unused) {
            ErrorLogger.logError();
            return emptyList;
        }
    }

    /**
     * Recounts the run of consecutive days that have journey entries, stores it under STREAK_COUNT
     * and, when it changed, refreshes widgets and the main screen. Items from
     * getOwnJourneyItems(0L) are read newest first: the first gives the latest date, and each
     * later distinct day must fall exactly one day before the previous one.
     */
    public static final void refreshStreak(FragmentActivity optionsMenuHost) {
        if (e_2.a == null) {
            DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
            Context appContext = getAppContext();
            e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = e_2.a;
        NullChecks.checkNotNull(offlineUploadHelper);
        long j = 0L;
        ArrayList ownJourneyItems = offlineUploadHelper.getOwnJourneyItems(0L);
        ArrayList arrayList2 = new ArrayList();
        String strFormatDateOptionalYear;
        boolean isRecent;
        int streak;
        if (!ownJourneyItems.isEmpty()) {
            j = ((JourneyItem) ownJourneyItems.get(0)).date;
            strFormatDateOptionalYear = ViewFinder.formatDateOptionalYear(true, j);
            long latestDate = ((JourneyItem) ownJourneyItems.get(0)).date;
            // Both dates are cut to midnight so daysBetween counts calendar days, not 24-hour
            // spans.
            Calendar calendar = startOfDayCalendar(Calendar.getInstance(Locale.US).getTimeInMillis());
            long timeInMillis2 = startOfDayCalendar(latestDate).getTimeInMillis();
            DateTime latestDay = new DateTime(timeInMillis2);
            long timeInMillis3 = calendar.getTimeInMillis();
            int days = Days.daysBetween(latestDay, new DateTime(timeInMillis3)).getDays();
            ViewFinder.formatDateOptionalYear(true, latestDate);
            ErrorLogger.mark();
            // The streak only continues when the latest entry is from today or yesterday
            isRecent = days == 1 || days == 0;
            streak = isRecent ? 1 : 0;
        } else {
            strFormatDateOptionalYear = "";
            isRecent = false;
            streak = 0;
        }
        // Example: with entries from today, today again, yesterday, two days ago and four days
        // ago, the streak starts at 1. The second entry for today is skipped as a repeated date,
        // yesterday and two days ago each add 1, and the entry from four days ago is two days from
        // the previous one, so counting stops at 3.
        if (isRecent) {
            Iterator it = ownJourneyItems.iterator();
            while (it.hasNext()) {
                JourneyItem journeyItem = (JourneyItem) it.next();
                String strFormatDateOptionalYear2 = ViewFinder.formatDateOptionalYear(true, journeyItem.date);
                // Items are de-duplicated by their formatted date, so several entries on one day
                // count once, and j moves only to the first item of each new day.
                if (!arrayList2.contains(strFormatDateOptionalYear2)) {
                    arrayList2.add(strFormatDateOptionalYear2);
                    if (!strFormatDateOptionalYear.equals(strFormatDateOptionalYear2)) {
                        long j4 = journeyItem.date;
                        long timeInMillis4 = startOfDayCalendar(j).getTimeInMillis();
                        DateTime previousDay = new DateTime(timeInMillis4);
                        long timeInMillis5 = startOfDayCalendar(j4).getTimeInMillis();
                        int gap = Days.daysBetween(previousDay, new DateTime(timeInMillis5)).getDays();
                        ViewFinder.formatDateOptionalYear(true, j);
                        ViewFinder.formatDateOptionalYear(true, j4);
                        ErrorLogger.mark();
                        // A gap of -1 means this day is exactly one day before the previous one;
                        // any other gap ends the streak.
                        if (gap != -1) {
                            break;
                        }
                        streak++;
                    }
                    j = journeyItem.date;
                }
            }
        }
        // Nothing is stored or redrawn when the count is unchanged.
        if (streak != AppUtils.getPreferences(optionsMenuHost).getInt("STREAK_COUNT", 0)) {
            AppUtils.setIntPref(streak, optionsMenuHost, "STREAK_COUNT");
            updateAppWidgets(optionsMenuHost);
            // The streak button is shown only when the main activity is on the questions screen or
            // one of the two journey list screens. It is made visible, given its click handler and
            // faded in from transparent over 600 ms, and the activity then gets the new count. Any
            // exception in this UI step is ignored, and the stored count stays updated.
            if (optionsMenuHost instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) optionsMenuHost;
                try {
                    NavDestination currentDestination = c_2.findNavController(mainActivity, ResourceIds.nav_host_fragment_content_main).getCurrentDestination();
                    int destinationId = currentDestination != null ? currentDestination.getId() : -1;
                    if (destinationId == ResourceIds.nav_questions || destinationId == ResourceIds.nav_journey_list_fragment
                            || destinationId == ResourceIds.nav_journey_list_fragment_no_bottom_navigation) {
                        ActivityMainBinding mainBinding = mainActivity.binding;
                        if (mainBinding == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View streakView = (LinearLayout) ((FragmentGalleryBinding) mainBinding.binding).currentStreakButton;
                        streakView.setVisibility(0);
                        streakView.setOnClickListener(new MainActivityClickListener(mainActivity, 3));
                        ActivityMainBinding mainBinding2 = mainActivity.binding;
                        if (mainBinding2 == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) ((FragmentGalleryBinding) mainBinding2.binding).currentStreakButton).setAlpha(0.0f);
                        ActivityMainBinding mainBinding3 = mainActivity.binding;
                        if (mainBinding3 == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) ((FragmentGalleryBinding) mainBinding3.binding).currentStreakButton).animate().setDuration(600L).alpha(1.0f).setListener(null);
                        mainActivity.updateStreak(streak);
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Keeps an icon button's interaction flags in line with its listeners. It is focusable with a
     * click or long-click listener, clickable and pressable only with a click listener, and
     * long-clickable only with a long-click listener, and it is hidden from accessibility services
     * when it has neither.
     */
    public static void setupIconButton(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean zHasOnClickListeners = ViewCompat.hasOnClickListeners(checkableImageButton);
        boolean z = onLongClickListener != null;
        boolean z2 = zHasOnClickListeners || z;
        checkableImageButton.setFocusable(z2);
        checkableImageButton.setClickable(zHasOnClickListeners);
        checkableImageButton.setPressable(zHasOnClickListeners);
        checkableImageButton.setLongClickable(z);
        // 1 and 2 are View's IMPORTANT_FOR_ACCESSIBILITY_YES and IMPORTANT_FOR_ACCESSIBILITY_NO.
        ViewCompat.setImportantForAccessibility(checkableImageButton, !z2 ? 2 : 1);
    }

    /**
     * Scrambles an int by multiplying, rotating left by 15 bits and multiplying again, with int
     * overflow wrapping silently; 0 maps to 0 because every step keeps zero.
     */
    public static int mixHashCode(int i) {
        return (int) (Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907);
    }

    public static void checkHintParent(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        ViewParent parent = textView.getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    public void enqueueWork(WorkRequest workRequest) {
        List listSingletonList = Collections.singletonList(workRequest);
        WorkManager workManagerImpl = (WorkManager) (Object) this;
        if (listSingletonList.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        workManagerImpl.enqueue(listSingletonList);
    }

    /**
     * These default hooks return a zero range or do nothing; the abstract methods below must be
     * supplied by each concrete subclass.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onEdgeTouched(int i, int i2) {
    }

    public void onIdle() {
    }

    public void onViewCaptured(View view, int i) {
    }

    public abstract int clampViewPositionHorizontal(View view, int i);

    public abstract int clampViewPositionVertical(View view, int i);

    public abstract void onViewDragStateChanged(int i);

    public abstract void onViewPositionChanged(View view, int i, int i2);

    public abstract void onViewReleased(View view, float f, float f2);

    public abstract boolean tryCaptureView(View view, int i);

    /**
     * Reads the context from the static application instance, so the application must have been
     * created and that instance set first; the lazy database setup above relies on this.
     */
    public static Context getAppContext() {
        DailyPositiveFocusApplication dailyPositiveFocusApplication = DailyPositiveFocusApplication.instance;
        NullChecks.checkNotNull(dailyPositiveFocusApplication);
        Context applicationContext = dailyPositiveFocusApplication.getApplicationContext();
        NullChecks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
        return applicationContext;
    }

    /**
     * Returns a calendar at midnight of the day containing j in the default time zone. Example:
     * 14:35:20.500 on some day gives 00:00:00.000 of that same day.
     */
    public static final Calendar startOfDayCalendar(long j) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(j);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar;
    }

    /**
     * Sets a drawable's layout direction. From API 23 DrawableCompat handles it; below that, the
     * method is found once by reflection and cached, and true is returned only when the reflective
     * call succeeds. An invoke failure clears the cached method, so later calls return false at
     * once without trying again.
     */
    public static boolean setLayoutDirectionCompat(Drawable drawable, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableCompat.setLayoutDirection(drawable, i);
        }
        if (!setLayoutDirectionChecked) {
            try {
                Method declaredMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", Integer.TYPE);
                setLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e);
            }
            setLayoutDirectionChecked = true;
        }
        Method method = setLayoutDirectionMethod;
        if (method != null) {
            try {
                method.invoke(drawable, Integer.valueOf(i));
                return true;
            } catch (Exception e2) {
                Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e2);
                setLayoutDirectionMethod = null;
            }
        }
        return false;
    }

    public static void setTintCompat(Drawable drawable, int i) {
        DrawableCompat.setTint(drawable, i);
    }

    /**
     * Colors a drawable and treats 0 as "no tint". On API 21 it uses a SRC_IN color filter or
     * clears the filter, and on other versions it sets or clears the tint. A fully transparent
     * color therefore cannot be set through this method.
     */
    public static void applyTintColor(Drawable drawable, int i) {
        boolean z = i != 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (z) {
                drawable.setColorFilter(i, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else if (z) {
            DrawableCompat.setTint(drawable, i);
        } else {
            DrawableCompat.setTintList(drawable, null);
        }
    }

    /**
     * Resolves a stateful tint list against the combined drawable states of the layout and the
     * button, with the layout's states first, and applies the one resolved color to a wrapped,
     * mutated icon. Example: layout [focused] and button [checked] resolve against [focused,
     * checked]. Without an icon or a stateful list nothing changes.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            int[] iArrCopyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, iArrCopyOf, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(iArrCopyOf, colorStateList.getDefaultColor());
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state.
            Drawable drawableMutate = wrapDrawable(drawable).mutate();
            DrawableCompat.setTintList(drawableMutate, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(drawableMutate);
        }
    }

    /**
     * Applies a tint list and an optional mode to the button's icon. A null or stateless list is
     * set as it is, so null clears the tint. A stateful list is resolved against the layout's and
     * the button's states, as in applyIconTint, into one fixed color. A null mode leaves the
     * current mode.
     */
    public static void setIconTintWithMode(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = wrapDrawable(drawable).mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableCompat.setTintList(drawable, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] iArrCopyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, iArrCopyOf, length, drawableState2.length);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(iArrCopyOf, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // The image is replaced only when wrapping produced a new drawable object.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Below API 23 drawables are wrapped through DrawableCompat for tinting, and drawables that
     * are already wrapped are skipped so wrappers are not nested; from API 23 the drawable is
     * returned as it is.
     */
    public static Drawable wrapDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        if (!(drawable instanceof WrappedDrawable)) {
            return DrawableCompat.wrap(drawable);
        }
        return drawable;
    }

    /**
     * Reads a drawable's layout direction with the same one-time reflective lookup and failure
     * handling as setLayoutDirectionCompat, and returns 0 (left to right) when the method is
     * missing or fails.
     */
    public static int getLayoutDirectionCompat(Drawable drawable) {
        int layoutDirection;
        if (Build.VERSION.SDK_INT >= 23) {
            layoutDirection = DrawableCompat.getLayoutDirection(drawable);
            return layoutDirection;
        }
        if (!getLayoutDirectionChecked) {
            try {
                Method declaredMethod = Drawable.class.getDeclaredMethod("getLayoutDirection", new Class[0]);
                getLayoutDirectionMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e);
            }
            getLayoutDirectionChecked = true;
        }
        Method method = getLayoutDirectionMethod;
        if (method != null) {
            try {
                return ((Integer) method.invoke(drawable, new Object[0])).intValue();
            } catch (Exception e2) {
                Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e2);
                getLayoutDirectionMethod = null;
            }
        }
        return 0;
    }

    /**
     * Prepares a drawable for tinting. A null drawable stays null; with a tint list the drawable
     * is wrapped, mutated and given the mode if one is set; without a list it is only mutated in
     * place below API 23.
     */
    public static Drawable wrapTintedDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean preMarshmallow = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            drawable = null;
        } else if (colorStateList != null) {
            drawable = wrapDrawable(drawable).mutate();
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        } else if (preMarshmallow) {
            drawable.mutate();
        }
        return drawable;
    }

    /**
     * Asks each placed home-screen widget of the provider to update by sending an explicit
     * APPWIDGET_UPDATE broadcast with their ids; when no widget is placed, nothing is sent.
     */
    public static final void updateAppWidgets(Context context) {
        Intent intent = new Intent(context, (Class<?>) PositiveAppWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        int[] appWidgetIds = AppWidgetManager.getInstance(context.getApplicationContext()).getAppWidgetIds(new ComponentName(context.getApplicationContext(), (Class<?>) PositiveAppWidgetProvider.class));
        NullChecks.checkNotNull(appWidgetIds);
        if (appWidgetIds.length != 0) {
            intent.putExtra("appWidgetIds", appWidgetIds);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Formats str by replacing each "%s" in turn with the next argument's text. Null becomes
     * "null", and an argument whose toString throws is logged and shown as its class name and
     * identity hash plus the exception's class. Extra arguments are appended in square brackets
     * and extra placeholders stay as text: ("x %s", 1, 2, 3) gives "x 1 [2, 3]" and ("a %s b %s",
     * 1) gives "a 1 b %s". The caller's argument array is overwritten with the converted strings.
     */
    public static String formatTemplate(String str, Object... objArr) {
        String strValueOf;
        int length = 0;
        int i = 0;
        while (true) {
            int length2 = objArr.length;
            if (i >= length2) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                strValueOf = "null";
            } else {
                try {
                    strValueOf = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), (Throwable) e);
                    strValueOf = "<" + str2 + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i] = strValueOf;
            i++;
        }
        // The starting capacity allows 16 characters per argument on top of the template length;
        // the builder grows if that is too small.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        while (true) {
            int length3 = objArr.length;
            if (length >= length3) {
                break;
            }
            int iIndexOf = str.indexOf("%s", i2);
            if (iIndexOf == -1) {
                break;
            }
            sb.append((CharSequence) str, i2, iIndexOf);
            sb.append(objArr[length]);
            i2 = iIndexOf + 2;
            length++;
        }
        sb.append((CharSequence) str, i2, str.length());
        if (length < objArr.length) {
            sb.append(" [");
            sb.append(objArr[length]);
            for (int i3 = length + 1; i3 < objArr.length; i3++) {
                sb.append(", ");
                sb.append(objArr[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Removes color filters from a drawable. From API 23 only the drawable itself is cleared;
     * below that, the call is repeated on inner drawables reached through inset, wrapper and
     * container types, each level recursively.
     */
    public static void clearColorFilterRecursive(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.clearColorFilter();
            return;
        }
        drawable.clearColorFilter();
        if (drawable instanceof InsetDrawable) {
            clearColorFilterRecursive(((InsetDrawable) drawable).getDrawable());
            return;
        }
        if (drawable instanceof WrappedDrawable) {
            clearColorFilterRecursive(((WrappedDrawable) drawable).getWrappedDrawable());
            return;
        }
        if (drawable instanceof DrawableContainer) {
            DrawableContainer.DrawableContainerState constantState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
            if (constantState != null) {
                int childCount = constantState.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    Drawable child = constantState.getChild(i);
                    if (child != null) {
                        clearColorFilterRecursive(child);
                    }
                }
            }
        }
    }

    /**
     * Deletes the file at str and logs its path; it returns true only when the deletion succeeded,
     * so a missing file or a failed delete gives false.
     */
    public static final boolean deleteFileAtPath(String str) {
        NullChecks.checkNotNullParameter("fileName", str);
        if (!new File(str).delete()) {
            return false;
        }
        ErrorLogger.log(str);
        return true;
    }

    /**
     * Deletes a journal item's main file and its backup file independently, skipping null paths,
     * and returns true when at least one was deleted; for example, a removed main file with a
     * missing backup still gives true.
     */
    public static final boolean deleteJournalItemFiles(JournalItem journalItem) {
        NullChecks.checkNotNullParameter("files", journalItem);
        String str = journalItem.path;
        boolean z = false;
        if (str != null && new File(str).delete()) {
            ErrorLogger.log(str);
            z = true;
        }
        String str2 = journalItem.backupPath;
        if (str2 == null || !new File(str2).delete()) {
            return z;
        }
        ErrorLogger.log(str2);
        return true;
    }
}
