/*
 * Holds the current rows in one LiveData. update replaces the whole list rather than editing it,
 * and because setValue must run on the main thread, calls to update must run there too.
 */
package app.affirmations;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Rows of the affirmation reminder list. A new list handed to update is shown by the fragment that
 * observes items, for example after a permission result changed what the list offers.
 */
public final class AffirmationsViewModel extends ViewModel {
    public final MutableLiveData<List<IFlexible<?>>> items = new MutableLiveData<>();

    public final void update(List<IFlexible<?>> rows) {
        this.items.setValue(rows);
    }
}
