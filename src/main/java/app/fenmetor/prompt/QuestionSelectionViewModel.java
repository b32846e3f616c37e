/*
 * Drives the reminder wizard from the choice of category to saving. selectCategory sets the
 * category and drops cached items when it changes. loadItems builds the selectable list once and
 * keeps selections across rebuilds by matching titles against previousItems. The day setters keep
 * noneSelected and the weekday flags consistent and notify the bound check boxes. saveReminder
 * turns everything into one items2 row and an alarm, loadQuestionsFromDatabase fills the same
 * fields from a stored reminder for editing, and resetState restores the new-reminder defaults.
 */
package app.fenmetor.prompt;

import android.content.Context;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.questions.results.AddOwnQuestionItem;
import app.questions.results.OwnQuestionData;
import app.questions.results.SelectableItem;
import app.ui.base.ViewFinder;
import app.util.AppUtils;
import eu.davidea.flexibleadapter.items.IFlexible;
import kotlin.jvm.functions.Function0;

/**
 * Shared state of the "new reminder" wizard, kept by the activity: the category chosen in step 1,
 * the questions or affirmations picked in step 2, the times of step 3 and the repeat days, which
 * the weekday check boxes bind to by property id. Saving writes the reminder to items2 and
 * schedules its alarm.
 */
public final class QuestionSelectionViewModel extends ViewModel implements Observable {
    // Property ids the weekday bindings observe (0 stands for every property).
    public static final int ID_NONE_SELECTED = 5;
    /**
     * Only ID_SELECTED_CATEGORY here is neither a day nor the every-day switch; selectCategory
     * fires it.
     */
    public static final int ID_SELECTED_CATEGORY = 6;
    public static final int ID_TUESDAY = 7;
    public static final int ID_SUNDAY = 8;
    public static final int ID_WEDNESDAY = 9;
    public static final int ID_THURSDAY = 10;
    public static final int ID_FRIDAY = 11;
    public static final int ID_MONDAY = 12;
    public static final int ID_SATURDAY = 13;

    // Item ids from this value up are the user's own questions; below it, indexes of the built-in
    // questions of the category.
    public static final int OWN_ITEM_ID = 10000;

