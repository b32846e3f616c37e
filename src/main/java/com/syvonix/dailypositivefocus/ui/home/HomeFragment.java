package com.syvonix.dailypositivefocus.ui.home;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.LayoutIds;
import app.resources.StringResources;

import app.content.PermissionCheck;

import alarm.ActiveAlarm;

import checks.Intrinsics;
import app.checks.NullChecks;

import app.home.HomeViewModel;

import app.journal.JourneyItem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.base.ViewFinder;

import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import app.databinding.HomeFragmentBinding;

import app.util.TopicInfo;

import app.data.OfflineUploadHelper;

import app.home.HomeClickListener;

import app.viewmodel.ModelProvider;

import app.content.DrawableLoader;

import app.permissions.PermissionRequests;

import app.activity.OptionsMenuHost;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Home screen that sets up its cards and click handlers in onCreateView and fills in the reminder,
 * question and journal counts.
 */
public final class HomeFragment extends Fragment {
    public HomeViewModel homeViewModel;
    /**
     * Set in onCreateView and cleared in K(). It is non-null only between those two calls.
     */
    public HomeFragmentBinding binding;

    /**
     * Counts the stored reminders of a group whose type is in the category list:
     * 10001 affirmation types, 10004 the types 3001-3022, any other group the types 1-9 and 12-15.
     */
    public static int countReminders(int group) {
        // Only the first caller creates the shared helper. Later calls in any method of this class
        // reuse whatever e_2.a already holds.
        if (e_2.a == null) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context context = MiscUtils.getAppContext();
            e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper database = e_2.a;
        NullChecks.checkNotNull(database);
        // Each stored alarm whose type passes the filter adds one entry, so the result counts
        // alarms, not distinct types. For example, two alarms of type 3 and one of type 5 give 3
        // for a non-affirmation group. An empty alarm list gives 0.
        ArrayList alarms = database.getAlarms();
        ArrayList types = new ArrayList<>();
        if (group != 10001) {
            if (group != 10004) {
                for (ActiveAlarm alarm : (ArrayList<ActiveAlarm>) alarms) {
                    switch (alarm.type) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            {
                                // The category list is fetched again for every matching alarm
                                // rather than once per call.
                                ArrayList categories = TopicInfo.getCategories();
                                int type = alarm.type;
                                if (categories.contains(type)) {
                                    types.add(Integer.valueOf(type));
                                }
                                continue;
                            }
                        default:
                            continue;
                    }
                }
            } else {
                for (ActiveAlarm alarm : (ArrayList<ActiveAlarm>) alarms) {
                    switch (alarm.type) {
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
                            {
                                ArrayList categories = TopicInfo.getCategories();
                                int type = alarm.type;
                                if (categories.contains(type)) {
                                    types.add(Integer.valueOf(type));
                                }
                                continue;
                            }
                        default:
                            continue;
                    }
                }
            }
        } else {
            for (ActiveAlarm alarm : (ArrayList<ActiveAlarm>) alarms) {
                if (TopicInfo.isAffirmation(alarm.type)) {
                    ArrayList categories = TopicInfo.getCategories();
                    int type = alarm.type;
                    if (categories.contains(type)) {
                        types.add(Integer.valueOf(type));
                    }
                }
            }
        }
        return types.size();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        NullChecks.checkParameterNotNull("inflater", inflater);
        OptionsMenuHost activity = b0();
        homeViewModel = (HomeViewModel) new ModelProvider(activity).get(HomeViewModel.class);
        View view = inflater.inflate(LayoutIds.home_fragment, group, false);
        int id = ResourceIds.actionAddNew1;
        // Every required view is looked up in a fixed order. A missing one skips everything else
        // and reaches the throw at the end of the method.
        MaterialButton addNewButton1 = (MaterialButton) ViewFinder.findChildView(view, id);
        if (addNewButton1 != null) {
            id = ResourceIds.actionAddNew2;
            MaterialButton addNewButton2 = (MaterialButton) ViewFinder.findChildView(view, id);
            if (addNewButton2 != null) {
                id = ResourceIds.actionAddNew3;
                MaterialButton addNewButton3 = (MaterialButton) ViewFinder.findChildView(view, id);
                if (addNewButton3 != null) {
                    id = ResourceIds.actionAddNew4;
                    MaterialButton addNewButton4 = (MaterialButton) ViewFinder.findChildView(view, id);
                    if (addNewButton4 != null) {
                        id = ResourceIds.affirmationsTitle;
                        TextView affirmationsTitle = (TextView) ViewFinder.findChildView(view, id);
                        if (affirmationsTitle != null) {
                            id = ResourceIds.cardAffirmations;
                            MaterialCardView affirmationsCard = (MaterialCardView) ViewFinder.findChildView(view, id);
                            if (affirmationsCard != null) {
                                id = ResourceIds.cardJournal;
                                MaterialCardView journalCard = (MaterialCardView) ViewFinder.findChildView(view, id);
                                if (journalCard != null) {
                                    id = ResourceIds.cardNewerStopDreaming;
                                    MaterialCardView dreamingCard = (MaterialCardView) ViewFinder.findChildView(view, id);
                                    if (dreamingCard != null) {
                                        id = ResourceIds.cardPositiveQuestions;
                                        MaterialCardView questionsCard = (MaterialCardView) ViewFinder.findChildView(view, id);
                                        if (questionsCard != null) {
                                            id = ResourceIds.challengeListLayout2;
                                            MaterialCardView challengeCard = (MaterialCardView) ViewFinder.findChildView(view, id);
                                            if (challengeCard != null) {
                                                id = ResourceIds.choose_happiness;
                                                ShapeableImageView chooseHappinessImage = (ShapeableImageView) ViewFinder.findChildView(view,
                                                        id);
                                                if (chooseHappinessImage != null) {
                                                    id = ResourceIds.closeButton;
                                                    ImageButton closeButton = (ImageButton) ViewFinder.findChildView(view, id);
                                                    if (closeButton != null) {
                                                        id = ResourceIds.journalImage;
                                                        ShapeableImageView journalImage = (ShapeableImageView) ViewFinder.findChildView(view,
                                                                id);
                                                        if (journalImage != null) {
                                                            id = ResourceIds.never_stop_dreaming;
                                                            ShapeableImageView dreamingImage = (ShapeableImageView) ViewFinder.findChildView(view,
                                                                    id);
                                                            if (dreamingImage != null) {
                                                                id = ResourceIds.positiveJourneyTitle;
                                                                TextView journeyTitle = (TextView) ViewFinder.findChildView(view,
                                                                        id);
                                                                if (journeyTitle != null) {
                                                                    id = ResourceIds.positiveQuestionsTitle;
                                                                    TextView questionsTitle = (TextView) ViewFinder.findChildView(view,
                                                                            id);
                                                                    if (questionsTitle != null) {
                                                                        id = ResourceIds.questionsImageView;
                                                                        // This view is required to exist but is not passed
                                                                        // to the binding.
                                                                        if ((ShapeableImageView) ViewFinder.findChildView(view,
                                                                                id) != null) {
                                                                            id = ResourceIds.somedayTasksTitle;
                                                                            TextView somedayTitle = (TextView) ViewFinder.findChildView(view,
                                                                                    id);
                                                                            if (somedayTitle != null) {
                                                                                id = ResourceIds.stay_positive;
                                                                                ShapeableImageView stayPositiveImage = (ShapeableImageView) ViewFinder.findChildView(view,
                                                                                        id);
                                                                                if (stayPositiveImage != null) {
                                                                                    id = ResourceIds.title;
                                                                                    // Like the questions image, this title only has to
                                                                                    // be present and is not kept.
                                                                                    if ((MaterialTextView) ViewFinder.findChildView(view,
                                                                                            id) != null) {
                                                                                        LinearLayout topLayout = (LinearLayout) ViewFinder.findChildView(view,
                                                                                                ResourceIds.topLayout);
                                                                                        // The inflated root must be a ScrollView. Any other
                                                                                        // root type makes this cast throw
                                                                                        // ClassCastException.
                                                                                        ScrollView root = (ScrollView) view;
                                                                                        this.binding = new HomeFragmentBinding(root, addNewButton1, addNewButton2,
                                                                                                addNewButton3, addNewButton4, affirmationsTitle, affirmationsCard, journalCard,
                                                                                                dreamingCard, questionsCard, challengeCard, chooseHappinessImage, closeButton,
                                                                                                journalImage, dreamingImage, journeyTitle, questionsTitle, somedayTitle,
                                                                                                stayPositiveImage);
                                                                                        NullChecks.checkExpressionNotNull("getRoot(...)", root);
                                                                                        // A failure in any of these image loads skips the
                                                                                        // loads that follow it, but the handlers and texts
                                                                                        // below are still set and the view is still
                                                                                        // returned.
                                                                                        try {
                                                                                            HomeFragmentBinding stayPositiveBinding = this.binding;
                                                                                            NullChecks.checkNotNull(stayPositiveBinding);
                                                                                            ((ShapeableImageView) stayPositiveBinding.stayPositive)
                                                                                                    .setImageDrawable(DrawableLoader.load(b0(),
                                                                                                    DrawableIds.stay_positive));
                                                                                            HomeFragmentBinding journalBinding = this.binding;
                                                                                            NullChecks.checkNotNull(journalBinding);
                                                                                            ((ShapeableImageView) journalBinding.journalImage)
                                                                                                    .setImageDrawable(DrawableLoader.load(b0(),
                                                                                                    DrawableIds.journal));
                                                                                            HomeFragmentBinding happinessBinding = this.binding;
                                                                                            NullChecks.checkNotNull(happinessBinding);
                                                                                            ((ShapeableImageView) happinessBinding.chooseHappiness)
                                                                                                    .setImageDrawable(DrawableLoader.load(b0(),
                                                                                                    DrawableIds.choose_happiness));
                                                                                            HomeFragmentBinding dreamingBinding = this.binding;
                                                                                            NullChecks.checkNotNull(dreamingBinding);
                                                                                            ((ShapeableImageView) dreamingBinding.neverStopDreaming)
                                                                                                    .setImageDrawable(DrawableLoader.load(b0(),
                                                                                                    DrawableIds.never_stop_dreaming));
                                                                                        } catch (Exception e) {}
                                                                                        HomeFragmentBinding addNew1Binding = this.binding;
                                                                                        NullChecks.checkNotNull(addNew1Binding);
                                                                                        // The second argument tells the shared listener
                                                                                        // which control was clicked. Codes 0 to 9 are each
                                                                                        // used once in this class, so a new control needs a
                                                                                        // code that is not yet taken.
                                                                                        HomeClickListener addNew1Listener = new HomeClickListener(this, 2);
                                                                                        ((MaterialButton) addNew1Binding.actionAddNew1).setOnClickListener(addNew1Listener);
                                                                                        HomeFragmentBinding addNew2Binding = this.binding;
                                                                                        NullChecks.checkNotNull(addNew2Binding);
                                                                                        HomeClickListener addNew2Listener = new HomeClickListener(this, 3);
                                                                                        ((MaterialButton) addNew2Binding.actionAddNew2).setOnClickListener(addNew2Listener);
                                                                                        HomeFragmentBinding addNew3Binding = this.binding;
                                                                                        NullChecks.checkNotNull(addNew3Binding);
                                                                                        HomeClickListener addNew3Listener = new HomeClickListener(this, 4);
                                                                                        ((MaterialButton) addNew3Binding.actionAddNew3).setOnClickListener(addNew3Listener);
                                                                                        HomeFragmentBinding addNew4Binding = this.binding;
                                                                                        NullChecks.checkNotNull(addNew4Binding);
                                                                                        HomeClickListener addNew4Listener = new HomeClickListener(this, 5);
                                                                                        ((MaterialButton) addNew4Binding.actionAddNew4).setOnClickListener(addNew4Listener);
                                                                                        HomeFragmentBinding questionsCardBinding = this.binding;
                                                                                        NullChecks.checkNotNull(questionsCardBinding);
                                                                                        HomeClickListener questionsCardListener = new HomeClickListener(this, 6);
                                                                                        questionsCardBinding.cardPositiveQuestions.setOnClickListener(questionsCardListener);
                                                                                        HomeFragmentBinding journalCardBinding = this.binding;
                                                                                        NullChecks.checkNotNull(journalCardBinding);
                                                                                        HomeClickListener journalCardListener = new HomeClickListener(this, 7);
                                                                                        journalCardBinding.cardJournal.setOnClickListener(journalCardListener);
                                                                                        HomeFragmentBinding affirmationsCardBinding = this.binding;
                                                                                        NullChecks.checkNotNull(affirmationsCardBinding);
                                                                                        HomeClickListener affirmationsCardListener = new HomeClickListener(this, 8);
                                                                                        affirmationsCardBinding.cardAffirmations.setOnClickListener(affirmationsCardListener);
                                                                                        HomeFragmentBinding dreamingCardBinding = this.binding;
                                                                                        NullChecks.checkNotNull(dreamingCardBinding);
                                                                                        HomeClickListener dreamingCardListener = new HomeClickListener(this, 9);
                                                                                        dreamingCardBinding.cardNewerStopDreaming.setOnClickListener(dreamingCardListener);
                                                                                        // The database is created only on first use. The
                                                                                        // same file name and arguments appear in every copy
                                                                                        // of this block in this class, and they must stay
                                                                                        // identical so that every caller opens the same
                                                                                        // store.
                                                                                        if (e_2.a == null) {
                                                                                            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                                                                                            Context context = MiscUtils.getAppContext();
                                                                                            e_2.a = new OfflineUploadHelper(context,
                                                                                                    "DailyPositiveDBName8.db", null, 32);
                                                                                        }
                                                                                        OfflineUploadHelper database = e_2.a;
                                                                                        NullChecks.checkNotNull(database);
                                                                                        // The count for argument 1 is taken first, but the
                                                                                        // format string below receives the argument-0 count
                                                                                        // first and the argument-1 count second.
                                                                                        int tasksInState1 = database.getSomedayTasks(1).size();
                                                                                        if (e_2.a == null) {
                                                                                            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
                                                                                            Context context = MiscUtils.getAppContext();
                                                                                            e_2.a = new OfflineUploadHelper(context,
                                                                                                    "DailyPositiveDBName8.db", null, 32);
                                                                                        }
                                                                                        OfflineUploadHelper database1 = e_2.a;
                                                                                        NullChecks.checkNotNull(database1);
                                                                                        int tasksInState0 = database1.getSomedayTasks(0).size();
                                                                                        // The empty-state text appears only when both lists
                                                                                        // are empty. A single task in either state switches
                                                                                        // to the counted text.
                                                                                        if (tasksInState1 == 0 && tasksInState0 == 0) {
                                                                                            HomeFragmentBinding textBinding = this.binding;
                                                                                            NullChecks.checkNotNull(textBinding);
                                                                                            String text = getString(StringResources.you_dont_have_someday_tasks);
                                                                                            ((TextView) textBinding.somedayTasksTitle).setText(text);
                                                                                        } else {
                                                                                            HomeFragmentBinding textBinding = this.binding;
                                                                                            NullChecks.checkNotNull(textBinding);
                                                                                            // Argument order is (state 0 count, state 1 count).
                                                                                            // For example, 3 and 2 give the string with 3 in its
                                                                                            // first slot and 2 in its second.
                                                                                            String text = getString(StringResources.you_have_completed_and_done_someday_tasks,
                                                                                                    tasksInState0, tasksInState1);
                                                                                            ((TextView) textBinding.somedayTasksTitle).setText(text);
                                                                                        }
                                                                                        // Group 10001 counts the types that
                                                                                        // TopicInfo.isAffirmation accepts, and still only
                                                                                        // those also in the category list.
                                                                                        int affirmationCount = countReminders(10001);
                                                                                        // The disabled state takes priority over any count.
                                                                                        // The count is still computed before this check.
                                                                                        if (!TopicInfo.areRemindersEnabled(c0())) {
                                                                                            HomeFragmentBinding textBinding = this.binding;
                                                                                            NullChecks.checkNotNull(textBinding);
                                                                                            String text = getString(StringResources.reminders_disabled);
                                                                                            ((TextView) textBinding.affirmationsTitle).setText(text);
                                                                                        } else if (affirmationCount == 0) {
                                                                                            HomeFragmentBinding textBinding = this.binding;
                                                                                            NullChecks.checkNotNull(textBinding);
                                                                                            String text = getString(StringResources.label_no_affirmations);
                                                                                            ((TextView) textBinding.affirmationsTitle).setText(text);
                                                                                        } else if (affirmationCount == 1) {
                                                                                            HomeFragmentBinding textBinding = this.binding;
                                                                                            NullChecks.checkNotNull(textBinding);
                                                                                            String text = getString(StringResources.you_have_affirmation);
                                                                                            ((TextView) textBinding.affirmationsTitle).setText(text);
                                                                                        } else {
                                                                                            HomeFragmentBinding textBinding = this.binding;
                                                                                            NullChecks.checkNotNull(textBinding);
                                                                                            String text = getString(StringResources.you_have_affirmations, affirmationCount);
                                                                                            ((TextView) textBinding.affirmationsTitle).setText(text);
                                                                                        }
                                                                                        // The preference defaults to true, so the challenge
                                                                                        // list is shown until it is explicitly turned off.
                                                                                        if (TopicInfo.getPreferences(c0())
                                                                                                .getBoolean("PREFERENCES_SHOW_CHALLENGES_IN_MAIN",
                                                                                                true)) {
                                                                                            HomeFragmentBinding challengeBinding = this.binding;
                                                                                            NullChecks.checkNotNull(challengeBinding);
                                                                                            // Visibility 0 is View.VISIBLE. The click handler is
                                                                                            // attached only in this branch, so a hidden list
                                                                                            // never gets one.
                                                                                            challengeBinding.challengeListLayout.setVisibility(0);
                                                                                            HomeFragmentBinding challengeListenerBinding = this.binding;
                                                                                            NullChecks.checkNotNull(challengeListenerBinding);
                                                                                            // Code 0 is used only when the challenge list is
                                                                                            // shown.
                                                                                            HomeClickListener challengeListener = new HomeClickListener(this, 0);
                                                                                            challengeListenerBinding.challengeListLayout.setOnClickListener(challengeListener);
                                                                                        } else {
                                                                                            HomeFragmentBinding challengeBinding = this.binding;
                                                                                            NullChecks.checkNotNull(challengeBinding);
                                                                                            // Visibility 8 is View.GONE, so the list also takes
                                                                                            // no space in the layout.
                                                                                            challengeBinding.challengeListLayout.setVisibility(8);
                                                                                        }
                                                                                        HomeFragmentBinding closeBinding = this.binding;
                                                                                        NullChecks.checkNotNull(closeBinding);
                                                                                        // Code 1 belongs to the close button. It is attached
                                                                                        // on every path, after the visibility of the
                                                                                        // challenge list has been settled.
                                                                                        HomeClickListener closeListener = new HomeClickListener(this, 1);
                                                                                        ((ImageButton) closeBinding.closeButton).setOnClickListener(closeListener);
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is reassigned before each lookup, so the message names the first required view that
        // was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void K() {
        U = true;
        // After this, binding is null until onCreateView builds a new one, so any binding read in
        // between fails its null check.
        binding = null;
    }

    @Override
    public final void S() {
        // The counts and texts are recomputed on every call, so changes made on other screens are
        // shown when this runs again.
        U = true;
        // Group 10000 falls into the branch for types 1-9 and 12-15, and 10004 into the branch for
        // types 3001-3022.
        int generalCount = countReminders(10000);
        int questionCount = countReminders(10004);
        // When reminders are switched off, the disabled text is shown whether or not any questions
        // exist. Both branches check this, so the counts decide the text only while reminders are
        // enabled.
        if (generalCount + questionCount == 0) {
            if (!TopicInfo.areRemindersEnabled(c0())) {
                HomeFragmentBinding questionsBinding = this.binding;
                NullChecks.checkNotNull(questionsBinding);
                String text = getString(StringResources.reminders_disabled);
                ((TextView) questionsBinding.positiveQuestionsTitle).setText(text);
            } else {
                HomeFragmentBinding questionsBinding = this.binding;
                NullChecks.checkNotNull(questionsBinding);
                String text = getString(StringResources.label_no_questions);
                ((TextView) questionsBinding.positiveQuestionsTitle).setText(text);
            }
        } else if (!TopicInfo.areRemindersEnabled(c0())) {
            HomeFragmentBinding questionsBinding = this.binding;
            NullChecks.checkNotNull(questionsBinding);
            String text = getString(StringResources.reminders_disabled);
            ((TextView) questionsBinding.positiveQuestionsTitle).setText(text);
        } else {
            HomeFragmentBinding questionsBinding = this.binding;
            NullChecks.checkNotNull(questionsBinding);
            // The arguments are (general count, question count). For example, 2 and 0 still reach
            // this branch because their sum is not 0.
            String text = getString(StringResources.you_have_positive_questions, generalCount, questionCount);
            ((TextView) questionsBinding.positiveQuestionsTitle).setText(text);
        }
        if (e_2.a == null) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context context = MiscUtils.getAppContext();
            e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper database = e_2.a;
        NullChecks.checkNotNull(database);
        ArrayList entries = database.getJournalEntries(0L);
        int entryCount;
        int days;
        // With no entries, both the count and the days stay 0, and the plural string below is used
        // with (0, 0).
        if (!entries.isEmpty()) {
            entryCount = entries.size();
            // The last element of the returned list is taken as the newest entry, so the days
            // figure depends on the list's order.
            long lastTime = ((JourneyItem) entries.get(entries.size() - 1)).time;
            // Days since the last entry, counting the current day
            if (lastTime < Calendar.getInstance().getTimeInMillis()) {
                long elapsed = Calendar.getInstance().getTimeInMillis() - lastTime;
                // toDays truncates, so the count grows by one per full 24 hours after the entry.
                // For example, 36 hours elapsed gives 1 + 1 = 2, and five minutes gives 0 + 1 = 1.
                days = (int) TimeUnit.MILLISECONDS.toDays(elapsed) + 1;
            } else {
                // An entry timed at or after the current instant gives 0 days rather than a
                // negative value.
                days = 0;
            }
        } else {
            days = 0;
            entryCount = 0;
        }
        // Only exactly one entry takes the singular string. Zero and two or more both use the
        // plural one.
        if (entryCount == 1) {
            HomeFragmentBinding journeyBinding = this.binding;
            NullChecks.checkNotNull(journeyBinding);
            String text = getString(StringResources.you_have_journey_entry_in_days, entryCount, days);
            journeyBinding.positiveJourneyTitle.setText(text);
        } else {
            HomeFragmentBinding journeyBinding = this.binding;
            NullChecks.checkNotNull(journeyBinding);
            String text = getString(StringResources.you_have_journey_entries_in_days, entryCount, days);
            journeyBinding.positiveJourneyTitle.setText(text);
        }
        // homeViewModel is assigned only in onCreateView, so this check fails if S() runs before
        // any view has been created.
        if (homeViewModel == null) {
            NullChecks.throwUninitialized("homeViewModel");
            throw null;
        }
        // Without storage access the notification workaround is switched off and the permission is requested
        if (TopicInfo.getPreferences(c0()).getBoolean("PREFERENCES_WORKAROUND_IN_NOTIFICATION_V28", false)
                && PermissionCheck.check(c0(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            TopicInfo.setNotificationWorkaround(c0(), false);
            // 1800 is the request code for this permission request, and the permission result
            // carries it back.
            PermissionRequests.request(b0(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1800);
        }
    }
}
