/*
 * Supplies the two pages of the widget how-to, each a slideshow page built from an image, a title
 * and a text.
 */
package listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.resources.DrawableIds;
import app.resources.StringResources;

import slideshow.SlideshowPageFragment;

/** The slides of the widget how-to: the journal and questions widget, then the affirmations widget. */
public final class SliderPagerAdapter extends FragmentPagerAdapter {
    public SliderPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is moved to the resumed state; the others are held at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 yields the affirmations page, so getCount must stay 2 for
        // the slides to match.
        if (position == 0) {
            return SlideshowPageFragment.newInstance(DrawableIds.add_widget_info, StringResources.label_daily_prompts_widget, StringResources.label_daily_prompts_widget_info);
        }
        return SlideshowPageFragment.newInstance(DrawableIds.add_affirmation_widget_info, StringResources.label_daily_affirmations_widget, StringResources.label_daily_affirmations_widget_info);
    }
}