    /**
     * The notifier forwards each notification to onPropertyChanged with the sender and the
     * property id.
     */
    public final CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> callbacks =
            new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(Observable.OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            });

    // 10000 question reminders, 10001 affirmation reminders
    public int mode = 10000;
    // Step 1 lists categories to read now instead of categories for a new reminder.
    public boolean showingAlertNotification;
    public int selectedTypeId;
    /**
     * Category type of step 1; it is 0 until chosen, and getSelectedCategory also reads a null
     * value as 0.
     */
    public final MutableLiveData<Integer> selectedCategoryLiveData = new MutableLiveData<>(0);
    // Ids of the items picked in step 2.
    public final MutableLiveData<List<Integer>> selectedItems = new MutableLiveData<>(new ArrayList<>());
    // Run when the item list changes, so the screen showing it can redraw.
    public Function0 dialogListener;

    // Reminder time of step 3: start hour and minute, then the second hour and minute (-1 = unset;
    // a second hour of 0 means no second time, as the summaries read it).
    public int pendingCount = -1;
    public int pendingOffset = -1;
    public int totalCount = -1;
    public int pageCount = -1;

    // Repeat days. noneSelected: no single day is chosen, the reminder repeats every day.
    public boolean noneSelected = true;
    public boolean mondayEnabled;
    public boolean tuesdayEnabled;
    public boolean wednesdayEnabled;
    public boolean thursdayEnabled;
    public boolean fridayEnabled;
    public boolean saturdayEnabled;
    public boolean sundayEnabled;

    // Id of the stored reminder being edited; 0 while a new one is set up.
    public int editReminderId;

    /**
     * Cached list for the current category, null until loadItems builds it; previousItems holds
     * the list set aside by moveItemsToPrevious so its selections survive the rebuild.
     */
    public ArrayList<IFlexible> items;
    public ArrayList<IFlexible> previousItems;

    /**
     * Restores every field to its new-reminder default, then calls notifyChange so all bound views
     * redraw at once.
     */
    public final void resetState() {
        this.mode = 10000;
        this.showingAlertNotification = false;
        this.selectedTypeId = 0;
        this.selectedCategoryLiveData.setValue(0);
        this.selectedItems.setValue(new ArrayList<>());
        this.items = null;
        this.previousItems = null;
        this.pendingCount = -1;
        this.pendingOffset = -1;
        this.totalCount = -1;
        this.pageCount = -1;
        this.editReminderId = 0;
        this.noneSelected = true;
        clearDays();
        notifyChange();
    }

    public final int getSelectedCategory() {
        Integer value = this.selectedCategoryLiveData.getValue();
        return value == null ? 0 : value;
    }

    public final void selectCategory(int type) {
        // Items built for another category are dropped.
        if (type != getSelectedCategory()) {
            this.items = null;
            this.previousItems = null;
        }
        // The value is set even when unchanged, and the property notification still fires.
        this.selectedCategoryLiveData.setValue(type);
        notifyPropertyChanged(ID_SELECTED_CATEGORY);
    }

    // The weekly review (13) asks on one day of the week only.
    public final boolean isSelectedCustom() {
        // With category 13, picking a weekday clears the others, and saving requires a weekday
        // rather than every day.
        return getSelectedCategory() == 13;
    }

    public final boolean isSingleSelection() {
        return isSelectedCustom();
    }

    // Affirmation categories pick affirmations instead of questions.
    public final boolean isSelectedLocked() {
        return AppUtils.isAffirmationId(getSelectedCategory());
    }

    /**
     * The items of the selected category, built once and kept, so selections made on them stay:
     * the user's own questions first, then the built-in ones, then the row that adds a new one.
     */
    public final ArrayList<IFlexible> loadItems(Context context, Function0 listener) {
        // The listener is stored on every call, even when the cached list is returned.
        this.dialogListener = listener;
        // A cached list is returned as it is, so selections made on its items stay until the
        // category changes or moveItemsToPrevious runs.
        if (this.items != null) {
            return this.items;
        }
        int type = getSelectedCategory();
        List<Integer> selected = this.selectedItems.getValue();
        ArrayList<IFlexible> list = new ArrayList<>();
        ArrayList<OwnQuestionData> ownQuestions = e_2.m().getOwnQuestions(type);
        for (int i = 0; i < ownQuestions.size(); i++) {
            OwnQuestionData own = ownQuestions.get(i);
            // Own questions take ids from OWN_ITEM_ID up, so the third one gets 10002; their
            // selection starts from the flag stored with them unless the previous list had the
            // same title.
            list.add(new SelectableItem(OWN_ITEM_ID + i, i, own.question, wasSelected(own.question, own.isSelected)));
        }
        String[] questions = ViewFinder.getQuestionsForType(context, type);
        for (int i = 0; i < questions.length; i++) {
            // Built-in questions use their index as id, so a 4 in selectedItems picks the fifth
            // question of the category.
            boolean picked = selected != null && selected.contains(i);
            list.add(new SelectableItem(i, i, questions[i], wasSelected(questions[i], picked)));
        }
        // The add row always comes last and is built for affirmations when the category is an
        // affirmation category.
        list.add(new AddOwnQuestionItem(isSelectedLocked(), false));
        // previousItems is used once: its selections are already carried into this list, so it is
        // dropped.
        this.previousItems = null;
        this.items = list;
        return list;
    }

    // An item that was on the list before it was rebuilt keeps its selection.
    private boolean wasSelected(String title, boolean otherwise) {
        if (this.previousItems != null) {
            for (Object item : this.previousItems) {
                // Matching is by exact title, so the first item with the same text decides; an
                // item whose text changed falls back to otherwise.
                if (item instanceof SelectableItem && title.equals(((SelectableItem) item).title)) {
                    return ((SelectableItem) item).selected;
                }
            }
        }
        return otherwise;
    }

    // Sets the current items aside; the next loadItems rebuilds the list from the database.
    public final void moveItemsToPrevious() {
        if (this.items != null) {
            this.previousItems = this.items;
        }
        this.items = null;
    }

    // Indexes of the picked built-in items, as items2 stores them.
    public final List getItems() {
        ArrayList<Integer> ids = new ArrayList<>();
        List<Integer> selected = this.selectedItems.getValue();
        if (selected != null) {
            for (Integer id : selected) {
                // Own items are left out here; saveReminder stores an own question's selection in
                // ownQuestions, not in the ids list.
                if (id < OWN_ITEM_ID) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    // Texts of the picked items.
    public final ArrayList getSelectedQuestions() {
        ArrayList<String> texts = new ArrayList<>();
        List<Integer> selected = this.selectedItems.getValue();
        // Empty until loadItems has built the list, because the titles come from the cached items.
        if (this.items != null && selected != null) {
            for (Object item : this.items) {
                if (item instanceof SelectableItem && selected.contains(((SelectableItem) item).itemId)) {
                    texts.add(((SelectableItem) item).title);
                }
            }
        }
        return texts;
    }

    // Repeat days as items2 stores them: 100 every day, else 2 (Monday) to 8 (Sunday).
    public final ArrayList getCategoryIds() {
        ArrayList<Integer> days = new ArrayList<>();
        // 100 replaces any weekday, so the day flags are ignored while noneSelected is true.
        if (this.noneSelected) {
            days.add(100);
            return days;
        }
        boolean[] enabled = {this.mondayEnabled, this.tuesdayEnabled, this.wednesdayEnabled, this.thursdayEnabled, this.fridayEnabled, this.saturdayEnabled, this.sundayEnabled};
        for (int i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                // Example: with Wednesday and Sunday on this gives [4, 8]; with noneSelected false
                // and no day on, the list is empty.
                days.add(i + 2);
            }
        }
        return days;
    }

    /**
     * Loads the stored reminder of the type for editing: its items, times and repeat days.
     */
    public final void loadQuestionsFromDatabase(Context context, int type) {
        ReminderData reminder = e_2.m().getItemByType(type);
        // The cached lists are dropped even when no reminder exists, so the next loadItems
        // rebuilds.
        this.items = null;
        this.previousItems = null;
        if (reminder == null) {
            return;
        }
        this.editReminderId = reminder.id;
        this.mode = reminder.feature;
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object id : reminder.ids) {
            try {
                // Stored ids may carry spaces, which trim removes; parts that do not parse are
                // skipped.
                ids.add(Integer.parseInt(String.valueOf(id).trim()));
            } catch (NumberFormatException e) {
                // An empty list is stored as one empty part.
            }
        }
        this.selectedItems.setValue(ids);
        this.pendingCount = reminder.hour;
        this.pendingOffset = reminder.minute;
        this.totalCount = reminder.secondaryHour;
        this.pageCount = reminder.secondaryMinute;
        clearDays();
        // noneSelected starts false and turns true for any parsed value outside 2 to 8, such as
        // 100; stored values "2" and "4" turn on Monday and Wednesday only.
        this.noneSelected = false;
        for (Object day : reminder.repeatIds) {
            int value;
            try {
                value = Integer.parseInt(String.valueOf(day).trim());
            } catch (NumberFormatException e) {
                continue;
            }
            switch (value) {
                case 2: this.mondayEnabled = true; break;
                case 3: this.tuesdayEnabled = true; break;
                case 4: this.wednesdayEnabled = true; break;
                case 5: this.thursdayEnabled = true; break;
                case 6: this.fridayEnabled = true; break;
                case 7: this.saturdayEnabled = true; break;
                case 8: this.sundayEnabled = true; break;
                default: this.noneSelected = true; break;
            }
        }
        // If nothing parsed into a weekday, the empty day list is treated as every day.
        if (getCategoryIds().isEmpty()) {
            this.noneSelected = true;
        }
        // notifyChange sends property 0, so every bound day box picks up the loaded state.
        notifyChange();
    }

    /**
     * Saves the reminder set up in the wizard to items2, with the picked own questions marked in
     * ownQuestions, and schedules its alarm. Returns false when no repeat day is chosen; the weekly
     * review needs one day of the week.
     */
    public final boolean saveReminder(Context context) {
        ArrayList days = getCategoryIds();
        // getCategoryIds is empty only when noneSelected is false and no weekday is on; the weekly
        // review also rejects the every-day setting, so it needs a chosen weekday to save.
        if (days.isEmpty() || (isSingleSelection() && this.noneSelected)) {
            return false;
        }
        int type = getSelectedCategory();
        OfflineUploadHelper database = e_2.m();
        List<Integer> selected = this.selectedItems.getValue();
        if (this.items != null) {
            for (Object item : this.items) {
                if (item instanceof SelectableItem && ((SelectableItem) item).itemId >= OWN_ITEM_ID) {
                    SelectableItem own = (SelectableItem) item;
                    // Every own question in the list is saved, picked or not, with its picked
                    // state as the flag.
                    database.saveOwnQuestion(type, own.title, selected != null && selected.contains(own.itemId));
                }
            }
        }
        Calendar now = Calendar.getInstance();
        // Unset times (-1) fall back to the current hour and minute; an unset start saved at
        // 14:05, for example, stores 14 and 5.
        int hour = this.pendingCount >= 0 ? this.pendingCount : now.get(Calendar.HOUR_OF_DAY);
        int minute = this.pendingOffset >= 0 ? this.pendingOffset : now.get(Calendar.MINUTE);
        int secondHour = Math.max(this.totalCount, 0);
        // A second hour of 0, including an unset -1 clamped to 0, means no second time, so its
        // minute is forced to 0.
        int secondMinute = secondHour == 0 ? 0 : Math.max(this.pageCount, 0);
        int id = this.editReminderId;
        if (id == 0) {
            // 0 stands for no alarm, so a new reminder gets an id from 1 up.
            id = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        }
        // A new id from the random draw lies between 1 and Integer.MAX_VALUE - 1, since
        // nextInt(Integer.MAX_VALUE - 1) returns 0 up to MAX_VALUE - 2.
        ReminderData reminder = new ReminderData(type, this.mode, id, getItems(), days, hour, minute, "", 0, System.currentTimeMillis(), 1, secondHour, secondMinute, 0L);
        database.saveItem(reminder);
        app.alarm.ResultKt.scheduleAlarmById(context, id, false, -1, -1);
        // Keeping the id makes a second save in the same wizard reuse it instead of drawing a new
        // one.
        this.editReminderId = id;
        return true;
    }

    /** Every day on: the single days go off. */
    public final void setNoneSelected(boolean enabled) {
        // Setting the current value again does nothing and sends no notification.
        if (this.noneSelected == enabled) {
            return;
        }
        this.noneSelected = enabled;
        // Turning every day on clears all weekdays and notifies each box; turning it off leaves
        // the weekdays as they are.
        if (enabled) {
            clearDays();
            notifyDays();
        }
        notifyPropertyChanged(ID_NONE_SELECTED);
    }

    public final void setThursdayEnabled(boolean enabled) {
        if (this.thursdayEnabled == enabled) {
            return;
        }
        this.thursdayEnabled = enabled;
        if (enabled) {
            // Picking a day turns the every-day switch off and tells its binding.
            this.noneSelected = false;
            notifyPropertyChanged(ID_NONE_SELECTED);
            // One day only: the other days go off.
            if (isSingleSelection()) {
                clearDays();
                // clearDays also cleared Thursday, so it is turned back on before the boxes are
                // notified.
                this.thursdayEnabled = true;
                notifyDays();
            }
        }
        // Turning Thursday off notifies only Thursday; with no day left, saving fails until a day
        // or every day is chosen.
        notifyPropertyChanged(ID_THURSDAY);
    }

    private void clearDays() {
        this.mondayEnabled = false;
        this.tuesdayEnabled = false;
        this.wednesdayEnabled = false;
        this.thursdayEnabled = false;
        this.fridayEnabled = false;
        this.saturdayEnabled = false;
        this.sundayEnabled = false;
    }

    private void notifyDays() {
        notifyPropertyChanged(ID_MONDAY);
        notifyPropertyChanged(ID_TUESDAY);
        notifyPropertyChanged(ID_WEDNESDAY);
        notifyPropertyChanged(ID_THURSDAY);
        notifyPropertyChanged(ID_FRIDAY);
        notifyPropertyChanged(ID_SATURDAY);
        notifyPropertyChanged(ID_SUNDAY);
    }

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.add(callback);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.remove(callback);
    }

    public final void notifyChange() {
        this.callbacks.notifyCallbacks(this, 0, null);
    }

    public final void notifyPropertyChanged(int propertyId) {
        this.callbacks.notifyCallbacks(this, propertyId, null);
    }
}
