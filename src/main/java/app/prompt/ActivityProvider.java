/*
 * Wraps a NotificationActivity in a no-argument Kotlin function, so the view-model plumbing is
 * fetched when the function is invoked rather than when it is built.
 */
package app.prompt;

import androidx.lifecycle.ViewModelStore;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model factory, store or creation extras, chosen by $r8$classId.
public final class ActivityProvider extends Lambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ NotificationActivity $this_viewModels;

    public ActivityProvider(NotificationActivity notificationActivity, int i) {
        super(0);
        this.$r8$classId = i;
        this.$this_viewModels = notificationActivity;
    }

    @Override
    public final Object invoke() {
        // 0 gives the provider factory, 1 the store, and every other value, including negatives,
        // falls through to the creation extras.
        switch (this.$r8$classId) {
            case 0:
                return this.$this_viewModels.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
                // Only the store is null-checked; a null store throws here instead of reaching the
                // caller.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                return this.$this_viewModels.getDefaultViewModelCreationExtras();
        }
    }
}
