/*
 * Immutable value type for one journal entry: a text with its date, item group, challenge group
 * and a question category that may be null. equals, hashCode and toString all cover the same five
 * fields. Two items built from equal values are therefore interchangeable as map keys or in sets.
 */
package app.journal;

public final class JourneyItem {
    public final long date;
    public final int itemGroup;
    public final String questionCategory;
    public final long challengeGroup;
    public final String text;

    public JourneyItem(int itemGroup, long date, long challengeGroup, String questionCategory, String text) {
        N5.g.f("text", text);
        this.questionCategory = questionCategory;
        this.text = text;
        this.date = date;
        this.itemGroup = itemGroup;
        this.challengeGroup = challengeGroup;
    }

    /**
     * Identical references return true at once; otherwise every field must match, with strings
     * compared by content and numbers by value.
     */
    @Override
    public final boolean equals(Object paramObject) {
        boolean bool;
        if (this == paramObject) {
            return true;
        }
        if (paramObject instanceof JourneyItem) {
            JourneyItem obj = (JourneyItem) paramObject;
            if (!N5.g.a(this.questionCategory, obj.questionCategory)) {
                return false;
            }
            if (!N5.g.a(this.text, obj.text)) {
                return false;
            }
            if (this.date != obj.date) {
                return false;
            }
            if (this.itemGroup != obj.itemGroup) {
                return false;
            }
            if (this.challengeGroup != obj.challengeGroup) {
                bool = false;
            } else {
                bool = true;
            }
            return bool;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The standard 31-multiplier combination; longs are folded by high XOR low bits. A null
        // questionCategory hashes as 0, consistent with the null-aware equals.
        int i = (((this.questionCategory == null ? 0 : this.questionCategory.hashCode()) * 31 + this.text.hashCode()) * 31 + (int) (this.date ^ this.date >>> 32)) * 31 + this.itemGroup;
        return i * 31 + (int) (this.challengeGroup ^ this.challengeGroup >>> 32);
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order that hashCode combines them, which differs from the
        // constructor's parameter order.
        String text = "JourneyItem(questionCategory=" + this.questionCategory + ", text=" + this.text + ", date=" + this.date + ", itemGroup=" + this.itemGroup + ", challengeGroup=" + this.challengeGroup + ")";
        return text;
    }
}
