/*
 * Keeps the forward button's label in step with the slide the widget how-to pager settles on.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import app.resources.StringResources;

import com.google.android.material.button.MaterialButton;
import com.syvonix.dailypositivefocus.ui.appwidget.affirmations.AppWidgetSliderFragment;

/**
 * Page listener of the widget how-to (kind 0). The forward button (buttonSkip, see
 * SliderNavClickListener) reads "done" on the last slide, where it leaves the slides.
 */
public final class SliderPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final AppWidgetSliderFragment fragment;
    public final int kind;

    public SliderPageListener(AppWidgetSliderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // The fragment's binding or adapter can be null when it has none at the moment; the label
        // is then left unchanged.
        if (this.fragment.binding == null || this.fragment.pagerAdapter == null) {
            return;
        }
        // With a count of 2, position 1 is the last slide and gets the done label, while position
        // 0 gets next.
        boolean last = position == this.fragment.pagerAdapter.getCount() - 1;
        ((MaterialButton) this.fragment.binding.buttonSkip).setText(last ? StringResources.label_done : StringResources.action_next);
    }
}
