/*
 * Click handler for main-activity views whose action is picked by an id set at construction. Id 0
 * opens the premium purchase screen, and every other id shows the more-apps bottom sheet.
 */
package app.resources;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.fragments.MoreAppsBottomSheet;

import com.syvonix.dailypositivefocus.MainActivity;
import com.syvonix.dailypositivefocus.ui.gopro.GoPremiumActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * 0 starts the premium activity; 1, 2 and any other value all show the same bottom sheet.
     */
    public final int clickListenerId;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.clickListenerId = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        // Example: ids 2 and 5 both reach the bottom-sheet code, the first through its own case
        // and the second through default.
        switch (clickListenerId) {
            case 0:
                {
                    int i = MainActivity.PURPLE_THEME_INDEX;
                    N5.g.f("this$0", mainActivity);
                    // The activity itself is the intent's context, so the new screen starts in the
                    // main activity's task.
                    mainActivity.startActivity(new Intent(mainActivity, GoPremiumActivity.class));
                    return;
                }
            case 1:
                {
                    int i = MainActivity.PURPLE_THEME_INDEX;
                    N5.g.f("this$0", mainActivity);
                    MoreAppsBottomSheet moreAppsBottomSheet = new MoreAppsBottomSheet();
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    N5.g.e("getSupportFragmentManager(...)", supportFragmentManager);
                    // Each click creates and shows a new sheet instance, always under the same
                    // fragment tag.
                    moreAppsBottomSheet.show(supportFragmentManager, "MoreAppsBottomSheet");
                    return;
                }
            case 2:
                {
                    int i = MainActivity.PURPLE_THEME_INDEX;
                    N5.g.f("this$0", mainActivity);
                    MoreAppsBottomSheet moreAppsBottomSheet = new MoreAppsBottomSheet();
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    N5.g.e("getSupportFragmentManager(...)", supportFragmentManager);
                    moreAppsBottomSheet.show(supportFragmentManager, "MoreAppsBottomSheet");
                    return;
                }
            default:
                {
                    int i = MainActivity.PURPLE_THEME_INDEX;
                    MoreAppsBottomSheet moreAppsBottomSheet = new MoreAppsBottomSheet();
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    N5.g.e("getSupportFragmentManager(...)", supportFragmentManager);
                    moreAppsBottomSheet.show(supportFragmentManager, "MoreAppsBottomSheet");
                    return;
                }
        }
    }
}
