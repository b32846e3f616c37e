/*
 * Holds the answers of a step-by-step reminder setup: which days, one or two times of day, the
 * challenge type and the current step. The step lives in the stepState LiveData, which nextStep
 * and previousStep rewrite from tables chosen by the challenge type, repeatCount and whether type
 * 3007 is selected. The day flags reach data binding through Observable, so setChallengeType and
 * setDaily notify a property id for each flag they change. The time helpers turn the stored hours
 * and minutes into Calendar values for today, and into the next trigger in milliseconds.
 */
package app.fenmetor.prompt;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.logging.ErrorLogger;
import app.ui.base.ViewFinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class ReminderSettingsViewModel extends ViewModel implements Observable {
    /**
     * Backs the Observable contract: bound views register here and are called by
     * notifyPropertyChanged.
     */
    public final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    /**
     * -1 means no option chosen, so getChallengeTypeOrDefault falls through to challengeTypeState.
     * reset restores -1.
     */
    public int selectedOption = -1;
    /**
     * Starts true, but reset sets it false and turns daily on, so after a reset getSelectedDays
     * returns [8] instead of [100].
     */
    public boolean anyDay = true;
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean daily;
    /**
     * hourOfDay and minuteOfHour give the first reminder time. secondHour and secondMinute are
     * read only for the affirmation codes when repeatCount is above 1.
     */
    public int hourOfDay;
    public int minuteOfHour;
    public int secondHour;
    public int secondMinute;
    /**
     * Values above 1 make isTwiceADay true. Both the constructor and reset set it to 1.
     */
    public int repeatCount;
    public boolean suppressed;
    public boolean wasModified;
    /**
     * Starts at HOW_MANY_DAYS; nextStep and previousStep replace the value and observers see each
     * change.
     */
    public final MutableLiveData<NavAction> stepState;
    /**
     * Empty until setChallengeType runs. A null value reads as -1 in the switches, as false in
     * isPositivityChallenge, and as 1 in getChallengeTypeOrDefault.
     */
    public final MutableLiveData<Integer> challengeTypeState;
    public int daysToShow;
    public boolean initialized;
    public long lastUpdateTime;

    public ReminderSettingsViewModel() {
        MutableLiveData<NavAction> stepLiveData = new MutableLiveData<>();
        stepLiveData.setValue(NavAction.HOW_MANY_DAYS);
        this.stepState = stepLiveData;
        this.daysToShow = 14;
        this.repeatCount = 1;
        this.challengeTypeState = new MutableLiveData<>();
    }

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.add(callback);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.remove(callback);
    }

    /**
     * Clears the day and time answers but leaves stepState and challengeTypeState alone. It sends
     * no property notifications, so bound views keep their old values until something else
     * notifies them.
     */
    public final void reset() {
        this.selectedOption = -1;
        this.anyDay = false;
        this.monday = false;
        this.tuesday = false;
        this.wednesday = false;
        this.thursday = false;
        this.friday = false;
        this.saturday = false;
        this.daily = true;
        this.hourOfDay = 0;
        this.minuteOfHour = 0;
        this.secondHour = 0;
        this.secondMinute = 0;
        this.repeatCount = 1;
        this.suppressed = false;
    }

    /**
     * Builds today's calendar at the first time. Only the affirmation codes with repeatCount above
     * 1 also build the second time and return it when it is not later than the first. Example:
     * first 20:00 and second 08:30 return the 08:30 calendar, and equal times return the second.
     * Seconds and milliseconds stay at the current clock values.
     */
    public final Calendar getFirstReminderTime() {
        Calendar calendar = Calendar.getInstance(Locale.US);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, and the date stays today.
        calendar.set(11, this.hourOfDay);
        calendar.set(12, this.minuteOfHour);
        if (isTwiceADay()) {
            Integer challengeType = (Integer) this.challengeTypeState.getValue();
            switch (challengeType != null ? challengeType.intValue() : -1) {
                // affirmation challenges may have a second reminder time
                case 3008:
                case 3009:
                case 3010:
                case 3011:
                case 3012:
                case 3013:
                case 3016:
                case 3017:
                case 3018:
                case 3019:
                case 3020:
                case 3021:
                case 3022:
                    Calendar calendar2 = Calendar.getInstance(Locale.US);
                    calendar2.set(11, this.secondHour);
                    calendar2.set(12, this.secondMinute);
                    if (calendar2.getTimeInMillis() <= calendar.getTimeInMillis()) {
                        return calendar2;
                    }
                    break;
                default:
                    break;
            }
        }
        return calendar;
    }

    /**
     * anyDay alone yields [100]. Otherwise each checked flag adds its code, so monday and friday
     * give [2, 6], and daily adds 8 even alongside weekdays. An empty result falls back to [8]
     * when challengeTypeState holds 3007 and to [100] otherwise, so the returned list is never
     * empty.
     */
    public final ArrayList getSelectedDays() {
        ArrayList result = new ArrayList();
        if (this.anyDay) {
            result.add(100);
        } else {
            if (this.monday) result.add(2);
            if (this.tuesday) result.add(3);
            if (this.wednesday) result.add(4);
            if (this.thursday) result.add(5);
            if (this.friday) result.add(6);
            if (this.saturday) result.add(7);
            if (this.daily) result.add(8);
        }
        if (result.isEmpty()) {
            if (isPositivityChallenge()) {
                result.add(8);
            } else {
                result.add(100);
            }
        }
        return result;
    }

    /**
     * For the affirmation codes with two reminders, returns the later of the two times, and the
     * second one on a tie. In every other case the hour and minute are overwritten with 0, so the
     * result is today at 00:00 with the current seconds and milliseconds.
     */
    public final Calendar getLastReminderTime() {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.set(11, this.hourOfDay);
        calendar.set(12, this.minuteOfHour);
        if (isTwiceADay()) {
            Integer challengeType = (Integer) this.challengeTypeState.getValue();
            switch (challengeType != null ? challengeType.intValue() : -1) {
                // affirmation challenges may have a second reminder time
                case 3008:
                case 3009:
                case 3010:
                case 3011:
                case 3012:
                case 3013:
                case 3016:
                case 3017:
                case 3018:
                case 3019:
                case 3020:
                case 3021:
                case 3022:
                    Calendar calendar2 = Calendar.getInstance(Locale.US);
                    calendar2.set(11, this.secondHour);
                    calendar2.set(12, this.secondMinute);
                    return calendar2.getTimeInMillis() >= calendar.getTimeInMillis() ? calendar2 : calendar;
                default:
                    break;
            }
        }
        calendar.set(11, 0);
        calendar.set(12, 0);
        return calendar;
    }

    /**
     * Zeroes seconds and milliseconds (fields 13 and 14) of the earliest reminder time, logs it,
     * and returns it if it is still ahead of now. Otherwise it adds one day through field 5,
     * Calendar.DATE. Example: with 20:00 set and the clock at 21:15, the result is tomorrow at
     * 20:00:00.000.
     */
    public final long getNextReminderMillis() {
        Calendar cal = getFirstReminderTime();
        cal.set(13, 0);
        cal.set(14, 0);
        ErrorLogger.log(ViewFinder.formatDateTime(cal.getTimeInMillis()));
        // The comparison is strict, so a time equal to the current millisecond counts as passed
        // and moves to the next day.
        if (System.currentTimeMillis() < cal.getTimeInMillis()) {
            return cal.getTimeInMillis();
        }
        cal.add(5, 1);
        return cal.getTimeInMillis();
    }

    /**
     * A chosen selectedOption beats the LiveData type. With neither, the result is 1, which is not
     * 3007, so isSelectedPositivityChallenge is false.
     */
    public final int getChallengeTypeOrDefault() {
        int i = this.selectedOption;
        if (i != -1) return i;
        Integer challengeType = (Integer) this.challengeTypeState.getValue();
        return challengeType != null ? challengeType.intValue() : 1;
    }

    // case numbers below come from the step switch map
    public final void previousStep() {
        // Chooses between two tables: the affirmation codes, and every other type, including a
        // null one. The inner switch uses the number that ReminderStepSwitchMap gives the current
        // step's ordinal. A null step gives -1, and a number with no case leaves the step
        // unchanged. Some branches read isTwiceADay or isSelectedPositivityChallenge, so
        // repeatCount and selectedOption must be current before this is called.
        Integer challengeType = (Integer) this.challengeTypeState.getValue();
        MutableLiveData<NavAction> steps = this.stepState;
        switch (challengeType != null ? challengeType.intValue() : -1) {
            // The same code set as in the time helpers. 3014 and 3015 are not in it and use the
            // other table.
            case 3008:
            case 3009:
            case 3010:
            case 3011:
            case 3012:
            case 3013:
            case 3016:
            case 3017:
            case 3018:
            case 3019:
            case 3020:
            case 3021:
            case 3022: {
                NavAction step = (NavAction) steps.getValue();
                switch (step == null ? -1 : ReminderStepSwitchMap.$SwitchMap$prompt$ReminderStep[step.ordinal()]) {
                    case 1: steps.setValue(NavAction.QUIT); break;
                    case 2: steps.setValue(NavAction.HOW_MANY_DAYS); break;
                    case 3: steps.setValue(NavAction.SELECT_ONCE_OR_TWICE); break;
                    case 4: steps.setValue(NavAction.SELECT_TIME); break;
                    case 5: steps.setValue(isTwiceADay() ? NavAction.SELECT_TIME_SECOND : NavAction.SELECT_TIME); break;
                    case 6: steps.setValue(NavAction.SELECT_AFFIRMATIONS); break;
                    case 7: steps.setValue(isSelectedPositivityChallenge() ? NavAction.SELECT_WEEK_DAY : isTwiceADay() ? NavAction.SELECT_TIME_SECOND : NavAction.SELECT_TIME); break;
                    case 8: steps.setValue(NavAction.SAVED); break;
                    case 9: steps.setValue(NavAction.SAVED); break;
                    default: break;
                }
                break;
            }
            // Numbers 2, 5 and 6 have no case here, so those steps do not move back for
            // non-affirmation types.
            default: {
                NavAction step = (NavAction) steps.getValue();
                switch (step == null ? -1 : ReminderStepSwitchMap.$SwitchMap$prompt$ReminderStep[step.ordinal()]) {
                    case 1: steps.setValue(NavAction.QUIT); break;
                    case 3: steps.setValue(NavAction.HOW_MANY_DAYS); break;
                    case 4: steps.setValue(NavAction.SELECT_TIME); break;
                    case 7: steps.setValue(isSelectedPositivityChallenge() ? NavAction.SELECT_WEEK_DAY : isTwiceADay() ? NavAction.SELECT_TIME_SECOND : NavAction.SELECT_TIME); break;
                    case 8: steps.setValue(NavAction.SAVED); break;
                    case 9: steps.setValue(NavAction.SAVED); break;
                    case 10: steps.setValue(isTwiceADay() ? NavAction.SELECT_TIME_SECOND : NavAction.SELECT_TIME); break;
                    default: break;
                }
                break;
            }
        }
    }

    // case numbers below come from the step switch map
    public final void nextStep() {
        // Moves the step forward using the same number mapping as previousStep. Affirmation codes
        // use one table, some of whose cases depend on isTwiceADay. Other types pick one of three
        // tables in this order: twice a day, then type 3007 selected, then plain. With repeatCount
        // 2 and type 3007 the twice-a-day table wins, and its case 4 still checks
        // isSelectedPositivityChallenge before falling back to SHOW_REVIEW_INFO.
        Integer challengeType = (Integer) this.challengeTypeState.getValue();
        MutableLiveData<NavAction> steps = this.stepState;
        switch (challengeType != null ? challengeType.intValue() : -1) {
            case 3008:
            case 3009:
            case 3010:
            case 3011:
            case 3012:
            case 3013:
            case 3016:
            case 3017:
            case 3018:
            case 3019:
            case 3020:
            case 3021:
            case 3022: {
                NavAction step = (NavAction) steps.getValue();
                switch (step == null ? -1 : ReminderStepSwitchMap.$SwitchMap$prompt$ReminderStep[step.ordinal()]) {
                    case 1: steps.setValue(NavAction.SELECT_ONCE_OR_TWICE); break;
                    case 2: steps.setValue(NavAction.SELECT_TIME); break;
                    case 3: steps.setValue(isTwiceADay() ? NavAction.SELECT_TIME_SECOND : NavAction.SELECT_AFFIRMATIONS); break;
                    case 4: steps.setValue(NavAction.SELECT_AFFIRMATIONS); break;
                    case 5: steps.setValue(NavAction.SHOW_REVIEW_INFO); break;
                    case 6: steps.setValue(NavAction.SHOW_REVIEW_INFO); break;
                    case 7: steps.setValue(NavAction.SAVED); break;
                    case 8: steps.setValue(NavAction.QUIT); break;
                    case 9: steps.setValue(NavAction.SAVED); break;
                    default: break;
                }
                break;
            }
            default: {
                if (isTwiceADay()) {
                    NavAction step = (NavAction) steps.getValue();
                    switch (step == null ? -1 : ReminderStepSwitchMap.$SwitchMap$prompt$ReminderStep[step.ordinal()]) {
                        case 1: steps.setValue(NavAction.SELECT_TIME); break;
                        case 3: steps.setValue(isTwiceADay() ? NavAction.SELECT_TIME_SECOND : isSelectedPositivityChallenge() ? NavAction.SELECT_WEEK_DAY : NavAction.SHOW_REVIEW_INFO); break;
                        case 4: steps.setValue(isSelectedPositivityChallenge() ? NavAction.SELECT_WEEK_DAY : NavAction.SHOW_REVIEW_INFO); break;
                        case 7: steps.setValue(NavAction.SAVED); break;
                        case 8: steps.setValue(NavAction.QUIT); break;
                        case 9: steps.setValue(NavAction.SAVED); break;
                        case 10: steps.setValue(NavAction.SHOW_REVIEW_INFO); break;
                        default: break;
                    }
                } else if (isSelectedPositivityChallenge()) {
                    NavAction step = (NavAction) steps.getValue();
                    switch (step == null ? -1 : ReminderStepSwitchMap.$SwitchMap$prompt$ReminderStep[step.ordinal()]) {
                        case 1: steps.setValue(NavAction.SELECT_TIME); break;
                        case 3: steps.setValue(NavAction.SELECT_WEEK_DAY); break;
                        case 4: steps.setValue(NavAction.SELECT_WEEK_DAY); break;
                        case 7: steps.setValue(NavAction.SAVED); break;
                        case 8: steps.setValue(NavAction.QUIT); break;
                        case 9: steps.setValue(NavAction.SAVED); break;
                        case 10: steps.setValue(NavAction.SHOW_REVIEW_INFO); break;
                        default: break;
                    }
                } else {
                    // Single reminder for any other type: the time steps go straight to
                    // SHOW_REVIEW_INFO.
                    NavAction step = (NavAction) steps.getValue();
                    switch (step == null ? -1 : ReminderStepSwitchMap.$SwitchMap$prompt$ReminderStep[step.ordinal()]) {
                        case 1: steps.setValue(NavAction.SELECT_TIME); break;
                        case 3: steps.setValue(NavAction.SHOW_REVIEW_INFO); break;
                        case 4: steps.setValue(NavAction.SHOW_REVIEW_INFO); break;
                        case 7: steps.setValue(NavAction.SAVED); break;
                        case 8: steps.setValue(NavAction.QUIT); break;
                        case 9: steps.setValue(NavAction.SAVED); break;
                        case 10: steps.setValue(NavAction.SHOW_REVIEW_INFO); break;
                        default: break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Controls the second-time branches of both time helpers and several step choices.
     */
    public final boolean isTwiceADay() {
        return this.repeatCount > 1;
    }

    /**
     * Unlike isPositivityChallenge, this also honours selectedOption, which overrides the LiveData
     * type.
     */
    public final boolean isSelectedPositivityChallenge() {
        return getChallengeTypeOrDefault() == 3007;
    }

    /**
     * Reads only challengeTypeState, and getSelectedDays and setDaily use this check, so
     * selectedOption has no effect on day handling.
     */
    public final boolean isPositivityChallenge() {
        Integer challengeType = (Integer) this.challengeTypeState.getValue();
        return challengeType != null && challengeType.intValue() == 3007;
    }

    /**
     * Calls every registered callback with this object and the given binding field id.
     */
    public final void notifyPropertyChanged(int fieldId) {
        this.callbacks.notifyChange(this, fieldId);
    }

    /**
     * The type is stored before setDaily runs, so isPositivityChallenge inside setDaily already
     * sees 3007 and clears the weekday flags. Any other type switches back to anyDay only when
     * anyDay is off, clearing every day flag and notifying each id. Id 6 is notified on every
     * call.
     */
    public final void setChallengeType(int challengeType) {
        this.challengeTypeState.setValue(challengeType);
        if (challengeType == 3007) {
            // If daily is already true, setDaily returns at once, so weekday flags set earlier
            // stay on.
            setDaily(true);
        } else if (!this.anyDay) {
            this.anyDay = true;
            this.monday = false;
            this.tuesday = false;
            this.wednesday = false;
            this.thursday = false;
            this.friday = false;
            this.saturday = false;
            this.daily = false;
            notifyPropertyChanged(8);
            notifyPropertyChanged(12);
            notifyPropertyChanged(13);
            notifyPropertyChanged(11);
            notifyPropertyChanged(7);
            notifyPropertyChanged(9);
            notifyPropertyChanged(10);
            notifyPropertyChanged(5);
        }
        notifyPropertyChanged(6);
    }

    /**
     * Does nothing when the value is unchanged. Turning daily on clears anyDay and, for type 3007,
     * every weekday flag, so only one choice stays checked. Turning it off changes no other flag.
     * Id 10 is notified on every real change.
     */
    public final void setDaily(boolean value) {
        if (this.daily != value) {
            this.daily = value;
            if (value) {
                this.anyDay = false;
                notifyPropertyChanged(5);
                if (isPositivityChallenge()) {
                    this.monday = false;
                    this.tuesday = false;
                    this.wednesday = false;
                    this.thursday = false;
                    this.friday = false;
                    this.saturday = false;
                    notifyPropertyChanged(8);
                    notifyPropertyChanged(12);
                    notifyPropertyChanged(13);
                    notifyPropertyChanged(11);
                    notifyPropertyChanged(7);
                    notifyPropertyChanged(9);
                }
            }
            notifyPropertyChanged(10);
        }
    }

    /** The repeat-days binding's name for isPositivityChallenge: a checked day clears the others. */
    public final boolean isSingleSelection() {
        return isPositivityChallenge();
    }
}
