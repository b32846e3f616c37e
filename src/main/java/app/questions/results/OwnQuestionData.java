/*
 * Immutable value pairing a question text with whether it is selected; equals and hashCode both
 * cover the two fields, so the same text with a different selection is a different value.
 */
package app.questions.results;

import kotlin.jvm.internal.Intrinsics;

public final class OwnQuestionData {
    public final String question;
    public final boolean isSelected;

    public OwnQuestionData(String question, boolean isSelected) {
        this.question = question;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OwnQuestionData)) {
            return false;
        }

        OwnQuestionData ownQuestionData = (OwnQuestionData) obj;

        if (!Intrinsics.areEqual(this.question, ownQuestionData.question)) {
            return false;
        }

        return this.isSelected == ownQuestionData.isSelected;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.question.hashCode();
        // These are the constants Boolean.hashCode uses; a selected question "a" (hash 97) gives
        // 97*31+1231 = 4238. The question must be non-null here, unlike in equals.
        return (this.isSelected ? 1231 : 1237) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "OwnQuestionData(question=" + this.question + ", isSelected=" + this.isSelected + ")";
    }
}
