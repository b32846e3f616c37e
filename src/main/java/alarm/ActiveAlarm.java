/*
 * Immutable value describing one scheduled alarm: an id, a numeric type code, a trigger time, an
 * optional secondary date and a rescheduled flag. The second constructor derives the secondary
 * date from a bit mask and then delegates to the first. toString renders both times through
 * ViewFinder and maps the type code to a readable label. equals and hashCode use all five fields,
 * so two alarms with identical values act as one key in hash collections.
 */
package alarm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.ViewFinder;

public final class ActiveAlarm {
    public final long alarmId;
    /**
     * Type code matched against the labels in alarmTypeToString; a code not listed there prints as
     * TYPE_UNKNOWN.
     */
    public final int type;
    public final long alarmTime;
    /**
     * Zero means no secondary date, and toString prints an empty string for it.
     */
    public final long secondaryDate;
    public final boolean isReScheduled;

    public ActiveAlarm(long alarmId, int type, long alarmTime, long secondaryDate, boolean isReScheduled) {
        super();
        this.alarmId = alarmId;
        this.type = type;
        this.alarmTime = alarmTime;
        this.secondaryDate = secondaryDate;
        this.isReScheduled = isReScheduled;
    }

    // Bit 8 of defaultsMask replaces secondaryDate with 0
    public ActiveAlarm(long alarmId, int type, long alarmTime, long secondaryDate, int defaultsMask) {
        // With defaultsMask 12 (binary 1100), 12 & 8 is 8, so secondaryDate becomes 0; with 4, 4 &
        // 8 is 0 and secondaryDate is kept. Alarms built through this constructor are never marked
        // rescheduled.
        this(alarmId, type, alarmTime, (defaultsMask & 8) != 0 ? 0L : secondaryDate, false);
    }

    @NonNull
    @Override
    public String toString() {
        String d1 = ViewFinder.formatDateTimeAmPm(alarmTime);
        // A zero secondary date is skipped rather than formatted, so that field prints empty.
        String d2 = secondaryDate != 0L ? ViewFinder.formatDateTimeAmPm(secondaryDate) : "";

        // Each field after the id starts on its own line, and the whole text ends with a newline.
        String aStr = "ActiveAlarm[" + "alarmId=" + alarmId + ", \n type=" + alarmTypeToString() + ",\n alarmTime= " + d1 + ",\n secondaryDate= " + d2 + "]\n";
        return aStr;
    }

