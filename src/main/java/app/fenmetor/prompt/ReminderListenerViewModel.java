/*
 * Holds one OnEntryChangedListener inside a LiveData, so it lives as long as the view model. Both
 * fields name the same LiveData. setEntryListener writes with setValue, which needs the main
 * thread, and getEntryListener returns null until a listener is set.
 */
package app.fenmetor.prompt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ReminderListenerViewModel extends ViewModel {
    public final MutableLiveData entryLiveData;
    public final MutableLiveData entryLiveDataView;

    public ReminderListenerViewModel() {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(null);
        this.entryLiveData = liveData;
        this.entryLiveDataView = liveData;
    }

    public final void setEntryListener(OnEntryChangedListener listener) {
        this.entryLiveData.setValue(listener);
    }

    public final OnEntryChangedListener getEntryListener() {
        return (OnEntryChangedListener) this.entryLiveData.getValue();
    }
}
