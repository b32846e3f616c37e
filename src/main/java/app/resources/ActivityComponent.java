/*
 * Serves as the fragment-level Hilt component, built by
 * ViewModelFactoryComponent.fragmentComponentBuilder from the root component and the
 * activity-level component above it. It implements many entry-point and marker interfaces, so its
 * instance can be cast to any of them. The only behaviour it adds is forwarding the view-model
 * factory request to its parent activity component. As a result, a fragment is offered the same
 * set of view models as the activity that hosts it.
 */
package app.resources;

import S4.ChallengeFlow;
import app.ads.AdsEntry;
import app.ads.AdsHost;
import app.affirmations.AffirmationsEntry;
import app.affirmations.AffirmationsHost;
import app.callbacks.CallbackHost;
import app.callbacks.CallbackListener;
import app.challenges.ChallengeCallbacks;
import app.challenges.ChallengeHost;
import app.challenges.ChallengeItem;
import app.challenges.ChallengeListener;
import app.challenges.ChallengeRouter;
import app.challenges.ChallengeSelector;
import app.challenges.ChallengesEntry;
import app.challenges.SelectEntryPoint;
import app.challenges.TimePickerEntryPoint;
import app.journal.JournalListener;
import app.journal.JourneyMarker;
import app.listener.someday.SomedayHost;
import app.listener.someday.SomedayListener;
import app.options.OptionHost;
import app.options.OptionItem;
import app.options.OptionListener;
import app.options.OptionRouter;
import app.prompt.GeneratedComponentHolder;
import app.prompt.PromptEntry;
import app.prompt.PromptHost;
import app.questions.results.ResultsHost;
import app.questions.results.ResultsListener;
import app.questions.results.ResultsRouter;
import app.rows.RowHost;
import app.rows.RowListener;
import app.ui.fragments.FragmentHost;
import app.ui.fragments.FragmentListener;
import app.widget.listener.WidgetListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponent implements PromptEntry, GeneratedComponentHolder, PromptHost, AdsEntry, AdsHost, AffirmationsEntry, AffirmationsHost, WidgetListener, ChallengesEntry, ChallengeListener, ChallengeCallbacks, ChallengeSelector, ChallengeHost, ChallengeRouter, ChallengeFlow, ChallengeItem, SelectEntryPoint, TimePickerEntryPoint, JournalListener, JourneyMarker, ResultsListener, ResultsHost, ResultsRouter, FragmentListener, FragmentHost, SomedayListener, SomedayHost, OptionListener, OptionHost, OptionRouter, OptionItem, CallbackListener, CallbackHost, RowListener, RowHost, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
    /**
     * Root component handed down unchanged from the parent, giving access to its
     * application-scoped providers.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * Parent activity-level component; getHiltInternalFactoryFactory forwards to it.
     */
    public final ViewModelFactoryComponent viewModelFactoryComponent;

    public ActivityComponent(ApplicationComponent applicationComponent, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.applicationComponent = applicationComponent;
        this.viewModelFactoryComponent = viewModelFactoryComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwarding instead of building locally keeps one definition of view-model keys and
        // builders, in ViewModelFactoryComponent. Each call there still creates a new factory
        // object, so nothing is cached here.
        return viewModelFactoryComponent.getHiltInternalFactoryFactory();
    }
}
