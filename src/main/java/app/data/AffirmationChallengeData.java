/*
 * Immutable value object holding one challenge record. equals compares all six fields and hashCode
 * mixes the same six, so equal records always hash alike.
 */
package app.data;

import java.util.List;

public final class AffirmationChallengeData {
    public final long challengeId;
    public final long date;
    public final int type;
    public final int background;
    public final String challengeDateStamp;
    /**
     * Declared as Object but filled from the constructor's List, so equals and hashCode rely on
     * that list's own element-wise equals and hashCode.
     */
    public final Object challengeStrings;

    public AffirmationChallengeData(long challengeId,
                                    long date,
                                    int type,
                                    int background,
                                    String challengeDateStamp,
                                    List challengeStrings)
    {
        this.challengeId = challengeId;
        this.date = date;
        this.type = type;
        this.background = background;
        this.challengeDateStamp = challengeDateStamp;
        this.challengeStrings = challengeStrings;
    }

    @Override
    public boolean equals( Object o)
    {
        if( this == o)
            return true;
        if( !(o instanceof AffirmationChallengeData))
            return false;
        final var s = (AffirmationChallengeData) o;
        if( this.challengeId != s.challengeId)
            return false;
        if(this.date != s.date)
            return false;
        if(this.type != s.type)
            return false;
        if(this.background != s.background)
            return false;
        // Assumes the string and list fields are non-null; a null on this side throws a
        // NullPointerException.
        if(!this.challengeDateStamp.equals(s.challengeDateStamp))
            return false;
        return this.challengeStrings.equals(s.challengeStrings);
    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier chain built outward from challengeId. Because >>> binds tighter
        // than ^, each long folds its high half into its low half: date 0x100000001 gives
        // 0x100000001 ^ 1 = 0x100000000, which casts to int 0.
        return this.challengeStrings.hashCode() + 31 * (this.challengeDateStamp.hashCode() + 31 * (background + 31 * (type + 31 * ((int)(date ^ date >>> 32) + 31 * (int)(challengeId ^ challengeId >>> 32)))));
    }

    @Override
    public String toString()
    {
        return "AffirmationChallengeData(challengeId=" + this.challengeId + ", date=" + this.date + ", type=" + this.type + ", background=" + this.background + ", " + "challengeDateStamp=" + this.challengeDateStamp + ", challengeStrings=" + this.challengeStrings + ")";
    }
}
