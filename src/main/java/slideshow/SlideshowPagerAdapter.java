/*
 * Feeds the slideshow pager its three slide pages, building each through
 * SlideshowPageFragment.newInstance with a drawable, a title and a description resource. The pager
 * asks getItem for a position only when it holds no fragment for that position yet. getCount
 * limits positions to 0 to 2.
 */
package slideshow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.resources.DrawableIds;
import app.resources.StringResources;

import com.syvonix.dailypositivefocus.ui.slideshow.SlideshowFragment;

/** The slides of the first-start slideshow: a picture, a title and a description each. */
public final class SlideshowPagerAdapter extends FragmentPagerAdapter {
    public final SlideshowFragment fragment;

    public SlideshowPagerAdapter(SlideshowFragment fragment, FragmentManager fragmentManager) {
        // With this behaviour only the visible slide reaches the resumed state, while the
        // neighbouring slides the pager keeps stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SlideshowPageFragment.newInstance(DrawableIds.positive_questions_log, StringResources.slide_1_title, StringResources.slide_1_desc);
            case 1:
                return SlideshowPageFragment.newInstance(DrawableIds.journal, StringResources.slide_2_title, StringResources.slide_2_desc);
            // Position 2 lands here. Its description id of 0 makes the page hide its description
            // view.
            default:
                return SlideshowPageFragment.newInstance(DrawableIds.affirmations_logo, StringResources.slide_4_title, 0);
        }
    }
}
