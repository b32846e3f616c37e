package app.alarm.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View holder shared by several layouts; each constructor fills the views of one layout and leaves
 * the others null. Callers cast each view to its widget type.
 */
public final class FragmentSliderBinding {
    public final View root;
    public View infoTitle;
    public View laterButton;
    public View noThanksButton;
    public View okSureButton;

    /** The review prompt page (do_you_like_using_app_fragment); kind 2. */
    public FragmentSliderBinding(ConstraintLayout root, MaterialTextView infoTitle, MaterialButton laterButton,
            MaterialButton noThanksButton, MaterialButton okSureButton, int kind) {
        this.root = root;
        this.infoTitle = infoTitle;
        this.laterButton = laterButton;
        this.noThanksButton = noThanksButton;
        this.okSureButton = okSureButton;
    }

    public View buttonNext;
    public View buttonSkip;
    public View closeButton;
    public View tabs;
    public androidx.viewpager.widget.ViewPager viewPager;

    /** The widget how-to slides (fragment_add_widget_slide_show). */
    public FragmentSliderBinding(ConstraintLayout root, MaterialButton buttonNext, MaterialButton buttonSkip,
            android.widget.ImageButton closeButton, com.google.android.material.tabs.TabLayout tabs,
            androidx.viewpager.widget.ViewPager viewPager) {
        this.root = root;
        this.buttonNext = buttonNext;
        this.buttonSkip = buttonSkip;
        this.closeButton = closeButton;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
