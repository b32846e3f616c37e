/*
 * Updates the slideshow's buttons each time the pager settles on a page.
 */
package listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.resources.StringResources;

import com.syvonix.dailypositivefocus.ui.slideshow.SlideshowFragment;

/**
 * Page listener of a pager; kind 1 is the first-start slideshow, where the last slide turns "next"
 * into the start button and hides "skip".
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Object owner;
    public final int kind;

    public PageChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // The owner must be a SlideshowFragment, or the cast throws.
        SlideshowFragment fragment = (SlideshowFragment) owner;
        // A null binding skips the update.
        if (fragment.binding == null) {
            return;
        }
        // With 4 slides, position 3 is last: next shows the start label and skip is gone; going
        // back to position 2 restores next and shows skip.
        boolean last = position == fragment.adapter.getCount() - 1;
        fragment.binding.buttonNext.setText(last ? StringResources.label_start : StringResources.action_next);
        fragment.binding.buttonSkip.setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