    @NonNull
    private String alarmTypeToString() {
        // Maps each known code to its label by exact value, in no numeric order, so a new code
        // needs its own case here or it falls to the default.
        switch (type) {
            case 1: return "TYPE_QUESTION_MORNING";
            case 9: return "TYPE_QUESTION_AFTER_WORK";
            case 4: return "TYPE_QUESTION_BEFORE_BREAKFAST";
            case 5: return "TYPE_QUESTION_BEFORE_LUNCH";
            case 6: return "TYPE_QUESTION_BEFORE_DINNER";
            case 7: return "TYPE_QUESTION_BEFORE_WORK";
            case 8: return "TYPE_QUESTION_BEFORE_WORK_AFTER_LUNCH";
            case 2: return "TYPE_QUESTION_EVENING";
            case 3: return "TYPE_QUESTION_GO_TO_SLEEP";
            case 301: return "TYPE_SOMEDAY_TASK_REMINDER";
            case 104: return "TYPE_OWN_AFFIRMATIONS";
            case 105: return "TYPE_RANDOM_AFFIRMATIONS";
            case 100: return "TYPE_DAILY_RANDOM_AFFIRMATIONS";
            case 106: return "TYPE_OWN_COLLECTED_AFFIRMATIONS";
            case 107: return "TYPE_POSITIVE_THINKING_AFFIRMATIONS";
            case 108: return "TYPE_BE_HAPPY_AFFIRMATIONS";
            case 109: return "TYPE_LOVE_YOUR_SELF_AFFIRMATIONS";
            case 110: return "TYPE_SMILE_MORE_AFFIRMATIONS";
            case 111: return "TYPE_INNER_PEACE_AFFIRMATIONS";
            case 112: return "TYPE_PLAN_YOUR_FUTURE_AFFIRMATIONS";
            case 113: return "TYPE_ACHIEVING_GOALS_AFFIRMATIONS";
            case 114: return "TYPE_STOP_PROCRASTINATION_AFFIRMATIONS";
            case 115: return "TYPE_THINK_BIG_AFFIRMATIONS";
            case 116: return "TYPE_MONEY_AFFIRMATIONS";
            case 117: return "TYPE_HEALTH_AFFIRMATIONS";
            case 119: return "TYPE_WEIGHT_LOSS_AFFIRMATIONS";
            case 3001: return "TYPE_CHALLENGES_POSITIVE_QUESTIONS";
            case 3003: return "TYPE_CHALLENGES_POSITIVE_QUESTIONS_GRATITUDE_MORNING";
            case 3004: return "TYPE_CHALLENGES_POSITIVE_QUESTIONS_GRATITUDE_EVENING";
            case 3005: return "TYPE_CHALLENGES_POSITIVE_DAILY_EVENT";
            case 3006: return "TYPE_CHALLENGES_KNOW_YOURSELF";
            case 3007: return "TYPE_CHALLENGES_WEEKLY_REVIEW";
            case 3008: return "TYPE_CHALLENGES_POSITIVE_AFFIRMATIONS_DAILY";
            case 3002: return "TYPE_CHALLENGES_THREE_POSITIVE_THINGS";
            case 3009: return "TYPE_CHALLENGES_LOVE_YOURSELF_AFFIRMATIONS_DAILY";
            case 3010: return "TYPE_CHALLENGES_SMILE_MORE_AFFIRMATIONS_DAILY";
            case 3011: return "TYPE_CHALLENGES_BE_HAPPY_AFFIRMATIONS_DAILY";
            case 3012: return "TYPE_CHALLENGES_INNER_PEACE_AFFIRMATIONS_DAILY";
            case 3013: return "TYPE_CHALLENGES_ACHIEVING_GOALS_AFFIRMATIONS_DAILY";
            case 3014: return "TYPE_CHALLENGES_POSITIVE_JOURNALING";
            case 3015: return "TYPE_CHALLENGES_SELF_LOVE_JOURNALING";
            case 3016: return "TYPE_CHALLENGES_PLAN_YOUR_FUTURE_AFFIRMATIONS";
            case 3017: return "TYPE_CHALLENGES_STOP_PROCRASTINATION_AFFIRMATIONS";
            case 3018: return "TYPE_CHALLENGES_THINK_BIG_AFFIRMATIONS";
            case 3019: return "TYPE_CHALLENGES_MONEY_AFFIRMATIONS";
            case 3020: return "TYPE_CHALLENGES_HEALTH_AFFIRMATIONS";
            case 3021: return "TYPE_CHALLENGES_RELATIONSHIP_AFFIRMATIONS";
            case 3022: return "TYPE_CHALLENGES_WEIGHT_LOSS_AFFIRMATIONS";
            case 12: return "TYPE_QUESTION_KNOW_YOURSELF";
            case 13: return "TYPE_QUESTION_WEEKLY_REVIEW";
            case 14: return "TYPE_QUESTION_SELF_LOVE";
            case 15: return "TYPE_QUESTION_POSITIVITY_AND_GRATITUDE";
            case 1001: return "ALARM_ID_SOMEDAY_TASKS_REPEAT_REMINDER";
            case 1002: return "TYPE_SOMEDAY_TASKS_REPEAT_DAILY";
            case 1003: return "TYPE_SOMEDAY_TASKS_REPEAT_WEEKLY";
            case 1004: return "TYPE_SOMEDAY_TASKS_REPEAT_MONTHLY";
            default: return "TYPE_UNKNOWN";
        }
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, chaining with a multiplier of 31 so
        // equal alarms always hash alike. For an alarm whose fields are all zero and false, every
        // step yields 0 until the last, where Boolean.hashCode(false) adds 1237, giving 1237.
        int result = Long.hashCode(alarmId);
        result = result * 31 + Integer.hashCode(type);
        result = result * 31 + Long.hashCode(alarmTime);
        result = result * 31 + Long.hashCode(secondaryDate);
        result = result * 31 + Boolean.hashCode(isReScheduled);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference short-circuits to true without comparing fields.
        if (this != other) {
            if (other instanceof ActiveAlarm) {
                ActiveAlarm otherAlarm = (ActiveAlarm)other;
                if (alarmId == otherAlarm.alarmId
                        && type == otherAlarm.type
                        && alarmTime == otherAlarm.alarmTime
                        && secondaryDate == otherAlarm.secondaryDate
                        && isReScheduled == otherAlarm.isReScheduled) {
                    return true;
                }
            }

            // Reached for null, for any object that is not an ActiveAlarm, and for an alarm
            // differing in any field.
            return false;
        } else {
            return true;
        }
    }
}
