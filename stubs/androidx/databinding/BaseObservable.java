package androidx.databinding;

/**
 * Stand-in: the data-binding runtime's BaseObservable: an Observable that keeps its callbacks in a
 * PropertyChangeRegistry and tells them when notifyPropertyChanged is called.
 */
public class BaseObservable implements Observable {
    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    /**
     * The library class also has notifyChange(), which notifies every callback with property id 0.
     */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
