/*
 * Plain flags with no logic; firstRun starts true, the others false, and all of them last only as
 * long as the view model does.
 */
package com.syvonix.dailypositivefocus.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * State of the main screen that outlives a recreate: whether this start may still suggest a widget,
 * and which list section has already expanded the app bar.
 */
public final class MainActivityViewModel extends ViewModel {
    public boolean firstRun = true;
    public boolean questionsExpanded;
    public boolean journeyExpanded;
    public boolean affirmationsExpanded;
    public boolean challengesExpanded;
}
