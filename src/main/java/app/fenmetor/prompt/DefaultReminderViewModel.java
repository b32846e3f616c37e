/*
 * Declares a view model that adds nothing to ViewModel.
 */
package app.fenmetor.prompt;

import androidx.lifecycle.ViewModel;

public final class DefaultReminderViewModel extends ViewModel {
}
