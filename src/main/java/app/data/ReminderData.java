/*
 * Immutable record of fourteen reminder settings with value semantics. equals checks every field
 * in turn and returns at the first mismatch, hashCode folds the same fields in declaration order
 * with a multiplier of 31, and toString prints them all in that order.
 */
package app.data;

import checks.Intrinsics;
import N5.g;

import java.util.List;

public final class ReminderData {
    public final int type;
    public final int feature;
    public final int id;
    public final List<Integer> ids;
    public final List<Integer> repeatIds;
    public final int hour;
    public final int minute;
    public final String strings;
    public final int challengeLength;
    public final long timeStamp;
    public final int stringsVersion;
    public final int secondaryHour;
    public final int secondaryMinute;
    public final long challengeStart;

    /**
     * Stores the given lists and string as passed, without copying, so changing those lists
     * afterwards also changes what equals and hashCode see.
     */
    public ReminderData(int type,
                        int feature,
                        int id,
                        List ids,
                        List repeatIds,
                        int hour,
                        int minute,
                        String strings,
                        int challengeLength,
                        long timeStamp,
                        int stringsVersion,
                        int secondaryHour,
                        int secondaryMinute,
                        long challengeStart)
    {
        this.type = type;
        this.feature = feature;
        this.id = id;
        this.ids = ids;
        this.repeatIds = repeatIds;
        this.hour = hour;
        this.minute = minute;
        this.strings = strings;
        this.challengeLength = challengeLength;
        this.timeStamp = timeStamp;
        this.stringsVersion = stringsVersion;
        this.secondaryHour = secondaryHour;
        this.secondaryMinute = secondaryMinute;
        this.challengeStart = challengeStart;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderData)) {
            return false;
        }
        ReminderData reminderData = (ReminderData) obj;
        if (this.type != reminderData.type) {
            return false;
        }
        if (this.feature != reminderData.feature) {
            return false;
        }
        if (this.id != reminderData.id) {
            return false;
        }
        // The two lists and the strings field are compared through g.a, while every int and long
        // field uses ==.
        if (!g.a(this.ids, reminderData.ids)) {
            return false;
        }
        if (!g.a(this.repeatIds, reminderData.repeatIds)) {
            return false;
        }
        if (this.hour != reminderData.hour) {
            return false;
        }
        if (this.minute != reminderData.minute) {
            return false;
        }
        if (!g.a(this.strings, reminderData.strings)) {
            return false;
        }
        if (this.challengeLength != reminderData.challengeLength) {
            return false;
        }
        if (this.timeStamp != reminderData.timeStamp) {
            return false;
        }
        if (this.stringsVersion != reminderData.stringsVersion) {
            return false;
        }
        if (this.secondaryHour != reminderData.secondaryHour) {
            return false;
        }
        if (this.secondaryMinute != reminderData.secondaryMinute) {
            return false;
        }
        return this.challengeStart == reminderData.challengeStart;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field. For example,
        // type 1, feature 2 and id 3 give ((1*31+2)*31+3)*31 = 31806 before ids is added.
        int i = ((((this.type * 31) + this.feature) * 31) + this.id) * 31;
        // ids, repeatIds and strings are dereferenced directly, so hashCode needs all three to be
        // non-null. Int overflow in the chain simply wraps around.
        int hashCode = (i + this.ids.hashCode()) * 31;
        int hashCode2 = (((((((hashCode + this.repeatIds.hashCode()) * 31) + this.hour) * 31) + this.minute) * 31) + this.strings.hashCode()) * 31;
        int i2 = this.challengeLength;
        long j = this.timeStamp;
        // Long fields are folded as j ^ (j >>> 32) so their high 32 bits still affect the result.
        // For example, timeStamp 0x100000002 contributes 3.
        int i3 = (((hashCode2 + i2) * 31) + ((int) (j ^ (j >>> 32)))) * 31;
        int i4 = this.stringsVersion;
        int i5 = (((((i3 + i4) * 31) + this.secondaryHour) * 31) + this.secondaryMinute) * 31;
        long j2 = this.challengeStart;
        // challengeStart gets the same long fold as timeStamp and, as the last field, is added
        // without a further multiply.
        return i5 + ((int) (j2 ^ (j2 >>> 32)));
    }

    /**
     * Lists every field by name in declaration order, with the lists printed through their own
     * toString, matching the set of fields that equals compares.
     */
    public String toString() {
        return "ReminderData(type=" + this.type + ", feature=" + this.feature + ", id=" + this.id + ", ids=" + this.ids + ", repeatIds=" + this.repeatIds + ", hour=" + this.hour + ", minute=" + this.minute + ", strings=" + this.strings + ", challengeLength=" + this.challengeLength + ", timeStamp=" + this.timeStamp + ", stringsVersion=" + this.stringsVersion + ", secondaryHour=" + this.secondaryHour + ", secondaryMinute=" + this.secondaryMinute + ", challengeStart=" + this.challengeStart + ')';
    }
}
