/*
 * Holds one shared value for the streak journal screens.
 */
package app.fenmetor.prompt;

import androidx.lifecycle.ViewModel;

/**
 * State of the streak journal (StreakJourneyInfoActivity): lastChallengeId is the day it shows, in
 * milliseconds; new entries are written for that day.
 */
public final class StreakViewModel extends ViewModel {
    /**
     * Starts at 0 until a screen sets it; it is a plain field, not observable, so readers see a
     * change only when they read it again.
     */
    public long lastChallengeId;
}
