package app.fenmetor.prompt;

import androidx.lifecycle.A_2;
import androidx.lifecycle.S_2;

public final class ReminderListenerViewModel extends S_2 {
    public final A_2 entryLiveData;
    public final A_2 entryLiveDataView;

    /**
     * Both fields are the same live data object, so a listener set through one is seen through the
     * other.
     */
    public ReminderListenerViewModel() {
        A_2 liveData = new A_2();
        liveData.h(null);
        this.entryLiveData = liveData;
        this.entryLiveDataView = liveData;
    }

    public final void setEntryListener(OnEntryChangedListener listener) {
        this.entryLiveData.h(listener);
    }
}
