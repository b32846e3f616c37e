package app.resources;

import android.view.View;

import androidx.navigation.Navigation;

import com.syvonix.dailypositivefocus.MainActivity;

/**
 * Tap on the main screen's footer summary: kind 1 (journal entries and days) opens the streaks,
 * kind 2 (someday tasks active and done) the someday task list.
 */
public final class NavigateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public NavigateClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(activity, ResourceIds.nav_host_fragment_content_main)
                .navigate(kind == 1 ? ResourceIds.actionHomeToStreaks : ResourceIds.actionHomeToSomedayTasks);
    }
}
