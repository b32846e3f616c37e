/*
 * Holds the someday-task screens' selection across the fragments of one activity. selectChallenge
 * reads the task and its images from the database, and addHistoryEntry appends images while
 * editing. clearSelection returns everything to the new-task defaults. The boolean LiveData fields
 * let a recreated view tell whether it must reload the task or keep the edit state it finds.
 */
package app.fenmetor.prompt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.data.SomedayTaskData;
import app.journal.JournalItem;

/**
 * State of the someday-task screens shared through the activity: the task being shown or edited,
 * its images while they are edited, whether the task screen is in edit mode and whether the task
 * was loaded for the current screen already.
 */
public final class ChallengeProgressViewModel extends ViewModel {
    /** The selected task as stored, or null for a new task. */
    public SomedayTaskData selectedChallengeData;
    /** The task's images; a new list holds the images added while editing. */
    public final MutableLiveData<List<JournalItem>> historyLiveData = new MutableLiveData<>(new ArrayList<>());
    /** True while the task screen is in edit mode. */
    public final MutableLiveData<Boolean> completedLiveData = new MutableLiveData<>(false);
    /** True once the task of the current screen was loaded, so a new view keeps edits made so far. */
    public final MutableLiveData<Boolean> challengeLiveData = new MutableLiveData<>(false);

    /** Loads the task and its images (images of type 2 are stored under the task's creation time). */
    public final void selectChallenge(long taskId) {
        // An unknown id leaves selectedChallengeData null, so the screen then behaves as for a new
        // task with no images.
        SomedayTaskData task = com.bumptech.glide.e_2.m().getSomedayTask(taskId);
        this.selectedChallengeData = task;
        List<JournalItem> images = new ArrayList<>();
        if (task != null) {
            images.addAll(com.bumptech.glide.e_2.m().getOwnImageFiles(task.created, 2));
        }
        // A fresh list replaces the old one rather than reusing it, so images added to the
        // previous selection do not carry over.
        this.historyLiveData.setValue(images);
    }

    /** Forgets the selected task, its images and the screen flags. */
    public final void clearSelection() {
        this.selectedChallengeData = null;
        // Each reset goes through setValue so observers redraw; like every setValue call here, it
        // must run on the main thread.
        this.historyLiveData.setValue(new ArrayList<>());
        this.completedLiveData.setValue(false);
        this.challengeLiveData.setValue(false);
    }

    public final List<JournalItem> getHistoryList() {
        // The list itself is returned, not a copy, so a caller that changes it changes the state
        // without notifying observers.
        return this.historyLiveData.getValue();
    }

    public final void addHistoryEntry(JournalItem entry) {
        if (entry == null) {
            return;
        }
        List<JournalItem> images = this.historyLiveData.getValue();
        // A null value is replaced by a new list so the entry still lands.
        List<JournalItem> updated = images == null ? new ArrayList<>() : images;
        updated.add(entry);
        // The same list is set again after appending, which is what makes observers see the new
        // image.
        this.historyLiveData.setValue(updated);
    }

    /** The first image, or null when the task has none. */
    public final JournalItem getFirstHistoryEntry() {
        List<JournalItem> images = this.historyLiveData.getValue();
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public final Boolean getCompletedValue() {
        return this.completedLiveData.getValue();
    }

    /** Whether the task of the current screen was loaded already (read side of challengeLiveData). */
    public final androidx.lifecycle.LiveData<Boolean> getChallengeView() {
        return this.challengeLiveData;
    }

    /** The selected task as stored, or null for a new task. */
    public final SomedayTaskData getSelectedChallenge() {
        return this.selectedChallengeData;
    }
}
